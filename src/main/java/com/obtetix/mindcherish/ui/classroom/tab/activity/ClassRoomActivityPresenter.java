/*
 * Bridges the model and the fragment. Each request method registers this presenter as the model's
 * callback and then starts the request, and each callback forwards to the view only while mView is
 * set. Label success prepends an entry for all activities, and label failures and HTTP errors both
 * end in setDataFailure.
 */
package com.obtetix.mindcherish.ui.classroom.tab.activity;

import com.obtetix.mindcherish.bean.bean2.home.HomeArticleLabelListBean;
import com.obtetix.mindcherish.bean.bean2.home.HomeRecomdBannerBean;

import java.util.ArrayList;
import java.util.List;

public class ClassRoomActivityPresenter extends ClassRoomActivityContract.Presenter<ClassRoomActivityFragment, ClassRoomActivityModel> implements ClassRoomActivityContract.Model.OnDataCallback {


    /**
     * Cleared at the start of each success, so the "全部" entry and the labels appear once.
     */
    private List<HomeArticleLabelListBean.DataBean.RowsBean> dataBeanList = new ArrayList<>();

    @Override
    public void onError(String errorMsg) {
        if (null != mView) {
            mView.setDataFailure(errorMsg);
        }
    }

    @Override
    public void onBannerSuccess(List<HomeRecomdBannerBean.DataBean.RowsBean> rowsBeanList) {
        if (null != mView) {
            mView.setBannerData(rowsBeanList);
        }
    }

    @Override
    public void onBannerFailure(String failureMsg) {
        if (null != mView) {
            mView.setBannerFailure(failureMsg);
        }
    }

    @Override
    public void onSuccess(List<HomeArticleLabelListBean.DataBean.RowsBean> rowsBeanList) {
        dataBeanList.clear();
        // The prepended row becomes tab 0, so the server label at index i appears at tab i+1; with
        // 3 labels the tab bar shows 4 tabs.
        dataBeanList.add(new HomeArticleLabelListBean.DataBean.RowsBean("", "全部", "activity", "0"));
        if (null != rowsBeanList) {
            dataBeanList.addAll(rowsBeanList);
        }
        if (null != mView) {
            // The same list instance is passed each time, and the fragment keeps it as mTagList,
            // so the next success clears and refills the list the fragment holds.
            mView.setData(dataBeanList);
        }
    }

    @Override
    public void onFailure(String failureMsg) {
        if (null != mView) {
            mView.setDataFailure(failureMsg);
        }
    }

    @Override
    public void onNoMore() {
        if (null != mView) {
            mView.setNoMoreData();
        }
    }

    @Override
    public void requestBannerData() {
        if (null != mModel) {
            // The callback is set before the request because the model dispatches every response
            // through it.
            mModel.setOnDataCallback(this);
            mModel.requestBannerData();
        }
    }

    @Override
    public void requestPresenterData() {
        if (null != mModel) {
            mModel.setOnDataCallback(this);
            mModel.requestData();
        }
    }
}
