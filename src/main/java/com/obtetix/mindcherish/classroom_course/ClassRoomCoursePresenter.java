/*
 * Passes course tag and banner requests from the view to ClassRoomCourseModel and hands the
 * model's callbacks back to ClassRoomCourseFragmentV1. Each request first registers this presenter
 * as the model's data callback and then starts the call; results come back through the On methods.
 * Every callback checks mView first, so results arriving after the view is gone are dropped.
 */
package com.obtetix.mindcherish.classroom_course;

import com.obtetix.mindcherish.bean.bean2.home.HomeArticleLabelListBean;
import com.obtetix.mindcherish.bean.bean2.home.HomeRecomdBannerBean;
import com.obtetix.mindcherish.ui.classroom.tab.course.ClassRoomCourseContract;
import com.obtetix.mindcherish.ui.classroom.tab.course.ClassRoomCourseModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 课堂-课程（V1）：标签原样交给页面，精选专栏在页面上方单独显示
 */
public class ClassRoomCoursePresenter extends ClassRoomCourseContract.Presenter<ClassRoomCourseFragmentV1, ClassRoomCourseModel> implements ClassRoomCourseContract.Model.OnDataCallback {

    @Override
    public void requestPresenterData() {
        if (mModel != null) {
            mModel.setOnDataCallback(this);
            mModel.requestData();
        }
    }

    @Override
    public void onSuccess(List<HomeArticleLabelListBean.DataBean.RowsBean> datas) {
        if (mView != null) {
            mView.setData(datas);
        }
    }

    @Override
    public void onNoMore() {
        if (mView != null) {
            // No-more is passed as a new empty list, never null, so the view can iterate it
            // directly.
            mView.setNoMoreData(new ArrayList<HomeArticleLabelListBean.DataBean.RowsBean>());
        }
    }

    @Override
    public void onFailure(String failureMsg) {
        // onFailure and onError both end in setDataFailure, so the view cannot tell the two apart.
        if (mView != null) {
            mView.setDataFailure(failureMsg);
        }
    }

    @Override
    public void onError(String errorMsg) {
        if (mView != null) {
            mView.setDataFailure(errorMsg);
        }
    }

    @Override
    public void requestBannerData() {
        if (mModel != null) {
            mModel.setOnDataCallback(this);
            mModel.requestBannerData();
        }
    }

    @Override
    public void onBannerSuccess(List<HomeRecomdBannerBean.DataBean.RowsBean> bannerBeanList) {
        if (mView != null) {
            mView.setBannerData(bannerBeanList);
        }
    }

    @Override
    public void onBannerFailure(String msg) {
        if (mView != null) {
            mView.setBannerFailure(msg);
        }
    }
}
