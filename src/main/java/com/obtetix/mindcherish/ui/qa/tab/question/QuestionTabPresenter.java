/*
 * Connects the question tab view to its model: it registers itself as the model's callback, starts
 * the request, and forwards the rows or error messages to the view.
 */
package com.obtetix.mindcherish.ui.qa.tab.question;

import com.obtetix.mindcherish.bean.bean2.qa.QuestionClassifyLabelListBean;

import java.util.List;

public class QuestionTabPresenter extends QuestionTabContract.Presenter<QuestionTabFragment, QuestionTabModel>implements QuestionTabContract.Model.OnDataCallback {

    @Override
    public void requestClassifyData() {
        // Registering before requesting means the model has a callback when the response arrives;
        // with no model, nothing is requested.
        if (mModel != null){
            mModel.setOnDataCallback(this);
            mModel.requestClassifyData();
        }
    }

    @Override
    public void onClassifySuccess(List<QuestionClassifyLabelListBean.DataBean.RowsBean> rowsBeen) {
        // Results are dropped when no view is attached.
        if (mView != null)mView.setClassifyData(rowsBeen);
    }

    @Override
    public void onClassifyFailure(String msg) {
        if (mView != null)mView.setClassifyFailure(msg);
    }

}
