/*
 * Bridges the article list fragment and ArticleListModel: each request registers the presenter as
 * the model's callback and forwards the outcome to the view. Every callback checks the inherited
 * mView for null, so results arriving after the view is gone are dropped.
 */
package com.obtetix.mindcherish.activity.maininfo.presenter;

import com.obtetix.mindcherish.activity.maininfo.contract.ArticleListContract;
import com.obtetix.mindcherish.activity.maininfo.fragment.ArticleListFragment;
import com.obtetix.mindcherish.activity.maininfo.model.ArticleListModel;
import com.obtetix.mindcherish.bean.rows.ArticleRows;

import java.util.List;

public class ArticleListPresenter extends ArticleListContract.Presenter<ArticleListFragment, ArticleListModel> implements ArticleListContract.Model.OnDataCallback {

    @Override
    public void requestArticleListsData(int currentPage, String type, String id) {
        if (mModel != null) {
            // Registered on every request so the model never answers into a null callback.
            mModel.setDataReceivedCallback(this);
            mModel.requestData(currentPage, type, id);
        }
    }

    @Override
    public void onSuccess(List<ArticleRows> data, int total) {
        if (mView != null) {
            mView.setArticleListsData(data, total);
        }
    }

    @Override
    public void onSuccessNoMoreData(int code) {
        if (mView != null) {
            mView.setNoMoreData(code);
        }
    }

    @Override
    public void onFailure(String msg) {
        // The failure message is not passed on; the view only receives setError().
        if (mView != null) {
            mView.setError();
        }
    }

    @Override
    public void onSuccessRefreshRedDotData() {
        if (mView != null) {
            mView.setRefreshRedDotData();
        }
    }
}
