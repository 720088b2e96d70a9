/*
 * Relays the model's callbacks to the fragment. Server errors and network or parse failures both
 * go to setDataFailure, end of data goes to setNoMoreData, and rows go to setData.
 */
package com.obtetix.mindcherish.ui.classroom.tab.course.list;

import com.obtetix.mindcherish.bean.bean2.buy.BuyCourseBean;

import java.util.List;

public class ClassRoomCourseListPresenter extends ClassRoomCourseListContract.Presenter<ClassRoomCourseListFragment, ClassRoomCourseListModel>
        implements ClassRoomCourseListContract.Model.OnDataCallback {

    /**
     * Server errors are passed on to the view as a failure.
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
    public void onNoMore(String failureMsg) {
        // Each relay does nothing when no view is attached as the response arrives.
        if (mView != null) {
            mView.setNoMoreData(failureMsg);
        }
    }

    @Override
    public void onSuccess(int page, List<BuyCourseBean.DataBean.RowsBean> rowsBeans) {
        if (mView != null) {
            // The page number is dropped here, because the fragment tracks its own page.
            mView.setData(rowsBeans);
        }
    }

    @Override
    public void requestPresenterData(int page, String labelId) {
        if (mModel != null) {
            // Registering itself before each request gives the model a callback before any
            // response can arrive. Nothing is requested while no model is attached.
            mModel.setOnDataCallback(this);
            mModel.requestData(page, labelId);
        }
    }
}
