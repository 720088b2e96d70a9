/*
 * Relays model results to the fragment and page requests to the model, dropping results when no
 * view is attached.
 */
package com.obtetix.mindcherish.ui.my.favorite.tab.article;

import com.obtetix.mindcherish.bean.FavoriteListBean2;

import java.util.List;

public class FavoriteArticleTabPresenter extends FavoriteArticleTabContract.Presenter<FavoriteArticleTabFragment, FavoriteArticleTabModel>
        implements FavoriteArticleTabContract.Model.OnDataCallback{


    @Override
    public void onSuccess(List<FavoriteListBean2.DataBean.RowsBean> data) {
        if (mView != null) {
            mView.setData(data);
        }
    }

    @Override
    public void onFailure(String failureMsg) {
        if (mView != null){
            mView.setError(failureMsg);
        }
    }

    @Override
    public void onNoMore(String msg) {

        if (mView != null){
            mView.setNoMore(msg);
        }

    }

    @Override
    public void requestPresenterData(String titles, String tag,int page) {

        if (mModel != null) {
            // Registers itself as the callback before each request, so the model's field is set
            // before any response arrives; with no model, nothing is requested.
            mModel.setOnDataCallback(this);
            mModel.requestData(titles, tag,page);
        }
    }

}
