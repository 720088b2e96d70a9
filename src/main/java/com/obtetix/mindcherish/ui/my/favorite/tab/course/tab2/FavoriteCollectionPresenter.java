/*
 * Connects the fragment with the model. Each request first registers this presenter as the model's
 * callback and then asks for the page, and each result is passed to the matching view method.
 * Requests are dropped when no model is attached, and results are dropped when no view is
 * attached.
 */
package com.obtetix.mindcherish.ui.my.favorite.tab.course.tab2;

import com.obtetix.mindcherish.bean.FavoriteListBean2;

import java.util.List;

public class FavoriteCollectionPresenter extends FavoriteCollectionContract.Presenter<FavoriteCollectionFragment, FavoriteCollectionModel> implements
        FavoriteCollectionContract.Model.OnDataCallback {

    @Override
    public void onSuccess(List<FavoriteListBean2.DataBean.RowsBean> data) {
        if (mView != null) {
            mView.setData(data);
        }
    }

    @Override
    public void onFailure(String failureMsg) {
        if (mView != null) {
            mView.setError(failureMsg);
        }
    }

    @Override
    public void onNoMore(String msg) {
        if (mView != null) {
            mView.setNoMore(msg);
        }
    }

    @Override
    public void requestPresenterData(int pos, String titles,String tag, int page) {
        if (mModel != null) {
            mModel.setOnDataCallback(this);
            mModel.requestData(pos, titles,tag, page);
        }
    }
}
