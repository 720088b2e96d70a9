/*
 * Connects the model and view: requestPresenterData registers this presenter as the model's
 * callback and starts the request, and each outcome is forwarded to the view, or dropped when
 * mView is null.
 */
package com.obtetix.mindcherish.ui.home.tab.article;

import com.obtetix.mindcherish.bean.bean2.home.HomeArticleLabelListBean;

import java.util.ArrayList;
import java.util.List;

public class HomeArticlePresenter extends HomeArticleContract.Presenter<HomeArticleFragment, HomeArticleModel> implements HomeArticleContract.Model.OnDataCallback {

    private List<HomeArticleLabelListBean.DataBean.RowsBean> dataBeanList = new ArrayList<>();

    @Override
    public void onSuccess( List<HomeArticleLabelListBean.DataBean.RowsBean> data) {
        // A headline row is put ahead of the server rows, so the view's tab 0 is always this
        // entry.
        dataBeanList.add(new HomeArticleLabelListBean.DataBean.RowsBean("", "头条", "article", "0"));
        if (data != null)
            dataBeanList.addAll(data);
        if (mView != null)
        mView.setData(dataBeanList);

    }

    @Override
    public void onFailure(String  failureMsg) {
        if (mView != null)
        mView.setDataFailure(failureMsg);
    }

    @Override
    public void onNoMore() {
        // With no more data the view gets only this headline row.
        dataBeanList.add(new HomeArticleLabelListBean.DataBean.RowsBean("", "头条", "article", "0"));
        if (mView != null)
        mView.setNoMoreData(dataBeanList);

    }

    /**
     * Errors reach the view as a failure, like network errors.
     */
    @Override
    public void onError(String errorMsg) {
        if (mView != null)
        mView.setDataFailure(errorMsg);
    }

    @Override
    public void requestPresenterData() {
        if (mModel != null) {
            mModel.setOnDataCallback(this);
            mModel.requestData();
        }
    }
}
