/*
 * Connects the fragment and the model. Each request first registers this presenter as the model's
 * callback, and each model outcome is forwarded to the matching view method. Outcomes are dropped
 * when no view is attached.
 */
package com.obtetix.mindcherish.ui.my.create.tab.article;

import com.obtetix.mindcherish.bean.bean2.create.CreateArticleBean;

import java.util.List;

public class CreateArticleTabPresenter extends CreateArticleTabContract.Presenter<CreateArticleTabFragment, CreateArticleTabModel> implements CreateArticleTabContract.Model.OnDataCallback {


    @Override
    public void onSuccess(List<CreateArticleBean.DataBean.RowsBean> branchList) {
        if (mView != null) {
            mView.setData(branchList);
        }
    }


    @Override
    public void onFailure(String failureMsg) {
        if (mView != null) {
            mView.setError(failureMsg);
        }
    }

    @Override
    public void onNoMore(String message) {
        if (mView != null) {
            mView.setNoMore(message);
        }
    }

    /**
     * Does nothing when no model is held, so the fragment's isConnect flag is then never cleared.
     */
    @Override
    public void requestPresenterData(int tabPos, String titles, String url, int page, String userId, String tag) {
        if (mModel != null) {
            mModel.setOnDataCallback(this);
            mModel.requestData(tabPos, titles, url, page, userId, tag);

        }
    }


}
