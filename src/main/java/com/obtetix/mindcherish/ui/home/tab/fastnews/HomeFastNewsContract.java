/*
 * Declares the three roles of the fast-news feed: a view that shows list pages and like-score
 * results, a model that performs the requests, and a presenter that links them. Requests go from
 * view to presenter to model, and the model answers through its one OnDataCallback, which the
 * presenter turns into View calls. Each list request carries a page number plus a news id that
 * acts as a paging cursor.
 */
package com.obtetix.mindcherish.ui.home.tab.fastnews;

import com.obtetix.mindcherish.base.BaseModel;
import com.obtetix.mindcherish.base.BasePresenter;
import com.obtetix.mindcherish.base.BaseView;
import com.obtetix.mindcherish.bean.bean2.home.HomeFastNewsBean;
import com.obtetix.mindcherish.bean.bean2.home.HomeFastNewsResultBean;

import java.util.List;

public interface HomeFastNewsContract {
    interface View extends BaseView {
        void setData(List<HomeFastNewsResultBean> list, String newId);

        void setDataFailure(String failureMsg);

        void setNoMore(String failureMsg);

        void setScoreData(String finalGoodTag);

        void setScoreDataFailure(String msg);
    }

    interface Model extends BaseModel {
        interface OnDataCallback {
            /**
             * page is passed back unchanged so the receiver can tell a first page from a later
             * one.
             */
            void onSuccess(List<HomeFastNewsBean.DataBean.RowsBean> rows, int page);

            void onError(String errorMsg);

            void onNoMore(String msg);

            void onFailure(String msg);

            void onScoreSuccess(String finalGoodTag);

            void onScoreFailure(String msg);
        }

        void setOnDataCallback(OnDataCallback callback);

        void requestData(int page, String newsId);

        void requestScoreData(String score, String archiveId);
    }

    abstract class Presenter<V extends View, M extends Model>
            extends BasePresenter<V, M> {
        public abstract void requestPresenterData(int page, String newsId);

        public abstract void requestPresenterScoreData(String localNewsScore, String archiveId);
    }
}
