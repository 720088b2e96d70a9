/*
 * Connects the list view to its model. Each request method registers this presenter as the model's
 * callback and then starts the request, and each callback passes its result to the matching view
 * method. Both steps are skipped while the model or view is null, so a reply that arrives after
 * the view is gone is dropped.
 */
package com.obtetix.mindcherish.ui.home.tab.article.list;

import com.obtetix.mindcherish.bean.bean2.BannerBean2;
import com.obtetix.mindcherish.bean.bean2.create.CreateArticleBean;

import java.util.List;

public class HomeArticleListPresenter extends HomeArticleListContract.Presenter<HomeArticleListFragment,HomeArticleListModel> implements HomeArticleListContract.Model.OnDataCallback  {
    @Override
    public void onSuccess(int max, List<CreateArticleBean.DataBean.RowsBean> data) {
        if(mView != null){
            mView.setData(data);
        }
    }

    @Override
    public void onNoMore(String failureMsg) {
        if(mView != null){
            mView.setNoMoreData(failureMsg);
        }
    }

    @Override
    public void onFailure(String failureMsg) {
        if(mView != null){
            mView.setDataFailure(failureMsg);
        }
    }

    /**
     * Error replies are passed to the view as a data failure.
     */
    @Override
    public void onError(String errorMsg) {
        if(mView != null){
            mView.setDataFailure(errorMsg);
        }
    }

    @Override
    public void onBannerFailure(String failureMsg) {
        if(mView != null){
            mView.setBannerDataFailure(failureMsg);
        }
    }

    @Override
    public void onBannerSuccess(List<BannerBean2.BannerData.BannerRows> data) {
        if(mView != null){
            mView.setBannerData(data);
        }
    }

    @Override
    public void requestPresenterData(int max, String id) {
        if(mModel != null){
            // Registering before every request makes this presenter the receiver, even if the
            // model's callback was replaced.
            mModel.setOnDataCallback(this);
            mModel.requestData(max,id);
        }
    }

    @Override
    public void requestPresenterBannerData() {
        if(mModel != null){
            mModel.setOnDataCallback(this);
            mModel.requestBannerData();
        }
    }

}
