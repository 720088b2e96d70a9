/*
 * MVP contract for two independent lists on one screen: hot recommended circles, keyed by a
 * circleFlag string, and circle dynamics, keyed by an int. Each is requested through the Presenter
 * and Model and answered through one shared OnDataCallback.
 */
package com.obtetix.mindcherish.activity.circle.contract;

import com.obtetix.mindcherish.activity.circle.bean.FindCircleListsBean;
import com.obtetix.mindcherish.activity.circle.bean.FindDynamicCircleBean;
import com.obtetix.mindcherish.base.BaseModel;
import com.obtetix.mindcherish.base.BasePresenter;
import com.obtetix.mindcherish.base.BaseView;

import java.util.List;

public interface FindCircleHotRecomdContract {
    /**
     * Both requests report to the same callback, which has a single onFailure, so a failure
     * message does not say which of the two requests failed.
     */
    interface Model extends BaseModel {
        /**
         * 请求热门圈子推荐列表数据。
         */
        void requestHotCircleRecomdListsData(String circleFlag);

        /**
         * 请求圈子动态列表数据。
         */
        public void requestCircleDynamicListsData(final int circleDynamicCompleted);

        /**
         * 数据获取成功或失败的回调。
         */
        interface OnDataCallback {
            // 圈子列表数据获取成功
            void onHotCircleRecomdListsSuccess(List<FindCircleListsBean.DataBean.RowsBean> circleList);

            // 圈子动态列表数据获取成功
            void onCircleDynamicListsSuccess(List<FindDynamicCircleBean.DataBean.RowsBean> circleList);
            // 数据获取失败
            void onFailure(String msg);
        }

        void setDataReceivedCallback(OnDataCallback callback);
    }

    /**
     * setError takes no parameters and serves both lists, so the View cannot tell from this call
     * which list failed.
     */
    interface View extends BaseView {
        /**
         * 设置圈子推荐列表的列表数据。
         */
        void setHotCircleRecomdListsData(List<FindCircleListsBean.DataBean.RowsBean> circleList);

        /**
         * 设置圈子动态列表的列表数据。
         */
        void setCircleDynamicListsData(List<FindDynamicCircleBean.DataBean.RowsBean> circleList);

        /**
         * 列表请求失败显示错误界面。
         */
        void setError();
    }

    abstract class Presenter<V extends View, M extends Model> extends BasePresenter<V,M> {
        /**
         * 请求热门圈推荐列表数据。
         */
        public abstract void requestHotCircleRecomdListsData(String circleFlag);

        /**
         * 请求圈子动态列表数据 。
         */
        public abstract void requestCircleDynamicListsData(final int circleDynamicCompleted);
    }
}
