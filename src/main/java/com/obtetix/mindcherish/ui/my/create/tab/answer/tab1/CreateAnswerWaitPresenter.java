/*
 * Passes requests from the waiting-answers view to the model and hands the model's callbacks back
 * to the view, dropping them while mView is null. Before each request it registers itself as the
 * model's callback.
 */
package com.obtetix.mindcherish.ui.my.create.tab.answer.tab1;

import com.obtetix.mindcherish.bean.bean2.create.CreateAnswerWaitBean;

import java.util.List;

public class CreateAnswerWaitPresenter extends CreateAnswerWaitContract.Presenter<CreateAnswerWaitFragment, CreateAnswerWaitModel> implements CreateAnswerWaitContract.Model.OnDataCallback {

    @Override
    public void onSuccess(List<CreateAnswerWaitBean.DataBean.RowsBean> data, int total) {
        if (mView != null) {
            // The total from the model is not forwarded; the view receives only the rows.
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
    public void onRefuseAnswerSuccess(String msg) {
        if (mView != null) {
            mView.setRefuseAnswerData(msg);
        }
    }

    /**
     * 初始化model 与presenter的数据交互
     * @param url
     */
    @Override
    public void requestPresenterData(String url, int page) {
        if (mModel != null) {
            // Registered on every call rather than once, so the model always reports to this
            // presenter even if its listener was replaced in between.
            mModel.setOnDataCallback(this);
            mModel.requestData(url, page);
        }
    }

    /**
     * 拒绝回答
     */
    @Override
    public void requestPresenterRefuseAnswerData(String textRefuse, int refuseType, String id) {
        if (mModel != null) {
            mModel.setOnDataCallback(this);
            mModel.requestRefuseAnswerData(textRefuse, refuseType, id);
        }
    }
}
