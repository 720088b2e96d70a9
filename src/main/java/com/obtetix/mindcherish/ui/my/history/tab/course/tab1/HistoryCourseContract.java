/*
 * Defines the MVP roles for the history list. The presenter asks for one page. The model reports
 * one of three outcomes through OnDataCallback: rows, an empty-result message or a failure
 * message. The view receives converted rows, an error or a no-more notice.
 */
package com.obtetix.mindcherish.ui.my.history.tab.course.tab1;

import com.obtetix.mindcherish.base.BaseModel;
import com.obtetix.mindcherish.base.BasePresenter;
import com.obtetix.mindcherish.base.BaseView;
import com.obtetix.mindcherish.bean.FavoriteListBean2;
import com.obtetix.mindcherish.bean.bean2.my.HistoryResultBean;

import java.util.List;

public interface HistoryCourseContract {

    abstract class Presenter<V extends View, M extends Model> extends BasePresenter<V, M> {

        public abstract void requestPresenterData(int tabPos, String titles, String url,int page);

    }

    interface Model extends BaseModel {
        interface OnDataCallback {
            void onFailure(String failureMsg);

            /**
             * The requested page number is passed back so the receiver can tell a first page from
             * a later one.
             */
            void onSuccess(List<FavoriteListBean2.DataBean.RowsBean> rowsBeanList, int page);

            void onNoMore(String noMore);
        }

        void requestData(int tabPos, String titles, String url,int page);

        void setOnDataCallback(OnDataCallback onDataCallback);
    }

    interface View extends BaseView {
        void setError(String msg);

        /**
         * The view receives display items built by the presenter, not the raw rows from the model.
         */
        void setData(List<HistoryResultBean> rowsBeanList);

        void setNoMore(String msg);
    }
}
