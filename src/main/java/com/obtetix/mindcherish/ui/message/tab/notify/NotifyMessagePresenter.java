/*
 * Relays the model's outcomes to the fragment and forwards the fragment's load and delete requests
 * to the model, serving as the model's callback itself. mView and mModel come from the base
 * presenter and each use is null-checked. Outcomes that arrive while no view is attached are
 * ignored, and requests made without a model do nothing.
 */
package com.obtetix.mindcherish.ui.message.tab.notify;

import com.obtetix.mindcherish.bean.bean2.message.NotifyMessageBean;

import java.util.List;

public class NotifyMessagePresenter extends NotifyMessageContract.Presenter<NotifyMessageFragment, NotifyMessageModel> implements NotifyMessageContract.Model.OnDataCallback {
    @Override
    public void onDeleteFailure(String errorMsg) {
        if (mView!=null){
            mView.setDeleteError(errorMsg);
        }
    }

    @Override
    public void onDeleteSuccess() {
        if (mView!=null){
            mView.setDeleteData();
        }
    }

    @Override
    public void onFailure(String failureMsg) {
        if (mView!=null){
            mView.setError(failureMsg);
        }
    }

    @Override
    public void onNoMore(String msg) {
        if (mView!=null){
            mView.setNoMore(msg);
        }
    }

    @Override
    public void onSuccess(List<NotifyMessageBean.DataBeanX.RowsBean> data) {
        if (mView!=null){
            mView.setData(data);
        }
    }

    /**
     * Registering again before each request keeps this presenter as the model's only callback.
     */
    @Override
    public void requestNotifyDeleteData(String id) {
        if (mModel!=null) {
            mModel.setOnDataCallback(this);
            mModel.requestDeleteData(id);
        }
    }

    @Override
    public void requestPresenterData(int page) {
        if (mModel!=null){
            mModel.setOnDataCallback(this);
            mModel.requestData(page);
        }
    }
}
