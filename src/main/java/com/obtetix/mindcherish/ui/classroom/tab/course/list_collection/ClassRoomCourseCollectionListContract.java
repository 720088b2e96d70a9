/*
 * Defines the three roles of a paged list of collected courses. The model fetches one page and
 * reports exactly one of four outcomes through its callback. The presenter turns a view request
 * into a model call and relays each outcome. The view then shows rows, a no-more state, or a
 * failure message.
 */
package com.obtetix.mindcherish.ui.classroom.tab.course.list_collection;

import com.obtetix.mindcherish.base.BaseModel;
import com.obtetix.mindcherish.base.BasePresenter;
import com.obtetix.mindcherish.base.BaseView;
import com.obtetix.mindcherish.bean.bean2.buy.BuyCollectionBean;

import java.util.List;

public interface ClassRoomCourseCollectionListContract {

    interface Model extends BaseModel {

        interface OnDataCallback {

            /**
             * In the shown model, page is the value that was given to requestData for this
             * request.
             */
            void onSuccess(int page, List<BuyCollectionBean.DataBean.RowsBean> data);

            void onNoMore(String failureMsg);

            void onFailure(String failureMsg);

            void onError(String errorMsg);
        }

        /**
         * This must be called before requestData, because the shown model invokes the callback
         * without a null check.
         */
        void setOnDataCallback(OnDataCallback onDataCallback);

        void requestData(int page, String labelId);

    }

    interface View extends BaseView {

        void setData(List<BuyCollectionBean.DataBean.RowsBean> data);

        void setNoMoreData(String failureMsg);

        void setDataFailure(String failureMsg);

    }

    abstract class Presenter<V extends View, M extends Model> extends BasePresenter<V, M> {

        /**
         * The page number is 1-based, matching the counter the fragment starts from.
         */
        public abstract void requestPresenterData(int page, String labelId);

    }

}
