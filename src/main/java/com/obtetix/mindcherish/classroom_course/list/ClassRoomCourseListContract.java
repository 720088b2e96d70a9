/*
 * Declares the model, view and presenter roles for a paged course list. The model fetches one page
 * for a label, sort order and subscription filter, and it answers through OnDataCallback. The view
 * receives a page of rows, a failure message, or a no-more-data signal. The presenter takes the
 * same four request parameters.
 */
package com.obtetix.mindcherish.classroom_course.list;

import com.obtetix.mindcherish.base.BaseModel;
import com.obtetix.mindcherish.base.BasePresenter;
import com.obtetix.mindcherish.base.BaseView;
import com.obtetix.mindcherish.bean.bean2.buy.BuyCourseBean;

import java.util.List;

public interface ClassRoomCourseListContract {

    interface Model extends BaseModel {
        void requestData(int page ,String labelId,String order,String subscribe_state);

        void setOnDataCallback(OnDataCallback onDataCallback);

        interface OnDataCallback {
            void onNoMore(String msg);

            void onFailure(String msg);

            void onError(String msg);

            void onSuccess(int page, List<BuyCourseBean.DataBean.RowsBean> data);
        }
    }

    interface View extends BaseView {
        void setData(List<BuyCourseBean.DataBean.RowsBean> data);
        void setDataFailure(String failureMsg);
        void setNoMoreData(String failureMsg);
    }

    abstract class Presenter<V extends View, M extends Model> extends BasePresenter<V, M> {


        public abstract void requestPresenterData(int page,String labelId,String order,String subscribe_state);
    }
}
