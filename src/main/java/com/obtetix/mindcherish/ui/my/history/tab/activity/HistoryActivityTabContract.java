/*
 * Declares the three roles of the activity-history tab: a view that shows HistoryResultBean lists
 * or error and no-more messages, a model that requests one page by titles, tag and page number,
 * and a presenter that links the two. The model reports raw FavoriteListBean2 rows through
 * OnDataCallback, and the presenter turns them into view items.
 */
package com.obtetix.mindcherish.ui.my.history.tab.activity;

import com.obtetix.mindcherish.base.BaseModel;
import com.obtetix.mindcherish.base.BasePresenter;
import com.obtetix.mindcherish.base.BaseView;
import com.obtetix.mindcherish.bean.FavoriteListBean2;
import com.obtetix.mindcherish.bean.bean2.my.HistoryResultBean;

import java.util.List;

/**
 * 活动
 */

public interface HistoryActivityTabContract {
    abstract static class Presenter<V extends View, M extends Model> extends BasePresenter<V, M> {

        public abstract void requestPresenterData(String titles,String tag,int page);

    }

    interface Model extends BaseModel {

        void requestData(String titles,String tag,int page);

        void setOnDataCallback(OnDataCallback onDataCallback);

        interface OnDataCallback {
            void onSuccess(List<FavoriteListBean2.DataBean.RowsBean> resultBeens, int page);

            void onFailure(String failureMsg);

            void onNoMore(String msg);
        }
    }

    interface View extends BaseView {

        void setData(List<HistoryResultBean> resultBeenList);

        void setError(String msg);

        void setNoMore(String msg);


    }
}
