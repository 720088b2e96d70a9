/*
 * Connects a question-and-answer tab fragment to its paged list model. A request turns the tab
 * index into a level, registers this presenter as the callback, and asks for one page filtered by
 * classify ids. The three model outcomes (rows with a total, end of list, or failure) are each
 * forwarded to the fragment while mView is set.
 */
package com.obtetix.mindcherish.activity.questionanswer.presenter;

import com.obtetix.mindcherish.activity.questionanswer.contract.TabQuestionAnswerInfoContract;
import com.obtetix.mindcherish.activity.questionanswer.fragment.TabQuestionAnswerFragment;
import com.obtetix.mindcherish.activity.questionanswer.helper.QuestionAnswerInfoHelper;
import com.obtetix.mindcherish.activity.questionanswer.model.TabQuestionAnswerInfoModel;
import com.obtetix.mindcherish.bean.rows.ZhiKaRows;

import java.util.List;

/**
 * 问答、直疑Tab子Fragment Presenter层
 */
public class TabQuestionAnswerInfoPresenter extends TabQuestionAnswerInfoContract.Presenter<TabQuestionAnswerFragment,TabQuestionAnswerInfoModel> implements TabQuestionAnswerInfoContract.Model.OnDataCallback {

    @Override
    public void requestTabQuestionAnswerInfoData(String query, int tabIndex,int page,String classify_ids) {
        if (mModel != null) {
            mModel.setDataReceivedCallback(this);
            // The page number and classify ids are passed unchanged. Only the tab index is
            // converted into a level.
            mModel.requestData(query,QuestionAnswerInfoHelper.getQuestionAnswerLevel(tabIndex),page,classify_ids);
        }
    }


    @Override
    public void onSuccess(List<ZhiKaRows> data,int total) {
        if(mView != null){
            mView.setSomethingData(data,total);
        }
    }

    /**
     * Reached when the server returns code 2 without rows. The model then passes a total of 0.
     */
    @Override
    public void onSuccessNoMoreData(int total) {
        if (mView != null){
            mView.setNoMoreData(total);
        }
    }

    @Override
    public void onFailure(String msg) {
        // The failure message is ignored, and the fragment only switches to its error state.
        if (mView != null){
            mView.setError();
        }
    }
}
