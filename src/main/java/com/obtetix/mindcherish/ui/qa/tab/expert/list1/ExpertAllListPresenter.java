/*
 * Links the fragment and the model. Each request registers the presenter as the model's callback
 * and passes the page, tab position and ids on. Each callback goes on to the matching view method
 * only while mView is set.
 */
package com.obtetix.mindcherish.ui.qa.tab.expert.list1;

import com.obtetix.mindcherish.bean.bean2.qa.QuestionExpertAllBean;

import java.util.List;

public class ExpertAllListPresenter extends ExpertAllListContract.Presenter<ExpertAllListFragment, ExpertAllListModel> implements ExpertAllListContract.Model.OnDataCallback {

    @Override
    public void onFeedListsSuccess(List<QuestionExpertAllBean.DataBean.RowsBean> rowsBeanList, int pg) {
        if (mView!=null) {
            mView.setFeedListsData(rowsBeanList);
        }
    }

    @Override
    public void onFeedListsFailure(String failureMsg) {
        if (mView!=null) {
            mView.setError(failureMsg);
        }
    }

    @Override
    public void onNoMore(String msg) {
        if (mView!=null) {
            mView.setNoMore(msg);
        }
    }

    @Override
    public void requestFeedListsData(int page,int tabPos,String classifyIds) {
        // With no model the request is dropped, and the view gets no answer.
        if (mModel!=null) {
            mModel.setOnDataCallback(this);
            mModel.requestFeedListsData(page,tabPos,classifyIds);
        }
    }
}
