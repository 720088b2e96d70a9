/*
 * Defines the contract between the question list screen, its presenter and its data model. The
 * fragment starts work through the Presenter request methods. Every Model request returns void, so
 * its results come back only through the OnDataCallback registered with setOnDataCallback. The
 * View setters are the screen's entry points for list, follow, score and block results. Feed
 * requests carry the page index, tab position, recommended group rows and classify id from the
 * fragment down to the model.
 */
package com.obtetix.mindcherish.ui.qa.tab.question.list1;

import com.obtetix.mindcherish.activity.questionanswer.bean.ExpertQuestionListsBean;
import com.obtetix.mindcherish.base.BaseModel;
import com.obtetix.mindcherish.base.BasePresenter;
import com.obtetix.mindcherish.base.BaseView;
import com.obtetix.mindcherish.bean.bean2.home.BatchRecomdListsBean;
import com.obtetix.mindcherish.bean.bean2.qa.QuestionListResultBean;

import java.util.List;

public interface QuestionListContract {
    /**
     * Implemented by QuestionListFragment, where every setter also clears the single
     * pending-request flag. Each request therefore needs exactly one of these setters called for
     * it, or the screen refuses all later requests.
     */
    interface View extends BaseView {

        void setFeedListsData(List<QuestionListResultBean> data);

        void setError(String msg);

        void setNoMore(String msg);

        void setAddAttentionData(int hasAttention);

        void setAddAttentionErrorData(String msg);

        void setScoreData(String finalGoodTag);

        void setScoreErrorData(String msg);

        void setFilterArchiveAddData(String archive_id);

        void setFilterArchiveAddFailure(String errorMsg);

        void setFilterUserAddData();

        void setFilterUserAddFailure(String errorMsg);

        void setBatchRecomdListsData(List<BatchRecomdListsBean.DataBean.RowsBean> rowsBeanList);

        void setBatchRecomdListsFailure(String errorMsg);

    }

    abstract class Presenter<V extends View, M extends Model> extends BasePresenter<V, M> {

        /**
         * batchRecomdList is the recommended group list that the fragment fetches first on tab 1;
         * on the other tabs the fragment passes its initial empty list.
         */
        public abstract void requestFeedListsData(int pageIndex, int tabPos, List<BatchRecomdListsBean.DataBean.RowsBean> batchRecomdList, String classifyId);

        public abstract void requestPresenterAddAttentionData(int hasAttention, String authorId);

        public abstract void requestPresenterScoreData(String myScore, String archiveId);

        public abstract void requestFilterUserData(String expert_id);

        public abstract void requestFilterArchiveData(String archive_id);

        public abstract void requestBatchRecomdListsData(int page);

    }

    interface Model extends BaseModel {

        void setOnDataCallback(OnDataCallback onDataCallback);
        //精选 专家 人物 话题 名人的回答列表
        void requestFeedListsData(int pageIndex, int tabPos, List<BatchRecomdListsBean.DataBean.RowsBean> batchRecomdList,String classifyId);
        //专家/名人==关注||取消关注
        void requestAddAttentionData(int hasAttention, String authorId);

        void requestBatchRecomdListsData(int page);

        void requestScoreData(String myScore, String archiveId);

        void requestFilterArchiveData(String archive_id);

        void requestFilterUserData(String expert_id);

        /**
         * Results of Model requests. onFeedListsSuccess delivers ExpertQuestionListsBean rows
         * while View.setFeedListsData takes QuestionListResultBean, so rows have to be converted
         * on their way to the view. It also hands back the pageIndex, batch list and tabPos of the
         * request.
         */
        interface OnDataCallback {
            //下拉、加载更多
            void onFeedListsSuccess(List<ExpertQuestionListsBean.DataBean.RowsBean> tFeedResultDataBeanList,int pageIndex,List<BatchRecomdListsBean.DataBean.RowsBean> batchRecomdList,int tabPos);

            void onFeedListsFailure(String errorMsg);

            void onNoMore(String msg);

            void onAddAttentionSuccess(int hasAttention);

            void onAddAttentionFailure(String errorMsg);

            void onScoreSuccess(String goodTag);

            void onScoreFailure(String errorMsg);

            void onFilterUserSuccess();

            void onFilterUserFailure(String errorMsg);

            void onFilterArchiveSuccess(String archive_id);

            void onFilterArchiveFailure(String msg);

            void onBatchRecomdListsSuccess(List<BatchRecomdListsBean.DataBean.RowsBean> rowsBeanList);

            void onBatchRecomdListsFailure(String errorMsg);

        }

    }
}
