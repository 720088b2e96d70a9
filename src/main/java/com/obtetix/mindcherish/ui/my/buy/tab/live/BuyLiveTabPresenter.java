/*
 * Connects the model and the fragment. Each request registers this presenter as the model's
 * callback and then asks for the page. Each callback is forwarded to setData, setError or
 * setNoMore, and a call is skipped when the view or model is not set.
 */
package com.obtetix.mindcherish.ui.my.buy.tab.live;

import com.obtetix.mindcherish.bean.bean2.buy.BuyLiveBean;

import java.util.List;

public class BuyLiveTabPresenter extends BuyLiveTabContract.Presenter<BuyLiveTabFragment, BuyLiveTabModel> implements BuyLiveTabContract.Model.OnDataCallback {

    @Override
    public void onSuccess(List<BuyLiveBean.DataBean.RowsBean> rowsBeanList) {
        if (mView != null)
            mView.setData(rowsBeanList);
    }

    @Override
    public void requestPresenterData(int tabPos, String titles, String url, int page) {
        if (mModel != null) {
            mModel.setOnDataCallback(this);
            mModel.requestData(tabPos, titles, url, page);
        }
    }

    @Override
    public void onFailure(String failureMsg) {
        if (mView != null)
            mView.setError(failureMsg);
    }

    @Override
    public void onNoMore(String msg) {
        if (mView != null)
            mView.setNoMore(msg);
    }
}
