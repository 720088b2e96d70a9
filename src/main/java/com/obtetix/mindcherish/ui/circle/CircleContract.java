/*
 * Defines the three roles of the circle screen. A Model runs two requests and reports their
 * results through a single OnDataCallback, and a View renders those results. A Presenter is bound
 * to both and acts as the model's callback, so each success or failure method on the callback has
 * a matching View setter.
 */
package com.obtetix.mindcherish.ui.circle;

import com.obtetix.mindcherish.activity.main.bean.CircleAmountBean;
import com.obtetix.mindcherish.activity.search.bean.PosterHeaderBean;
import com.obtetix.mindcherish.base.BaseModel;
import com.obtetix.mindcherish.base.BasePresenter;
import com.obtetix.mindcherish.base.BaseView;

import java.util.List;

public interface CircleContract {

    interface Model extends BaseModel {
        void requestCreateCircleData();

        void requestHotSearchData();

        /**
         * Holds one listener for both requests; a later call replaces the earlier one, so every
         * reply goes to whoever registered last.
         */
        void setOnDataCallback(CircleContract.Model.OnDataCallback onDataCallback);

        interface OnDataCallback {
            void onCreateCircleSuccess(CircleAmountBean.DataBean dataBean);

            void onCreateCircleFailure(String msg);

            void onHotSearchSuccess(List<PosterHeaderBean.DataBean.RowsBean> mList);

            void onHotSearchFailure(String msg);
        }

    }

    interface View extends BaseView {
        //设置可配置创建圈子的数据ui
        void setCreateCircleData(CircleAmountBean.DataBean dataBean);

        //设置可配置创建圈子失败的ui
        void setCreateCircleFailure(String msg);

        //可以设置顶部热搜的数据
        void setHotSearchData(List<PosterHeaderBean.DataBean.RowsBean> mList);

        //设置搜索顶部热搜失败
        void setHotSearchFailure(String msg);

    }

    abstract class Presenter<V extends View, M extends Model> extends BasePresenter<V, M> {

        public abstract void requestCreateCircleData();

        public abstract void requestHotSearchData();

    }
}
