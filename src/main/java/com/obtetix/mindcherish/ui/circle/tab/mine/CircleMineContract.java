/*
 * Defines the three roles of the circle-mine screen: the View receives circle lists and error
 * messages, the Model sends the requests, and the Presenter exposes the same requests to the view.
 * The Model's request methods return nothing, so each outcome comes back through OnDataCallback.
 * The callback has one success method and one failure method per request, plus a no-more signal
 * for joined circles.
 */
package com.obtetix.mindcherish.ui.circle.tab.mine;

import com.obtetix.mindcherish.base.BaseModel;
import com.obtetix.mindcherish.base.BasePresenter;
import com.obtetix.mindcherish.base.BaseView;
import com.obtetix.mindcherish.bean.bean2.buy.BuyCircleBean;
import com.obtetix.mindcherish.bean.bean2.circle.CircleMineResultBean;
import com.obtetix.mindcherish.bean.bean2.circle.RecommendsCircleBean;

import java.util.List;

public interface CircleMineContract {

    /**
     * Each request has a matching data setter and a failure setter. setNoMoreData reports that the
     * joined-circle list has no further pages.
     */
    interface View extends BaseView {
        void setRecommendsCircleData(List<CircleMineResultBean> data);//获取推荐圈子
        void setRecommendsCircleFailure(String msg);
        void setTopCircleData(List<BuyCircleBean.DataBean.RowsBean> data);//我置顶的圈子
        void setTopCircleFailure(String msg);
        void setCreateCircleData(List<BuyCircleBean.DataBean.RowsBean> data);//我创建的圈子
        void setCreateCircleFailure(String msg);
        void setJoinCircleData(List<CircleMineResultBean> data);//我加入的圈子
        void setJoinCircleFailure(String msg);
        void setNoMoreData(String msg);
        void setTopOrOutCircleData(String isTopCircle);
        void setTopOrOutCircleFailure(String msg);

    }

    interface Model extends BaseModel {
        /**
         * Takes the top, created and joined lists the caller has gathered so far;
         * onRecommendsCircleSuccess hands those three lists back alongside the recommendation
         * rows.
         */
        void requestRecommendsCircleData(List<BuyCircleBean.DataBean.RowsBean> top, List<BuyCircleBean.DataBean.RowsBean> create, List<BuyCircleBean.DataBean.RowsBean> join);//获取推荐圈子
        void requestTopCircleData();
        void requestCreateCircleData();//我创建的圈子
        /**
         * page selects the result page and chooseType carries the join filter string chosen on
         * screen.
         */
        void requestJoinCircleData(int page, String chooseType);
        void requestTopOrOutCircleData(String isTopCircle, String id);//退出圈子  置顶圈子
        interface OnDataCallback {
            /**
             * Callback rows are RecommendsCircleBean and BuyCircleBean rows, while the View
             * setters for recommended and joined circles take CircleMineResultBean, so a
             * conversion must happen between callback and view.
             */
            void onRecommendsCircleSuccess(List<RecommendsCircleBean.DataBean.RowsBean> rows,List<BuyCircleBean.DataBean.RowsBean> top, List<BuyCircleBean.DataBean.RowsBean> create, List<BuyCircleBean.DataBean.RowsBean> join);
            void onRecommendsCircleFailure(String msg);
            void onTopCircleSuccess(List<BuyCircleBean.DataBean.RowsBean> rows);
            void onTopCircleFailure(String msg);
            void onCreateCircleSuccess(List<BuyCircleBean.DataBean.RowsBean> rows);
            void onCreateCircleFailure(String msg);
            void onJoinCircleSuccess(int page, String join_status, List<BuyCircleBean.DataBean.RowsBean> rows);
            void onJoinCircleFailure(String msg);
            void onJoinCircleNoMore(String msg);
            void onTopOrOutCircleSuccess(String isTopCircle);
            void onTopOrOutCircleFailure(String msg);
        }

        /**
         * Every request outcome reaches the caller only through the callback registered here.
         */
        void setOnDataCallback(CircleMineContract.Model.OnDataCallback callback);
    }

    abstract class Presenter<V extends View, M extends Model> extends BasePresenter<V, M> {

        /**
         * Mirrors the Model's request methods so the view can ask the presenter instead of the
         * model.
         */
        public abstract void requestRecommendsCircleData(List<BuyCircleBean.DataBean.RowsBean> top, List<BuyCircleBean.DataBean.RowsBean> create, List<BuyCircleBean.DataBean.RowsBean> join);
        public abstract void requestTopCircleData();
        public abstract void requestCreateCircleData();
        public abstract void requestJoinCircleData(int page, String chooseType);
        public abstract void requestTopOrOutCircleData(String isTopCircle, String id);
    }
}
