/*
 * Defines the contract for a paged activity list filtered by a label id. The view asks the
 * presenter for a page, and the presenter forwards the request to the model. The model reports
 * back through OnDataCallback with one of four outcomes: rows, failure, error or no more data. The
 * presenter turns these into the view's setData, setDataFailure and setNoMoreData calls.
 */
package com.obtetix.mindcherish.ui.classroom.tab.activity.list;

import com.obtetix.mindcherish.base.BaseModel;
import com.obtetix.mindcherish.base.BasePresenter;
import com.obtetix.mindcherish.base.BaseView;
import com.obtetix.mindcherish.bean.bean2.buy.BuyActivityBean;

import java.util.List;

public interface ClassRoomActivityListContract {

    interface View extends BaseView {
        void setData(List<BuyActivityBean.DataBean.RowsBean> dataList);

        void setDataFailure(String error);

        /**
         * 没有更多数据
         * @param msg
         */
        void setNoMoreData(String msg);
    }

    interface Model extends BaseModel {

        void requestData(int page, String labelId);

        interface OnDataCallback {
            /**
             * The page passed to requestData is echoed back, so a receiver can tell which request
             * produced the rows.
             */
            void onSuccess(int page, List<BuyActivityBean.DataBean.RowsBean> dataList);

            void onFailure(String error);

            void onError(String error);

            /**
             * 没有更多数据
             * @param msg
             */
            void onNoMore(String msg);
        }

        /**
         * Must be called before requestData, because results are delivered only through this
         * callback.
         */
        void setOnDataCallback(ClassRoomActivityListContract.Model.OnDataCallback onDataCallback);
    }

    abstract class Presenter<V extends View, M extends Model> extends BasePresenter<V, M> {
        public abstract void requestPresenterData(int page, String labelId);
    }
}
