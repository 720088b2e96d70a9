/*
 * Defines the question list's three roles: a View that only receives results and messages, a Model
 * that takes requests, and an abstract Presenter typed on both that declares the requests the View
 * may start. Model requests return nothing, so their results come back only through the single
 * OnDataCallback registered with setOnDataCallback. That callback has to be set before any request
 * is made. Most callbacks and View setters come in success and failure pairs for the same request.
 */
package com.obtetix.mindcherish.ui.qa.tab.qa_circle_class.question;

import com.obtetix.mindcherish.activity.questionanswer.bean.ExpertQuestionListsBean;
import com.obtetix.mindcherish.base.BaseModel;
import com.obtetix.mindcherish.base.BasePresenter;
import com.obtetix.mindcherish.base.BaseView;
import com.obtetix.mindcherish.bean.bean2.home.BatchRecomdListsBean;
import com.obtetix.mindcherish.bean.bean2.qa.QuestionListResultBean;

import java.util.List;

public interface QuestionListContractV1 {
    interface View extends BaseView {
        void setError(String msg);

        void setBatchRecomdListsFailure(String errorMsg);

        void setBatchRecomdListsData(List<BatchRecomdListsBean.DataBean.RowsBean> rowsBeanList);

        void setNoMore(String msg);

        void setFeedListsData(List<QuestionListResultBean> rowsBeanList);

        void setScoreData(String finalGoodTag);

        void setScoreErrorData(String msg);

        void setAddAttentionData(int hasAttention);

        void setAddAttentionErrorData(String msg);

        void setFilterArchiveAddData(String archive_id);

        void setFilterArchiveAddFailure(String msg);

        void setFilterUserAddData();

        void setFilterUserAddFailure(String msg);
    }

    interface Model extends BaseModel {
        /**
         * Registers the one receiver for the results of every request below; a later call replaces
         * it.
         */
        void setOnDataCallback(OnDataCallback callback);

        void requestBatchRecomdListsData(int page);

        /**
         * The caller's batch list travels with the request, and onFeedListsSuccess hands a list of
         * the same type back together with the page number.
         */
        void requestFeedListsData(int page, String type, List<BatchRecomdListsBean.DataBean.RowsBean> batchRecomdList, String classify_id);

        void requestScoreData(String myScore, String archiveId);

        void requestAddAttentionData(int hasAttention, String authorId);

        void requestFilterArchiveData(String archiveId);

        void requestFilterUserData(String expertId);

        interface OnDataCallback {
            void onBatchRecomdListsFailure(String errorMsg);

            void onBatchRecomdListsSuccess(List<BatchRecomdListsBean.DataBean.RowsBean> rowsBeanList);

            void onNoMore(String msg);

            /**
             * Rows arrive as ExpertQuestionListsBean rows, but View.setFeedListsData takes
             * QuestionListResultBean, so they must be converted before they reach the View.
             */
            void onFeedListsSuccess(List<ExpertQuestionListsBean.DataBean.RowsBean> rowsBeanList, int page, List<BatchRecomdListsBean.DataBean.RowsBean> batchRecomdList);

            void onFeedListsFailure(String msg);

            void onScoreSuccess(String finalGoodTag);

            void onScoreFailure(String msg);

            void onAddAttentionSuccess(int hasAttention);

            void onAddAttentionFailure(String msg);

            void onFilterArchiveSuccess(String archive_id);

            void onFilterArchiveFailure(String msg);

            void onFilterUserSuccess();

            void onFilterUserFailure(String msg);
        }

    }

    /**
     * The score and attention methods carry a Presenter prefix; the other four keep the Model's
     * names and parameters.
     */
    abstract class Presenter<V extends View, M extends Model> extends BasePresenter<V, M> {

        public abstract void requestBatchRecomdListsData(int page);

        public abstract void requestFeedListsData(int page, String type, List<BatchRecomdListsBean.DataBean.RowsBean> batchRecomdList, String classify_id);

        public abstract void requestPresenterScoreData(String myScore, String archiveId);

        public abstract void requestPresenterAddAttentionData(int hasAttention, String authorId);

        public abstract void requestFilterArchiveData(String archiveId);

        public abstract void requestFilterUserData(String expertId);
    }

}
