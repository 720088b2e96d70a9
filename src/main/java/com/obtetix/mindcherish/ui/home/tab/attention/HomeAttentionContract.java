/*
 * Defines the three roles of a Model-View-Presenter screen for an attention feed, with
 * recommendation lists, visits, user info, scores and follow or add actions. A presenter typed on
 * a View and a Model exposes request methods that mirror the model's request methods. The model
 * hands each outcome to the single OnDataCallback registered through setOnDataCallback, which has
 * a success and a failure method per request. The view is the receiving end, with one setter per
 * result and one per error message. Each request therefore yields a separate success or failure
 * callback rather than a return value.
 */
package com.obtetix.mindcherish.ui.home.tab.attention;

import com.obtetix.mindcherish.base.BaseModel;
import com.obtetix.mindcherish.base.BasePresenter;
import com.obtetix.mindcherish.base.BaseView;
import com.obtetix.mindcherish.bean.bean2.home.BatchRecomdListsBean;
import com.obtetix.mindcherish.bean.bean2.home.FeedVisitsBean;
import com.obtetix.mindcherish.bean.bean2.home.HomeAttentionBean;
import com.obtetix.mindcherish.bean.bean2.home.HomeAttentionNewClassifyBean;
import com.obtetix.mindcherish.bean.bean2.home.HomeAttentionNewUserBean;
import com.obtetix.mindcherish.bean.bean2.home.HomeAttentionResultBean;
import com.obtetix.mindcherish.bean.bean2.my.UserGetBean;

import java.util.List;

public interface HomeAttentionContract {

    /**
     * Receiving side of the contract: each method takes already-unwrapped data, a result code or
     * an error message, so implementations only render and do no parsing.
     */
    interface View extends BaseView {
        /**
         * Takes HomeAttentionResultBean items, while the model reports HomeAttentionBean rows, so
         * whatever connects the two must convert the rows before calling this.
         */
        void setFeedListsData(String attentionLastId, List<HomeAttentionResultBean> homeAttentionResultBeans);
        void setBatchRecomdListsData(List<BatchRecomdListsBean.DataBean.RowsBean> rowsBeanList);
        void setFeedVisitsData(List<FeedVisitsBean.DataBean> dataBeanList);
        /**
         * The four add-type actions report success only as an int code, so telling outcomes apart
         * is left to the view.
         */
        void setAddClassifyData(int code);

        void setNewUserAttentionData(List<HomeAttentionNewUserBean.DataBean.RowsBean> rowsBeanList);
        void setNewClassifyAttentionData(List<HomeAttentionNewClassifyBean.DataBean.RowsBean> rowsBeanList);
        void setAddFriendData(int code);
        void setAddAttentionData(int code);
        void setUserGetData(UserGetBean.DataBean dataBean);


        void setScoreData(String attentionScore);
        /**
         * Receives the flag passed to OnDataCallback.onNoMore, which has no matching request
         * method here and can follow from any request.
         */
        void setNoMore(String noRefreshFlag);
        void setError(String message);
        void setAddClassifyErrorData(String message);
        void setAddFriendErrorData(String message);
        void setAddAttentionErrorData(String message);
        void setFeedVisitsFailure(String message);
        void setScoreErrorData(String message);
        void setNewUserAttentionFailureData(String message);
        void setNewClassifyAttentionFailureData(String message);
        void setUserGetFailureData(String message);
        void setBatchRecomdListsFailure(String message);
    }

    /**
     * Every request method returns void, and results arrive only through the callback set by
     * setOnDataCallback.
     */
    interface Model extends BaseModel {
        void setOnDataCallback(OnDataCallback callback);
        void requestUserGetData();
        /**
         * The recommendation rows, visit list and flag go in with the request and come back
         * unchanged in shape through onFeedListsSuccess. Callers can therefore merge them with the
         * fetched page without keeping their own copy.
         */
        void requestFeedListsData(int attentionPage, String attentionLastId, List<BatchRecomdListsBean.DataBean.RowsBean> rowsBeanList,
                                  List<FeedVisitsBean.DataBean> dataBeanList, int flag);
        void requestFeedVisitsData(int flag);
        void requestBatchRecomdListsData(int flag);
        void requestAddClassifyData(int classifyId, String userId);
        void requestNewUserAttentionData(int page, int limit);
        void requestNewClassifyAttentionData(int page);
        void requestAddFriendData(final int regUserId, final String userId);
        void requestAddAttentionData(final int regUserId, final String userId);
        void requestScoreData(String time, String id);


        /**
         * A single callback instance receives every request's outcome, so one implementation must
         * handle all pairs below.
         */
        public interface OnDataCallback {
            /**
             * Adds a count next to the page rows and echoes the caller's flag, so the receiver
             * knows which load triggered this result.
             */
            void onFeedListsSuccess(List<HomeAttentionBean.DataBean.RowsBean>  homeAttentionBeanList,
                                    int count, List<BatchRecomdListsBean.DataBean.RowsBean> rowsBeanList,
                                    List<FeedVisitsBean.DataBean> dataBeanList, int flag);
            void onFeedListsFailure(String message);
            void onBatchRecomdListsSuccess(List<BatchRecomdListsBean.DataBean.RowsBean> list);
            void onBatchRecomdListsFailure(String message);
            void onFeedVisitsSuccess(List<FeedVisitsBean.DataBean> dataBeanList);
            void onFeedVisitsFailure(String message);

            void onAddClassifySuccess(int code);
            void onAddClassifyFailure(String message);

            void onNewUserAttentionSuccess(List<HomeAttentionNewUserBean.DataBean.RowsBean> rowsBeanList);
            void onNewUserAttentionFailure(String message);

            void onNewClassifyAttentionSuccess(List<HomeAttentionNewClassifyBean.DataBean.RowsBean> rowsBeanList);
            void onNewClassifyAttentionFailure(String message);

            void onAddFriendSuccess(int code);
            void onAddFriendFailure(String message);

            void onAddAttentionSuccess(int code);
            void onAddAttentionFailure(String message);

            void onUserGetSuccess(UserGetBean.DataBean dataBean);
            void onUserGetFailure(String message);

            void onScoreSuccess(String score);
            void onScoreFailure(String message);
            void onNoMore(String noRefreshFlag);
        }
    }

    /**
     * Generic on both collaborators so that subclasses get typed access to the concrete View and
     * Model through BasePresenter.
     */
    abstract class Presenter<V extends View, M extends Model> extends BasePresenter<V, M> {
        public abstract void requestUserGetData();
        public abstract void requestFeedListsData(int attentionPage, String attentionLastId, List<BatchRecomdListsBean.DataBean.RowsBean> rowsBeanList,
                                                  List<FeedVisitsBean.DataBean> dataBeanList, int flag);
        public abstract void requestFeedVisitsData(int flag);
        public abstract void requestBatchRecomdListsData(int flag);
        public abstract void requestPresenterAddClassifyData(int classifyId, String userId);
        public abstract void requestPresenterNewUserAttentionData(int page, int limit);
        public abstract void requestPresenterNewClassifyAttentionData(int page);
        public abstract void requestPresenterAddFriendData(final int regUserId, final String userId);
        public abstract void requestPresenterAddAttentionData(final int regUserId, final String userId);
        /**
         * The time and id strings pass through to Model.requestScoreData, and the result arrives
         * as a String score.
         */
        public abstract void requestPresenterScoreData(String time, String id);
    }
}
