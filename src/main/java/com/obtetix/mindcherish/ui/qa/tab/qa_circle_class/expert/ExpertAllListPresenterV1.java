/*
 * Connects the expert list model to its fragment: each request registers this presenter as the
 * model's callback, and each of the three outcomes is forwarded to the view. mView and mModel come
 * from BasePresenter, and a forward is skipped while mView is null.
 */
package com.obtetix.mindcherish.ui.qa.tab.qa_circle_class.expert;

import com.obtetix.mindcherish.bean.bean2.qa.QuestionExpertAllBean;

import java.util.List;

/**
 * @描述: 全部人民代表 presenter 层
 */

public class ExpertAllListPresenterV1 extends
        ExpertAllListContractV1.Presenter<ExpertAllListFragmentV1, ExpertAllListModelV1>
        implements ExpertAllListContractV1.Model.OnDataCallback {

    @Override
    public void onFeedListsSuccess(List<QuestionExpertAllBean.DataBean.RowsBean> rowsBeanList, int page) {

        if (mView != null) {
            // The page number is not passed on; the fragment relies on its own page field.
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

    @Override
    public void requestFeedListsData(int page, int tabPos, String classifyIds) {

        if (mModel != null) {
            mModel.setOnDataCallback(this);
            mModel.requestFeedListsData(page, tabPos, classifyIds);
        }

    }

}
