/*
 * Relays between the fragment and the model. Each request registers this presenter as the model's
 * callback before asking for a page. Each result is forwarded to the matching view method, and
 * results that arrive while no view is attached are dropped.
 */
package com.obtetix.mindcherish.ui.my.favorite.tab.fastnews;

import com.obtetix.mindcherish.bean.FavoriteListBean2;

import java.util.List;

public class FavoriteFastNewsTabPresenter extends FavoriteFastNewsTabContract.Presenter<FavoriteFastNewsTabFragment, FavoriteFastNewsTabModel> implements FavoriteFastNewsTabContract.Model.OnDataCallback {

    @Override
    public void onSuccess(List<FavoriteListBean2.DataBean.RowsBean> favoriteListBean) {
        if (mView != null) {
            mView.setData(favoriteListBean);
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
    public void requestPresenterData(String titles,String tag, int page) {
        if (mModel != null) {
            mModel.setOnDataCallback(this);
            mModel.requestData(titles,tag, page);
        }
    }
}
