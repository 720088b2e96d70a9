/*
 * MVP contract for a user's circle list, paged by an int and filtered by userId and role. The
 * Model reports a page with its total, a no-more-data total, or a failure through OnDataCallback,
 * and the View has a matching method for each outcome.
 */
package com.obtetix.mindcherish.activity.circle.contract;

import com.obtetix.mindcherish.activity.my.bean.CircleUserBean;
import com.obtetix.mindcherish.base.BaseModel;
import com.obtetix.mindcherish.base.BasePresenter;
import com.obtetix.mindcherish.base.BaseView;

import java.util.List;

public interface MyCircleContract {
    /**
     * The Model method is named requestData and the Presenter method requestCircleUserCirclesData,
     * but both take the same three parameters in the same order.
     */
    interface Model extends BaseModel {
        /**
         * 请求数据。
         */
        void requestData(final int circleCompleted, final String userId, final String role);

        /**
         * 数据获取成功或失败的回调。
         */
        interface OnDataCallback {
            // 数据获取成功
            void onSuccess(List<CircleUserBean.DataBean.RowsBean> CircleList, int total);
            // 请求成功但没有更多数据
            public void onSuccessNoMoreData(int total);
            // 数据获取失败
            void onFailure(String msg);
        }

        void setDataReceivedCallback(OnDataCallback callback);
    }

    interface View extends BaseView {
        /**
         * 设置我的圈子列表的列表数据。
         */
        void setCircleUserCirclesData(List<CircleUserBean.DataBean.RowsBean> CircleList, int total);
        /**
         * 没有更多数据。
         */
        void setNoMoreData(int total);
        /**
         * 列表请求失败显示错误界面。
         */
        void setError();
    }

    abstract class Presenter<V extends View,M extends Model> extends BasePresenter<V,M> {
        /**
         * 请求数据 。
         */
        public abstract void requestCircleUserCirclesData(final int circleCompleted, final String userId, final String role);
    }
}
