/*
 * Passes collected-course list requests from ZhuanlanListFragment to its model and relays each
 * model outcome back to the fragment. Errors and failures share the view's failure path, and a
 * missing view silently drops the result.
 */
package com.obtetix.mindcherish.classroom_course.list_collection;

import com.obtetix.mindcherish.base.BaseModel;
import com.obtetix.mindcherish.base.BaseView;
import com.obtetix.mindcherish.bean.bean2.buy.BuyCollectionBean;

import java.util.List;

public class ClassRoomCourseCollectionListPresenter extends ClassRoomCourseCollectionListContract.Presenter<ZhuanlanListFragment,ClassRoomCourseCollectionListModel> implements ClassRoomCourseCollectionListContract.Model.OnDataCallback {


    @Override
    public void requestPresenterData(int page, String labelId) {
        // A missing model drops the request silently.
        if(mModel!=null){
            // Registering on every request makes sure the model's callback points at this
            // presenter before the request can complete.
            mModel.setOnDataCallback(this);
            mModel.requestData(page,labelId);
        }
    }

    @Override
    public void onFailure(String failureMsg) {
        if(mView!=null){
            mView.setDataFailure(failureMsg);
        }
    }

    /**
     * Errors are passed to the view as a failure.
     */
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
    public void onSuccess(int page, List<BuyCollectionBean.DataBean.RowsBean> list) {

        if(mView!=null){
            mView.setData(list);
        }
    }



}
