/*
 * Relays between the fragment and the model. Each request method registers the presenter as the
 * model's callback and then starts the call, and each callback method forwards the result to the
 * matching view method. Requests are skipped silently when mModel is null, and results are dropped
 * when mView is null.
 */
package com.obtetix.mindcherish.ui.my.create.tab.ask.tab2;

import com.obtetix.mindcherish.bean.bean2.create.CreateAskFinishedBean;

import java.util.List;

public class CreateAskFinishedPresenter extends CreateAskFinishedContract.Presenter<CreateAskFinishedFragment, CreateAskFinishedModel> implements CreateAskFinishedContract.Model.OnDataCallback {

    @Override
    public void onSuccess(List<CreateAskFinishedBean.DataBean.RowsBean> data) {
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

    @Override
    public void onFailure(String failureMsg) {
        if (mView != null) {
            mView.setError(failureMsg);
        }
    }

    @Override
    public void onScoreSuccess(String tag) {
        if (mView != null) {
            mView.setScoreData(tag);
        }
    }

    @Override
    public void onScoreFailure(String msg) {
        if (mView != null) {
            mView.setScoreDataFailure(msg);
        }
    }

    @Override
    public void requestPresenterData(String apiClient, int page, String identify, String tag) {
        if (mModel != null) {
            // Registered on every request so that the model has a callback before the response
            // arrives.
            mModel.setOnDataCallback(this);
            mModel.requestData(apiClient, page, identify,tag);
        }
    }

    @Override
    public void requestPresenterScoreData(String myScore, String identify) {
        if (mModel != null) {
            mModel.setOnDataCallback(this);
            mModel.requestScoreData(myScore,identify);
        }
    }
}
