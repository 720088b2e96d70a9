/*
 * Relays between the model and the fragment: each request first registers this presenter as the
 * model's callback, and each model outcome is forwarded to the matching view method.
 */
package com.obtetix.mindcherish.ui.my.buy.tab.activity;

import com.obtetix.mindcherish.bean.bean2.buy.BuyActivityBean;

import java.util.List;

public class BuyActivityTabPresenter extends BuyActivityTabContract.Presenter<BuyActivityTabFragment, BuyActivityTabModel> implements BuyActivityTabContract.Model.OnDataCallback {
    @Override
    public void requestPresenterData(int tabPos, String titles, String url, int page) {

        // With no model, the request is dropped; with no view, results are dropped; neither case
        // gives any notice.
        if (mModel != null) {
            mModel.setOnDataCallback(this);
            mModel.requestData(tabPos, titles, url, page);
        }
    }

    @Override
    public void onFailure(String failureMsg) {

        if (mView != null) {
            mView.setError(failureMsg);
        }

    }

    @Override
    public void onSuccess(List<BuyActivityBean.DataBean.RowsBean> data) {
        if (mView != null) {
            mView.setData(data);
        }
    }

    @Override
    public void onNoMore(String msg) {
        if (mView != null) {
            mView.setNoMore(msg);
        }
    }
}
