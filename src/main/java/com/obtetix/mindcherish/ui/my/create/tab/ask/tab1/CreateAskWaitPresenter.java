/*
 * Relays requests from the fragment to the model, and relays the model's callbacks back to the
 * fragment, one view method per callback.
 */
package com.obtetix.mindcherish.ui.my.create.tab.ask.tab1;

import com.obtetix.mindcherish.bean.bean2.create.CreateAskWaitBean;

import java.util.List;

public class CreateAskWaitPresenter extends CreateAskWaitContract.Presenter<CreateAskWaitFragment, CreateAskWaitModel> implements CreateAskWaitContract.Model.OnDataCallback {
    /**
     * Registers itself as the model's callback before every request, since the model reports only
     * to the last callback set. It does nothing when no model is attached.
     */
    @Override
    public void requestPresenterData(String url, int page) {
        if (mModel != null) {
            mModel.setOnDataCallback(this);
            mModel.requestData(url, page);
        }
    }

    @Override
    public void requestPresenterRemindAddData(String id) {
        if (mModel != null) {
            mModel.setOnDataCallback(this);
            mModel.requestRemindAddData(id);
        }
    }

    /**
     * Each callback below is dropped when mView is null, so a response that arrives without an
     * attached view changes nothing.
     */
    @Override
    public void onSuccess(List<CreateAskWaitBean.DataBean.RowsBean> data) {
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
    public void onRemindAddSuccess(String msg) {
        if (mView != null) {
            mView.setRemindAddData(msg);
        }
    }

}
