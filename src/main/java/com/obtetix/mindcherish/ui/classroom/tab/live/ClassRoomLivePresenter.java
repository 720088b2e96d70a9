/*
 * Bridges the live tab model and ClassRoomLiveFragment: each request method first registers this
 * presenter as the model's callback and then starts the request, and each callback forwards the
 * result to the view if one is attached. Label results get two fixed entries put in front before
 * they reach the view, so the view shows at least those two tabs even when the server returns
 * none.
 */
package com.obtetix.mindcherish.ui.classroom.tab.live;

import com.obtetix.mindcherish.bean.bean2.home.HomeArticleLabelListBean;
import com.obtetix.mindcherish.bean.bean2.home.HomeRecomdBannerBean;

import java.util.ArrayList;
import java.util.List;

public class ClassRoomLivePresenter extends ClassRoomLiveContract.Presenter<ClassRoomLiveFragment, ClassRoomLiveModel>
        implements ClassRoomLiveContract.Model.OnDataCallback {

    /**
     * Cleared on each success or no-more reply, so the fixed tabs and server labels appear once.
     */
    private List<HomeArticleLabelListBean.DataBean.RowsBean> dataBeanList = new ArrayList<>();

    @Override
    public void requestPresenterData() {
        // Without a model nothing is requested and the view gets no callback.
        if (mModel != null) {
            mModel.setOnDataCallback(this);
            mModel.requestData();
        }
    }

    @Override
    public void requestBannerData() {
        if (mModel != null) {
            mModel.setOnDataCallback(this);
            mModel.requestBannerData();
        }
    }

    /**
     * HTTP errors reach the view as a failure, like network errors.
     */
    @Override
    public void onError(String errorMsg) {
        if (mView != null) {
            mView.setDataFailure(errorMsg);
        }
    }

    @Override
    public void onFailure(String failureMsg) {
        if (mView != null) {
            mView.setDataFailure(failureMsg);
        }
    }

    @Override
    public void onSuccess(List<HomeArticleLabelListBean.DataBean.RowsBean> data) {
        dataBeanList.clear();
        // The two fixed rows always come first; e.g. three labels from the server give the view a
        // list of five, in that order.
        dataBeanList.add(new HomeArticleLabelListBean.DataBean.RowsBean("", "全部", "live", "0"));
        dataBeanList.add(new HomeArticleLabelListBean.DataBean.RowsBean("", "专栏", "live", "0"));
        if (data != null) {
            dataBeanList.addAll(data);
        }
        if (mView != null) {
            mView.setData(dataBeanList);
        }
    }

    @Override
    public void onNoMore() {
        // With no labels from the server the view still receives the two fixed rows, through
        // setNoMoreData instead of setData.
        dataBeanList.clear();
        dataBeanList.add(new HomeArticleLabelListBean.DataBean.RowsBean("", "全部", "live", "0"));
        dataBeanList.add(new HomeArticleLabelListBean.DataBean.RowsBean("", "专栏", "live", "0"));
        if (mView != null) {
            mView.setNoMoreData(dataBeanList);
        }
    }

    @Override
    public void onBannerSuccess(List<HomeRecomdBannerBean.DataBean.RowsBean> bannerList) {
        // Banner rows are passed on unchanged and may be null.
        if (mView != null) {
            mView.setBannerData(bannerList);
        }
    }

    @Override
    public void onBannerFailure(String failureMsg) {
        if (mView != null) {
            mView.setBannerFailure(failureMsg);
        }
    }

}
