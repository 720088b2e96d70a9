/*
 * Relays between the fragment and the model. Each page request registers this presenter as the
 * model's callback and then starts the model's request. Model outcomes are forwarded to the
 * matching view method, and they are dropped when no view is attached. With no model, a request
 * does nothing.
 */
package com.obtetix.mindcherish.ui.my.create.tab.ask.tab4;

import com.obtetix.mindcherish.bean.bean2.create.CreateAskRefuseBean;

import java.util.List;

/**
 *          拒绝邀请页面－－presenter
 */
public class CreateAskRefusePresenter extends CreateAskRefuseContract.Presenter<CreateAskRefuseFragment,CreateAskRefuseModel>implements CreateAskRefuseContract.Model.OnDataCallback {

    @Override
    public void requestPresenterData(String url,int page) {
        if(mModel != null) {
            // Registering the callback right before each request ensures the model never reports
            // to a null callback.
            mModel.setOnDataCallback(this);
            mModel.requestData(url,page);
        }
    }

    //------------------------------以下是数据的回调和处理---------------------------------
    @Override
    public void onSuccess(List <CreateAskRefuseBean.DataBean.RowsBean> rowsBean) {
        if(mView != null)
            mView.setData(rowsBean);
    }

    /**
     * Turns any model failure into setError, which clears the whole list unless a later page failed.
     */
    @Override
    public void onFailure(String failureMsg) {
        if(mView != null)
            mView.setError(failureMsg);
    }

    @Override
    public void onNoMore(String msg) {
        if(mView != null)
            mView.setNoMore(msg);
    }
}
