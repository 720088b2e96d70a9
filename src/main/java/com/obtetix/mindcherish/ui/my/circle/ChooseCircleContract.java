/*
 * Declares the three roles of the circle-list screen as nested types: the View setters the
 * activity implements, the Model that sends requests, and an abstract Presenter with one request
 * method per Model request. Three data sets run through it: search ("choose") results paged by
 * user, page, key and tag; joined circles paged by user and page and carrying the created list;
 * and created circles fetched by user id alone. OnDataCallback gives the Model a way to report
 * each outcome: success, failure and no more for each set, plus a general onError. Its callbacks
 * match the View setters by name except onError. onChooseCircleSuccess also reports the page, and
 * onJoinCircleSuccess also reports the page, created list and search key, which the matching View
 * setters do not take.
 */
package com.obtetix.mindcherish.ui.my.circle;

import com.obtetix.mindcherish.base.BaseModel;
import com.obtetix.mindcherish.base.BasePresenter;
import com.obtetix.mindcherish.base.BaseView;
import com.obtetix.mindcherish.bean.bean2.buy.BuyCircleBean;
import com.obtetix.mindcherish.bean.bean2.circle.ChooseCircleBean;

import java.util.List;

/**
 * 加入的圈子列表Contract
 */
public interface ChooseCircleContract {
    interface View extends BaseView {// 由于在Activity中调用的方法。用来改变视图显示.

        // 选择圈子数据
        void setChooseCircleData(List<ChooseCircleBean.DataBean.RowsBean> rowsBeanList);

        void setChooseCircleDataFailure(String msg);

        void setChooseNoMore(String msg);

        // 加入的圈子数据
        void setJoinCircleData(List<BuyCircleBean.DataBean.RowsBean> rowsBeanList);

        /**
         * The list beside msg is the created-circles list; the activity appends it on a first-page
         * failure so those circles still show.
         */
        void setJoinCircleDataFailure(String msg,List<BuyCircleBean.DataBean.RowsBean> rowsBeanList);

        // 我创建的圈子数据
        void setMyCreateCircleData(List<BuyCircleBean.DataBean.RowsBean> rowsBeanList);

        void setMyCreateCircleDataFailure(String msg);

        /**
         * Also receives a created-circles list; on page 1 the activity rebuilds the view from it
         * for type "1".
         */
        void setNoMore(String msg,List<BuyCircleBean.DataBean.RowsBean> rowsBeanList);
    }

    interface Model extends BaseModel { // 由Activity中的事件进行调用，进行网络请求，数据解析等。

        /**
         * Sets the receiver of every OnDataCallback result this Model reports.
         */
        void setOnDataCallback(OnDataCallback onDataCallback);

        /** 获取选择的圈子数据 */
        void requestChooseCircleData(String userId,int page,String searchKey,String tag);

        /** 获取加入的圈子数据 */
        void requestJoinCircleData(String userId,int page,List<BuyCircleBean.DataBean.RowsBean> myCreateData);

        /** 获取我创建的圈子数据 */
        void requestMyCreateCircleData(String userId);


        interface OnDataCallback { // 数据的回调，主要在Model中进行数据解析完成后，回调到Presenter层。

            // 选择圈子数据
            void onChooseCircleSuccess(List<ChooseCircleBean.DataBean.RowsBean> rowsBeanList,int page);

            void onChooseFailure(String msg);

            void onChooseNoMore(String msg);

            // 加入的圈子数据
            void onJoinCircleSuccess(List<BuyCircleBean.DataBean.RowsBean> rowsBeanList, int page, List<BuyCircleBean.DataBean.RowsBean> myCreateData, String searchKey);

            /**
             * Carries a created-circles list along with the message, matching the View's
             * setJoinCircleDataFailure.
             */
            void onJoinFailure(String msg,List<BuyCircleBean.DataBean.RowsBean> rowsBeanList);

            // 我创建的圈子数据
            void onMyCreateCircleSuccess(List<BuyCircleBean.DataBean.RowsBean> rowsBeanList);

            void onMyCreateFailure(String msg);

            void onNoMore(String msg,List<BuyCircleBean.DataBean.RowsBean> rowsBeanList);

            /**
             * The only callback with no matching View method.
             */
            void onError(String error);
        }
    }

    /**
     * 在Presenter层会把请求判断等逻辑放在该处，通过调用Model类完成数据的解析，
     * 然后把结果反馈个View。Model类和View类都是通过Presenter这个中介进行联系，两者并不存在任何联系
     */
    abstract class Presenter<V extends View, M extends Model> extends BasePresenter<V, M> {

        /** 请求选择的圈子数据 */
        public abstract void requestPresenterChooseCircleData(String userId,int page,String searchKey,String tag);

        /** 请求加入的圈子数据 */
        public abstract void requestPresenterJoinCircleData(String userId,int page,List<BuyCircleBean.DataBean.RowsBean> myCreateData);

        /** 请求我创建的圈子数据 */
        public abstract void requestPresenterMyCreateCircleData(String userId);
    }
}
