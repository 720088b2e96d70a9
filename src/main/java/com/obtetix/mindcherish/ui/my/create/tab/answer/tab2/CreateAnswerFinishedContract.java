/*
 * Defines the three roles of the finished-answers screen. The model loads pages and sends score
 * changes, reporting back through OnDataCallback. The view receives the lists, the no-more and
 * error states, and score results. The presenter connects the two.
 */
package com.obtetix.mindcherish.ui.my.create.tab.answer.tab2;

import com.obtetix.mindcherish.base.BaseModel;
import com.obtetix.mindcherish.base.BasePresenter;
import com.obtetix.mindcherish.base.BaseView;
import com.obtetix.mindcherish.bean.bean2.create.CreateAnswerFinishedBean;

import java.util.List;

/**
 * Finished-answers screen: paged list loading and the "good" score toggle.
 */
public interface CreateAnswerFinishedContract {
    interface Model extends BaseModel {
        /**
         * Unlike the waiting tab, the page request also carries userId and tag, so the caller
         * chooses whose answers are listed and in which context.
         */
        void requestData(String url, int page, String userId, String tag);

        /**
         * myScore and archiveId come straight from the adapter's good-click listener; the reply
         * arrives through onScoreSuccess or onScoreFailure.
         */
        void requestScoreData(String myScore, String archiveId);

        void setOnDataCallback(OnDataCallback onDataCallback);

        interface OnDataCallback {
            void onSuccess(List<CreateAnswerFinishedBean.DataBean.RowsBean> data);

            void onFailure(String failureMsg);

            void onNoMore(String msg);

            /**
             * The tag is "1" after a score was added and "0" after it was removed.
             */
            void onScoreSuccess(String finalGoodTag);

            /**
             * Score errors have their own path, so a failed toggle does not replace the list with
             * an error state.
             */
            void onScoreFailure(String failureMsg);
        }
    }

    interface View extends BaseView {
        void setData(List<CreateAnswerFinishedBean.DataBean.RowsBean> data);

        void setError(String msg);

        void setNoMore(String msg);

        void setScoreData(String finalGoodTag);

        void setScoreErrorData(String msg);
    }

    /**
     * V and M tie this presenter to the View and Model types above through BasePresenter.
     */
    abstract class Presenter<V extends View, M extends Model> extends BasePresenter<V, M> {
        public abstract void requestPresenterData(String url, int page, String userId, String tag);

        public abstract void requestPresenterScoreData(String myScore, String archiveId);
    }
}
