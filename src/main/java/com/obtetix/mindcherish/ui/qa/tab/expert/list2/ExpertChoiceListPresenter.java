/*
 * Relays between the model and the fragment. Each request first registers this presenter as the
 * model's callback, and each result is passed to the view only while a view is attached.
 */
package com.obtetix.mindcherish.ui.qa.tab.expert.list2;

import com.obtetix.mindcherish.bean.bean2.qa.QuestionChoiceBean;

import java.util.List;

public class ExpertChoiceListPresenter extends ExpertChoiceListContract.Presenter<ExpertChoiceListFragment, ExpertChoiceListModel> implements ExpertChoiceListContract.Model.OnDataCallback {
    @Override
    public void onFeedListsSuccess(List<QuestionChoiceBean.DataBean.RowsBean> beans, int page) {
        if (mView != null) {
            mView.setFeedListsData(beans);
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

    @Override
    public void requestFeedListsData(int page) {
        if (mModel != null) {
            // Set on every request so the model's handlers, which call the callback without a null
            // check, always have a target.
            mModel.setOnDataCallback(this);
            mModel.requestFeedListsData(page);
        }
    }
}
