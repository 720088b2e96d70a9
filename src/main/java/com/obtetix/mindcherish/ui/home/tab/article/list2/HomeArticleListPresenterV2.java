/*
 * Relays between the article list model and the fragment. Each request method first registers the
 * presenter as the model's callback and then starts the request. Each callback passes its result
 * to the matching view method, and only while a view is attached. Both request failures and HTTP
 * errors reach the view as setDataFailure.
 */
package com.obtetix.mindcherish.ui.home.tab.article.list2;

import com.obtetix.mindcherish.bean.bean2.BannerBean2;

import java.util.List;

public class HomeArticleListPresenterV2 extends HomeArticleListContractV2.Presenter<HomeArticleListFragmentV2, HomeArticleListModelV2> implements HomeArticleListContractV2.Model.OnDataCallback {
    @Override
    public void requestPresenterData(int page,String labelId) {
        // With no model attached nothing is requested, so no view callback follows either.
        if (mModel != null) {
            mModel.setOnDataCallback(this);
            mModel.requestData(page,labelId);
        }
    }

    @Override
    public void requestPresenterBannerData() {
        if (mModel != null) {
            mModel.setOnDataCallback(this);
            mModel.requestBannerData();
        }
    }

    @Override
    public void onSuccess(int page,List<CreateArticleBeanV2.DataBean.RowsBean> data) {
        if (mView != null) {
            mView.setData(data);
        }
    }

    /**
     * TAG 请求轮播图数据成功
     * @param data
     */
    @Override
    public void onBannerSuccess(List<BannerBean2.BannerData.BannerRows> data) {
        if (mView != null) {
            mView.setBannerData(data);
        }
    }

    @Override
    public void onNoMore(String failureMsg) {
        if (mView != null) {
            mView.setNoMoreData(failureMsg);
        }
    }

    @Override
    public void onFailure(String failureMsg) {
        if (mView != null) {
            mView.setDataFailure(failureMsg);
        }
    }

    @Override
    public void onBannerFailure(String failureMsg) {
        if (mView != null) {
            mView.setBannerDataFailure(failureMsg);
        }
    }

    /**
     * Errors are forwarded to the view as a data failure, so the refresh animation and footer are
     * reset.
     */
    @Override
    public void onError(String errorMsg) {
        if (mView != null) {
            mView.setDataFailure(errorMsg);
        }
    }
}
