/*
 * Defines the contract for the history live tab. The view gets ready-made HistoryResultBean rows
 * or an error or no-more message. The model fetches one page and reports the raw RowsBean list
 * through OnDataCallback. The presenter connects the two.
 */
package com.obtetix.mindcherish.ui.my.history.tab.live;

import com.obtetix.mindcherish.base.BaseModel;
import com.obtetix.mindcherish.base.BasePresenter;
import com.obtetix.mindcherish.base.BaseView;
import com.obtetix.mindcherish.bean.FavoriteListBean2;
import com.obtetix.mindcherish.bean.bean2.my.HistoryResultBean;

import java.util.List;

public interface HistoryLiveTabContract {

    interface View extends BaseView{

        void setData(List<HistoryResultBean> dataBeen);

        void setError(String msg);

        void setNoMore(String msg);
    }

    interface Model extends BaseModel {

        void requestData(String arc_type, String title, int page);

        interface OnDataCallback {

            /**
             * page is returned unchanged so the receiver can tell a first page, which resets its
             * state, from a later one.
             */
            void onSuccess(List<FavoriteListBean2.DataBean.RowsBean> list, int page);

            void onFailure(String failureMsg);

            void onNoMore(String msg);
        }

        /**
         * The callback has to be set before requestData gets its reply, because every outcome is
         * reported through it.
         */
        void setOnDataCallback(OnDataCallback mOnDataCallback);
    }

    abstract class Presenter<V extends View, M extends Model> extends BasePresenter<V, M> {

        public abstract void requestPresenterData(String arc_type, String title, int page);
    }
}
