/*
 * Forwards each model outcome to the matching view method and starts requests on the model. Before
 * each request it registers itself as the model's callback. When no view is attached, results are
 * dropped, and when no model is attached, no request is sent.
 */
package com.obtetix.mindcherish.ui.my.create.tab.ask.tab5;

import com.obtetix.mindcherish.bean.bean2.create.CreateAskClosedBean;

import java.util.List;

public class CreateAskClosePresenter extends CreateAskCloseContract.Presenter<CreateAskCloseFragment, CreateAskCloseModel> implements CreateAskCloseContract.Model.OnDataCallback {

    @Override
    public void onSuccess(List<CreateAskClosedBean.DataBean.RowsBean> closeBeans) {
        if (mView != null) {
            mView.setData(closeBeans);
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
    public void requestPresenterData(String url, int page) {
        if (mModel != null) {
            // Registering on every request keeps this presenter as the receiver even if the
            // callback was replaced in between.
            mModel.setOnDataCallback(this);
            mModel.requestData(url, page);
        }
    }
}
