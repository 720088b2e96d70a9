/*
 * Defines the favorites history list screen's three roles. The model fetches a page of raw
 * favorite rows and reports through OnDataCallback. The presenter turns those rows into display
 * rows, and the view shows the rows, an error or an end-of-data message.
 */
package com.obtetix.mindcherish.ui.my.history.tab.course.tab2;

import com.obtetix.mindcherish.base.BaseModel;
import com.obtetix.mindcherish.base.BasePresenter;
import com.obtetix.mindcherish.base.BaseView;
import com.obtetix.mindcherish.bean.FavoriteListBean2;
import com.obtetix.mindcherish.bean.bean2.my.HistoryResultBean;

import java.util.List;

public interface HistoryCollectionContract {

    interface View extends BaseView{

        void setData(List<HistoryResultBean> data);

        void setError(String msg);

        void setNoMore(String msg);
    }

    interface Model extends BaseModel {

        void requestData(int tabPos, String titles, String tag, int page);

        void setOnDataCallback(OnDataCallback onDataCallback);

        interface OnDataCallback {

            /**
             * page echoes the requested page number, so the receiver can tell a first page from a
             * later one.
             */
            void onSuccess(List<FavoriteListBean2.DataBean.RowsBean> data , int page);

            void onFailure(String failureMsg);

            void onNoMore(String msg);
        }
    }

    abstract class Presenter<V extends HistoryCollectionContract.View,M extends HistoryCollectionContract.Model> extends BasePresenter<V,M>{

        public abstract void requestPresenterData(int tabPos, String titles, String tag, int page);


    }
}
