/*
 * Defines the MVP contract for the home recommend tab. The Presenter takes requests from the
 * screen, and the Model performs each network call and reports back through one OnDataCallback
 * instead of return values. The View's setters mirror those callbacks in data/failure pairs. Each
 * of the seven Model requests has its own success and failure callback, and the feed request also
 * has onNoMore. No state is declared here; the lists given to the feed request are held only for
 * the round trip to onFeedListsSuccess.
 */
package com.obtetix.mindcherish.ui.home.tab.recomd;

import com.obtetix.mindcherish.base.BaseModel;
import com.obtetix.mindcherish.base.BasePresenter;
import com.obtetix.mindcherish.base.BaseView;
import com.obtetix.mindcherish.bean.bean2.home.BatchRecomdListsBean;
import com.obtetix.mindcherish.bean.bean2.home.HomeAttentionBean;
import com.obtetix.mindcherish.bean.bean2.home.HomeRecomdBannerBean;
import com.obtetix.mindcherish.bean.bean2.home.HomeRecomdBatchADBean;
import com.obtetix.mindcherish.bean.bean2.home.HomeRecomdLiveAdvanceBean;

import java.util.List;

public interface HomeRecomdContract {


    /**
     * Every request method returns void, and results arrive only through the listener given to
     * setOnDataCallback, so that listener must be set before any response comes back.
     */
    interface Model extends BaseModel {
         /**
          * The four lists are not sent by the Model; they ride along and come back unchanged in
          * onFeedListsSuccess so the caller can merge them with the feed page. The Model reads the
          * ninth argument as the user id.
          */
         void requestFeedListsData(int requestPage, String for_state, List<BatchRecomdListsBean.DataBean.RowsBean> batchRecomd,
                                   List<HomeRecomdBannerBean.DataBean.RowsBean> banerList, List<HomeRecomdLiveAdvanceBean.DataBean.RowsBean> liveAdvanceList,
                                   List<HomeRecomdBatchADBean.DataBean.RowsBean> batchRecomdADList, int clearOrUpdate, String user_id, String item_type);

        /**
         * Answered by onLiveAdvanceSuccess or onLiveAdvanceFailure.
         */
        void requestLiveAdvanceData();

        /**
         * attentionNum is the current follow state: 1 makes the Model unfollow and any other value
         * makes it follow. For 0 and 1, onAddAttentionSuccess then carries the opposite of the
         * value passed in.
         */
        void requestAddAttentionData(int attentionNum, String id);

        /**
         * Banner and batch AD requests take no arguments and are answered by their own
         * success/failure pairs.
         */
        void requestBannerData();

        void requestBatchRecomdADData();

        /**
         * 为精选推荐服务——获取推荐列表
         */
        void requestBatchRecomdListsData(int requestPage);


        /**
         * 评优——文章
         *
         * @param myScore     当前评分，"good"表示已点赞
         * @param archiveId   文章id
         */
        void requestScoreData(String myScore, String archiveId);


        /**
         * Holds one listener shared by all requests, so a later call replaces the earlier one.
         */
        void setOnDataCallback(OnDataCallback onDataCallback);
        /**
         * Has one success/failure pair per request, plus onNoMore for the feed when the server
         * signals there are no more pages.
         */
        interface OnDataCallback {
            /**
             * requestPage and clearOrUpdate are echoed from the originating request, so the
             * receiver knows which page and which mode the rows belong to.
             */
            void onFeedListsSuccess(List<HomeAttentionBean.DataBean.RowsBean> rowsBeans, int requestPage, List<BatchRecomdListsBean.DataBean.RowsBean> batchRecomd,
                                    List<HomeRecomdBannerBean.DataBean.RowsBean> banerList,List<HomeRecomdLiveAdvanceBean.DataBean.RowsBean> liveAdvanceList,
                                    List<HomeRecomdBatchADBean.DataBean.RowsBean> batchRecomdADList, int clearOrUpdate);
            void onFeedListsFailure(String err_msg);
            /**
             * Called when the feed server answers code 2, with its message, which may be null.
             */
            void onNoMore(String msg);

            void onBatchRecomdListsSuccess(List<BatchRecomdListsBean.DataBean.RowsBean> rowsBeans);
            void onBatchRecomdListsFailure(String err_msg);

            void  onLiveAdvanceSuccess(List<HomeRecomdLiveAdvanceBean.DataBean.RowsBean> rowsBeans);
            void onLiveAdvanceFailure(String err_msg);

            /**
             * Receives the follow state after the change, not the value that was sent.
             */
            void onAddAttentionSuccess(int attentionNum);
            void onAddAttentionFailure(String err_msg);

            void onBannerSuccess(List<HomeRecomdBannerBean.DataBean.RowsBean> rowsBeans);
            void onBannerFailure(String err_msg);
            void onBatchRecomdADSuccess(List<HomeRecomdBatchADBean.DataBean.RowsBean> rowsBeans);
            void onBatchRecomdADFailure(String err_msg);

            /**
             * Receives "1" after a like was added and "0" after one was removed, not the score
             * string that was sent.
             */
            void onScoreSuccess(String myScore);
            void onScoreFailure(String err_msg);

        }
    }

    /**
     * Each data/failure pair matches one Model request. setFeedListsData takes only the rows,
     * without the page, lists or mode that the feed callback carries.
     */
    interface View extends BaseView {
        void setError(String err_msg);
        void setFeedListsData(List<HomeAttentionBean.DataBean.RowsBean> rowsBeans);
        void setNoMore(String msg);

        void setBatchRecomdListsData(List<BatchRecomdListsBean.DataBean.RowsBean> attentionLiveList);
        void setBatchRecomdListsFailure(String err_msg);

        void setLiveAdvanceData(List<HomeRecomdLiveAdvanceBean.DataBean.RowsBean> rowsBeans);
        void setLiveAdvanceFailure(String err_msg);

        void setAddAttentionData(int attention);
        void setAddAttentionErrorData(String err_msg);

        void setBannerData(List<HomeRecomdBannerBean.DataBean.RowsBean> rowsBeans);
        void setBannerFailure(String err_msg);

        void setBatchRecomdADData(List<HomeRecomdBatchADBean.DataBean.RowsBean> rowsBeans);
        void setBatchRecomdADFailure(String err_msg);

        void setScoreData(String score);
        void setScoreErrorData(String err_msg);

    }

     /**
      * Concrete presenters bind a View type and a Model type through BasePresenter. Its request
      * methods mirror the Model's, except that the follow and score requests carry a
      * requestPresenter prefix.
      */
     abstract class Presenter<V extends HomeRecomdContract.View, M extends HomeRecomdContract.Model> extends BasePresenter<V, M> {

        public abstract void requestFeedListsData(int requestPage, String for_state, List<BatchRecomdListsBean.DataBean.RowsBean> batchRecomd,
                                                  List<HomeRecomdBannerBean.DataBean.RowsBean> banerList, List<HomeRecomdLiveAdvanceBean.DataBean.RowsBean> liveAdvanceList,
                                                  List<HomeRecomdBatchADBean.DataBean.RowsBean> batchRecomdADList, int clearOrUpdate, String user_id, String item_type);

        public abstract void requestLiveAdvanceData();

        /**
         * The Model's counterpart sends this second argument as the id parameter with type user.
         */
        public abstract void requestPresenterAddAttentionData(int attentionNum, String to_userid);

        public abstract void requestBannerData();
        public abstract void requestBatchRecomdADData();

        /**
         * 为精选推荐服务——获取推荐列表
         */
        public abstract void requestBatchRecomdListsData(int requestPage);

        /**
         * 评优——文章
         *
         * @param myScore     当前评分，"good"表示已点赞
         * @param archiveId   文章id
         */
        public abstract void requestPresenterScoreData(String myScore, String archiveId);

    }
}
