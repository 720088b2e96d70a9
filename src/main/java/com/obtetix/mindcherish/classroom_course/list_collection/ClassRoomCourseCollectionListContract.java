/*
 * Defines the three roles of the collected-course list: a view that shows rows, a failure or a
 * no-more notice; a model that loads one page by number and label and answers through a single
 * callback; and a presenter base that links the two by type.
 */
package com.obtetix.mindcherish.classroom_course.list_collection;

import com.obtetix.mindcherish.base.BaseModel;
import com.obtetix.mindcherish.base.BasePresenter;
import com.obtetix.mindcherish.base.BaseView;
import com.obtetix.mindcherish.bean.bean2.buy.BuyCollectionBean;

import java.util.List;

public interface ClassRoomCourseCollectionListContract {

    interface View extends BaseView{
        //刷新
        void setData(List<BuyCollectionBean.DataBean.RowsBean> list);
        void setDataFailure(String failureMsg);
        void setNoMoreData(String failureMsg);
    }

    interface Model extends BaseModel {

        void requestData(int page, String labelId);

        void setOnDataCallback(OnDataCallback onDataCallback);

        interface OnDataCallback {
            void onFailure(String failureMsg);
            void onError(String errorMsg);
            void onNoMore(String failureMsg);
            /**
             * The page passed back is the page number that was requested, so callers can tell
             * which page the rows belong to.
             */
            void onSuccess(int page, List<BuyCollectionBean.DataBean.RowsBean> list);
        }
    }

    abstract class Presenter<V extends View, M extends Model> extends BasePresenter<V, M>  {

        public abstract void requestPresenterData(int page,String labelId);

    }
}
