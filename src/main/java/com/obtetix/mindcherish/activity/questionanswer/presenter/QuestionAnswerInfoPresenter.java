/*
 * Connects the question-and-answer info screen to its model. A request maps the tab index to a
 * question level through QuestionAnswerInfoHelper, registers this presenter as the callback, and
 * asks the model for rows starting at the given offset. Replies are forwarded to the screen only
 * while mView is set.
 */
package com.obtetix.mindcherish.activity.questionanswer.presenter;

import com.obtetix.mindcherish.activity.questionanswer.QuestionAnswerInfoActivity;
import com.obtetix.mindcherish.activity.questionanswer.contract.QuestionAnswerInfoContract;
import com.obtetix.mindcherish.activity.questionanswer.helper.QuestionAnswerInfoHelper;
import com.obtetix.mindcherish.activity.questionanswer.model.QuestionAnswerInfoModel;
import com.obtetix.mindcherish.bean.rows.ZhiKaRows;

import java.util.List;

/**
 * 问答、直疑Presenter层
 */
public class QuestionAnswerInfoPresenter extends QuestionAnswerInfoContract.Presenter<QuestionAnswerInfoActivity,QuestionAnswerInfoModel> implements QuestionAnswerInfoContract.Model.OnDataCallback {

    @Override
    public void requestQuestionAnswerInfoData(String query, int tabIndex,int start) {
        if (mModel != null) {
            mModel.setDataReceivedCallback(this);
            // The tab index is never sent as is. It is always turned into a level string first.
            mModel.requestData(query,QuestionAnswerInfoHelper.getQuestionAnswerLevel(tabIndex),start);
        }
    }

    @Override
    public void onSuccess(List<ZhiKaRows> data) {
        if(mView != null){
            mView.setSomethingData(data);
        }
    }

    /**
     * The failure message is discarded, and the screen only shows its generic error state.
     */
    @Override
    public void onFailure(String msg) {
        if (mView != null){
            mView.setError();
        }
    }
}
