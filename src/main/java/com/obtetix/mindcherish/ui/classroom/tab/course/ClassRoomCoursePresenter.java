/*
 * Connects the course fragment to its model. The request methods register this presenter as the
 * model's callback and start a load, and the callbacks forward results to the view, dropping them
 * once mView is null. Label results get two fixed tabs in front before they reach the view.
 */
package com.obtetix.mindcherish.ui.classroom.tab.course;

import com.obtetix.mindcherish.bean.bean2.home.HomeArticleLabelListBean;
import com.obtetix.mindcherish.bean.bean2.home.HomeRecomdBannerBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 课堂-课程
 */
public class ClassRoomCoursePresenter extends ClassRoomCourseContract.Presenter<ClassRoomCourseFragment,ClassRoomCourseModel> implements ClassRoomCourseContract.Model.OnDataCallback {

    /**
     * Cleared at the start of each success or no-more reply, so the two fixed tabs and all labels
     * appear once.
     */
    private List<HomeArticleLabelListBean.DataBean.RowsBean> dataBeanList = new ArrayList<>();

    /**
     * The callback is registered again before each request because the model keeps only one
     * listener.
     */
    @Override
    public void requestPresenterData() {
        if(mModel!=null){
            mModel.setOnDataCallback(this);
            mModel.requestData();
        }
    }

    @Override
    public void onSuccess(List<HomeArticleLabelListBean.DataBean.RowsBean> datas) {
        dataBeanList.clear();
        // The two fixed tabs always take indexes 0 and 1, ahead of the server labels; with three
        // labels from the server the view gets five tabs.
        dataBeanList.add(new HomeArticleLabelListBean.DataBean.RowsBean("","精品课","course","0"));
        dataBeanList.add(new HomeArticleLabelListBean.DataBean.RowsBean("","专栏","course","0"));

        if(datas!=null){
            dataBeanList.addAll(datas);
        }

        if(mView!=null){
            mView.setData(dataBeanList);
        }
    }

    @Override
    public void onNoMore() {
        // With no more data the view still receives the two fixed tabs, so on this path the tab
        // bar is never empty.
        dataBeanList.clear();
        dataBeanList.add(new HomeArticleLabelListBean.DataBean.RowsBean("","精品课","course","0"));
        dataBeanList.add(new HomeArticleLabelListBean.DataBean.RowsBean("","专栏","course","0"));

        if(mView!=null){
            mView.setNoMoreData(dataBeanList);
        }
    }

    @Override
    public void onFailure(String failureMsg) {
        if(mView!=null){
            mView.setDataFailure(failureMsg);
        }
    }

    /**
     * HTTP errors take the same path as ordinary failures.
     */
    @Override
    public void onError(String errorMsg) {
        if(mView!=null){
            mView.setDataFailure(errorMsg);
        }
    }

    @Override
    public void requestBannerData() {
        if(mModel!=null){
            mModel.setOnDataCallback(this);
            mModel.requestBannerData();
        }
    }

    @Override
    public void onBannerSuccess(List<HomeRecomdBannerBean.DataBean.RowsBean> bannerBeanList) {
        if(mView!=null){
            mView.setBannerData(bannerBeanList);
        }
    }

    @Override
    public void onBannerFailure(String msg) {
        if(mView!=null){
            mView.setBannerFailure(msg);
        }
    }
}
