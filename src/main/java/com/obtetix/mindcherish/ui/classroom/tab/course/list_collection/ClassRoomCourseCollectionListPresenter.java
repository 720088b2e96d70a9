/*
 * Forwards each fragment request to the model, registering itself as the model's callback every
 * time. Each model outcome is then relayed to the matching view method, but only while a view is
 * attached. Server errors and network failures both end in setDataFailure, so the fragment's page
 * rollback applies to either.
 */
package com.obtetix.mindcherish.ui.classroom.tab.course.list_collection;

import com.obtetix.mindcherish.bean.bean2.buy.BuyCollectionBean;

import java.util.List;

public class ClassRoomCourseCollectionListPresenter extends ClassRoomCourseCollectionListContract.Presenter<ClassRoomCourseCollectionListFragment,
        ClassRoomCourseCollectionListModel> implements ClassRoomCourseCollectionListContract.Model.OnDataCallback {


    @Override
    public void requestPresenterData(int page, String labelId) {
        if (mModel!=null) {
            // Registering on every request keeps the model's callback pointed at this presenter
            // before the response arrives.
            mModel.setOnDataCallback(this);
            mModel.requestData(page, labelId);
        }
    }

    @Override
    public void onSuccess(int page, List<BuyCollectionBean.DataBean.RowsBean> data) {
        // When no view is attached, the result is dropped.
        if (mView != null) {
            mView.setData(data);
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
        // A failure here lowers the fragment's page if it was past 1, so the failed page can be
        // requested again.
        if (mView != null) {
            mView.setDataFailure(failureMsg);
        }
    }

    /**
     * Server errors are passed on to the view as a failure.
     */
    @Override
    public void onError(String errorMsg) {
        if (mView != null) {
            mView.setDataFailure(errorMsg);
        }
    }
}
