/*
 * MVP contract for paging through a circle's member list. The Presenter and Model requests take
 * start, length and circle_id. Both return void, so the outcome comes back through the
 * OnDataCallback given to setDataReceivedCallback and then to the View's list, no-more-data or
 * error method.
 */
package com.obtetix.mindcherish.activity.circle.contract;

import com.obtetix.mindcherish.activity.circle.bean.CircleUserListsBean;
import com.obtetix.mindcherish.base.BaseModel;
import com.obtetix.mindcherish.base.BasePresenter;
import com.obtetix.mindcherish.base.BaseView;

import java.util.List;

public interface AtUserContract {
    /**
     * start is an int but length and circle_id are Strings, so a page size is passed as text, e.g.
     * "20".
     */
    interface Model extends BaseModel {
        /**
         * 请求圈子成员列表数据。
         */
        void requestCircleUserListsData(int start, final String length, final String circle_id);

        /**
         * 数据获取成功或失败的回调。
         */
        interface OnDataCallback {
            // 圈子成员列表数据获取成功
            void onCircleUserListsSuccess(List<CircleUserListsBean.DataBean.RowsBean> userList,int total);
            // 请求成功但没有更多数据
            public void onSuccessNoMoreData(int total);
            // 圈子成员列表数据获取失败
            void onFailure(String msg);
        }

        void setDataReceivedCallback(OnDataCallback callback);
    }

    /**
     * Both success paths pass total on. setError takes no message, so onFailure's msg does not
     * reach the View through this interface.
     */
    interface View extends BaseView {
        /**
         * 设置圈子成员列表的列表数据。
         */
        void setCircleUserListsData(List<CircleUserListsBean.DataBean.RowsBean> userList,int total);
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
         * 请求圈子成员列表数据 。
         */
        public abstract void requestCircleUserListsData(int start, final String length, final String circle_id);
    }
}
