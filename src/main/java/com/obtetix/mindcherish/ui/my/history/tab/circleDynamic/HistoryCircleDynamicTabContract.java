/*
 * Defines the view, model and presenter roles for the favorite history tab: the presenter forwards
 * requests to the model, the model reports through OnDataCallback, and the presenter turns those
 * results into View calls.
 */
package com.obtetix.mindcherish.ui.my.history.tab.circleDynamic;

import com.obtetix.mindcherish.base.BaseModel;
import com.obtetix.mindcherish.base.BasePresenter;
import com.obtetix.mindcherish.base.BaseView;
import com.obtetix.mindcherish.bean.FavoriteListBean2;
import com.obtetix.mindcherish.bean.bean2.my.HistoryResultBean;

import java.util.List;

public interface HistoryCircleDynamicTabContract {

    interface View extends BaseView {

        void setError(String failureMsg);

        void setNoMore(String msg);

        void setData(List<HistoryResultBean> mList);

        void setScoreData(String finalGoodTag);

        void setScoreErrorData(String failureMsg);
    }

    interface Model extends BaseModel {

        void setOnDataCallback(OnDataCallback onDataCallback);

        void requestData(String titles, String tag, int page);

        /**
         * myScore is the item's current score state; the model chooses between the add and delete
         * calls from it.
         */
        void requestScoreData(String myScore, String archiveId);

        interface OnDataCallback {

            /**
             * page is the page number the request was made with, handed back so the receiver can
             * tell a first page from a later one.
             */
            void onSuccess(List<FavoriteListBean2.DataBean.RowsBean> rows,int page);

            void onNoMore(String msg);

            void onFailure(String msg);

            void onScoreSuccess(String msg);

            void onScoreFailure(String msg);
        }

    }

    abstract class Presenter<V extends HistoryCircleDynamicTabContract.View, M extends HistoryCircleDynamicTabContract.Model> extends BasePresenter<V,M> {

        public abstract void requestPresenterData(String titles, String tag, int page);

        public abstract void requestPresenterScoreData(String myScore, String archiveId);

    }
}
