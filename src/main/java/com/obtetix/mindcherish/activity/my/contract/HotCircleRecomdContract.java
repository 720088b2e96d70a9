/*
 * Splits a paged list of hot recommended circles into presenter, view and model roles. The
 * presenter and model both take a page p and sid. The model answers through an OnDataCallback
 * registered with setDataReceivedCallback, whose rows, failure and no-more-data methods mirror the
 * view's setters, each carrying p where paging matters.
 */
package com.obtetix.mindcherish.activity.my.contract;

import com.obtetix.mindcherish.activity.circle.bean.FindCircleListsBean;
import com.obtetix.mindcherish.base.BaseModel;
import com.obtetix.mindcherish.base.BasePresenter;
import com.obtetix.mindcherish.base.BaseView;

import java.util.List;

/**
 * @Description 热门圈子推荐协议
 */

public interface HotCircleRecomdContract {

    abstract class Presenter<V extends View, M extends Model> extends BasePresenter<V, M> {
        /**
         * @Observable HotCircleRecomdListsData  请求 热门圈子推荐列表
         * @Params sid p
         */
        public abstract void requestHotCircleRecomdListsData(int p, String sid);
    }

    /*V：View 层的协议类*/
    interface View extends BaseView {

        /**
         * Unlike the model's onFailure(String msg), this takes no message, so any error text is
         * dropped before it reaches the view.
         */
        void setError();

        void setHotCircleRecomdListsData(List<FindCircleListsBean.DataBean.RowsBean> rows, int p);

        void setNoMoreData(int p);
    }

    /*M：Model 接口 ，使用接口的解耦方式 */
    interface Model extends BaseModel {

        interface OnDataCallback {

            void onHotCircleRecomdListsSuccess(List<FindCircleListsBean.DataBean.RowsBean> rows, int p);

            void onFailure(String msg);

            void onSuccessNoMoreData(int p);
        }
        void setDataReceivedCallback(Model.OnDataCallback callback);

        void requestHotCircleRecomdListsData(int p, String sid);
    }
}
