/*
 * Relays between model and view: each request registers this presenter again as the model's
 * callback, and each result is forwarded to the view when one is attached.
 */
package com.obtetix.mindcherish.ui.qa.tab.question.list2;

import com.obtetix.mindcherish.bean.bean2.qa.QuestionChoiceBean;

import java.util.List;

public class QuestionList2Presenter extends QuestionList2Contract.Presenter<QuestionList2Fragment, QuestionList2Model> implements QuestionList2Contract.Model.OnDataCallback {
    @Override
    public void requestFeedListsData(int page) {
        if (mModel != null) {
            mModel.setOnDataCallback(this);
            mModel.requestFeedListsData(page);
        }
    }

    @Override
    public void onFeedListsSuccess(List<QuestionChoiceBean.DataBean.RowsBean> rowsBeanList, int page) {
        if (mView != null) {
            // The page number stops here; the fragment keeps its own page and refresh flag.
            mView.setFeedListsData(rowsBeanList);
        }
    }

    @Override
    public void onFeedListsFailure(String failureMsg) {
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
}
