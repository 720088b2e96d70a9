/*
 * Relays course-list requests from the fragment to the model, and the model's results back to the
 * view. Each request first registers this presenter as the model's callback, then asks for one
 * page filtered by label, order and subscription state. Failures and errors both reach the view
 * through setDataFailure, and a no-more result goes to setNoMoreData.
 */
package com.obtetix.mindcherish.classroom_course.list;

import com.obtetix.mindcherish.base.BaseModel;
import com.obtetix.mindcherish.base.BaseView;
import com.obtetix.mindcherish.bean.bean2.buy.BuyCourseBean;

import java.util.List;

public class ClassRoomCourseListPresenter extends ClassRoomCourseListContract.Presenter<ClassRoomCourseListFragmentV1,ClassRoomCourseListModel> implements ClassRoomCourseListContract.Model.OnDataCallback {


    @Override
    public void requestPresenterData(int page, String labelId, String  orderby, String  subscribe_state) {
        // With no model attached, the request is dropped and the view hears nothing.
        if(mModel!=null){
            mModel.setOnDataCallback(this);
            mModel.requestData(page,labelId,orderby,subscribe_state);
        }
    }

    @Override
    public void onFailure(String failureMsg) {
        if(mView!=null){

            mView.setDataFailure(failureMsg);
        }
    }

    @Override
    public void onError(String errorMsg) {
        if(mView!=null){
            mView.setDataFailure(errorMsg);
        }
    }

    @Override
    public void onNoMore(String failureMsg) {
        if(mView!=null){
            mView.setNoMoreData(failureMsg);
        }
    }

    @Override
    public void onSuccess(int page, List<BuyCourseBean.DataBean.RowsBean> list) {

        if(mView!=null){
            mView.setData(list);
        }
    }



}
