/*
 * Declares the MVP contract for the circle screen. The Model requests hot-search words and
 * create-circle data and reports each outcome through the one OnDataCallback it is given. The View
 * has a matching success and failure method for each request. The abstract Presenter, typed to
 * both, exposes the same two requests.
 */
package com.obtetix.mindcherish.ui.qa.tab.qa_circle_class.circle;

import com.obtetix.mindcherish.activity.main.bean.CircleAmountBean;
import com.obtetix.mindcherish.activity.search.bean.PosterHeaderBean;
import com.obtetix.mindcherish.base.BaseModel;
import com.obtetix.mindcherish.base.BasePresenter;
import com.obtetix.mindcherish.base.BaseView;

import java.util.List;

/**
 * 圈子模块的数据接口
 */
public interface CircleContractV1 {

    interface View extends BaseView{

        //设置热搜成功
        void setHotSearchData(List<PosterHeaderBean.DataBean.RowsBean> data);

        //设置热搜失败
        void setHotSearchFailure(String failureMsg);

        //设置创建圈子成功
        void setCreateCircleData(CircleAmountBean.DataBean data);

        //设置创建圈子失败
        void setCreateCircleFailure(String failureMsg);

    }

    interface Model extends BaseModel{

        // 请求热词
        void requestHotSearchData();

        // 请求创建圈子数据
        void requestCreateCircleData();

        void setOnDataCallback(OnDataCallback onDataCallback);

        //回调接口
        interface OnDataCallback {

            /**
             * On success the callback gets the hot-search rows; on failure it gets only a message
             * string, which the View's failure method also takes.
             */
            void onHotSearchSuccess(List<PosterHeaderBean.DataBean.RowsBean> data);

            void onHotSearchFailure(String failureMsg);

            //请求创建圈子
            void onCreateCircleSuccess(CircleAmountBean.DataBean data);

            void onCreateCircleFailure(String failureMsg);

        }
    }

    abstract class Presenter<V extends View, M extends Model> extends BasePresenter<V, M> {

        //请求热搜标签
        public abstract void requestHotSearchData();

        //创建圈子
        public abstract void requestCreateCircleData();
    }
}
