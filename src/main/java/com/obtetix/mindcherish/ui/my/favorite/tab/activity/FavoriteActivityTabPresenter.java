/*
 * Relays each model outcome to the matching fragment method, and drops it when no view is
 * attached.
 */
package com.obtetix.mindcherish.ui.my.favorite.tab.activity;

import com.obtetix.mindcherish.bean.FavoriteListBean2;

import java.util.List;

public class FavoriteActivityTabPresenter extends FavoriteActivityTabContract.Presenter<FavoriteActivityTabFragment,
        FavoriteActivityTabModel> implements FavoriteActivityTabContract.Model.OnDataCallback {

    @Override
    public void onFailure(String failureMsg) {
        if (null != mView) {
            mView.setError(failureMsg);
        }
    }

    @Override
    public void onNoMore(String msg) {
        if (null != mView) {
            mView.setNoMore(msg);
        }
    }

    @Override
    public void onSuccess(List<FavoriteListBean2.DataBean.RowsBean> data) {
        if (null != mView) {
            mView.setData(data);
        }
    }
    @Override
    public void requestPresenterData(String titles,String timeOrNo,int page) {
        if (null != mModel) {
            // Registers itself before each request because the model reports only through this
            // callback; with no model nothing is requested and the view hears nothing.
            mModel.setOnDataCallback(this);
            mModel.requestData(titles,timeOrNo,page);
        }
    }


}
