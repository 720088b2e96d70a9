/*
 * Connects the fragment and the model. requestPresenterData registers the presenter as the model's
 * callback before each request, and each callback is forwarded to the matching view method.
 * Results that arrive while mView is null are dropped, and with no model no request is made.
 */
package com.obtetix.mindcherish.ui.my.favorite.tab.live;

import com.obtetix.mindcherish.bean.FavoriteListBean2;

import java.util.List;

public class FavoriteLiveTabPresenter extends FavoriteLiveTabContract.Presenter<FavoriteLiveTabFragment, FavoriteLiveTabModel> implements FavoriteLiveTabContract.Model.OnDataCallback {

    @Override
    public void onSuccess(List<FavoriteListBean2.DataBean.RowsBean> rowsBeanList) {
        if (mView != null) {
            mView.setData(rowsBeanList);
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
    public void requestPresenterData(String id, String channel_id, int page) {
        if (mModel != null) {
            // Registering on every request guarantees the callback is set before the model's
            // response can arrive.
            mModel.setOnDataCallback(this);
            mModel.requestData(id, channel_id, page);
        }
    }
}
