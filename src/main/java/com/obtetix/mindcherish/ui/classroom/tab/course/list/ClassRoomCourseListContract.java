/*
 * Declares the MVP pieces for a paged course list. The presenter asks the model for one page
 * filtered by a label. The model answers through one registered OnDataCallback with one of four
 * outcomes, and the presenter turns these into three view calls for rows, failure and end of data.
 */
package com.obtetix.mindcherish.ui.classroom.tab.course.list;

import com.obtetix.mindcherish.base.BaseModel;
import com.obtetix.mindcherish.base.BasePresenter;
import com.obtetix.mindcherish.base.BaseView;
import com.obtetix.mindcherish.bean.bean2.buy.BuyCourseBean;

import java.util.List;

public interface ClassRoomCourseListContract {

    interface Model extends BaseModel {
        void requestData(int page, String labelId);

        void setOnDataCallback(OnDataCallback courseCallback);

        interface OnDataCallback {

            void onError(String errorMsg);

            void onFailure(String failureMsg);

            void onNoMore(String failureMsg);

            void onSuccess(int page, List<BuyCourseBean.DataBean.RowsBean> rowsBeans);
        }
    }

    interface View extends BaseView {
        void setData(List<BuyCourseBean.DataBean.RowsBean> mList);

        void setDataFailure(String failureMsg);

        void setNoMoreData(String failureMsg);
    }

    abstract class Presenter<V extends View, M extends Model> extends BasePresenter<V, M> {
        public abstract void requestPresenterData(int page, String labelId);
    }

}
