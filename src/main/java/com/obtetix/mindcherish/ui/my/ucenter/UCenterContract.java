/*
 * Declares the three roles of the user-center screen. A Presenter subclass, typed by its View and
 * Model, exposes one request method per data item, each taking a user id; the attention check also
 * takes a target user id. The Model's request methods return nothing, so results and failures come
 * back through the OnDataCallback handed to setOnDataCallback. The View then receives data through
 * its set methods. Circle and ustate results have their own failure callbacks and View setters;
 * the other requests share onError, onFailure and setFailureData.
 */
package com.obtetix.mindcherish.ui.my.ucenter;

import com.obtetix.mindcherish.base.BaseModel;
import com.obtetix.mindcherish.base.BasePresenter;
import com.obtetix.mindcherish.base.BaseView;
import com.obtetix.mindcherish.bean.bean2.CreateCountBean;
import com.obtetix.mindcherish.bean.bean2.buy.BuyCircleBean;
import com.obtetix.mindcherish.bean.bean2.my.UserGetAmountBean;
import com.obtetix.mindcherish.bean.bean2.my.UserGetBean;

import java.util.List;

public interface UCenterContract {
    /**
     * Each setter takes an already unwrapped payload, a DataBean or a list of them, rather than
     * the whole response bean.
     */
    interface View extends BaseView {
        void setUserGetData(UserGetBean.DataBean userGetDataBean);

        void setUserGetAmountData(UserGetAmountBean.DataBean userGetAmountData);

        void setUserTagsData(List<UserGetBean.DataBean.ClassifysBean> userTagsData);

        void setHasAttentionData(String hasAttentionData);

        void setFailureData(String failureHintMessage);

        void setCircleData(List<BuyCircleBean.DataBean.RowsBean> circleData);

        void setCircleFailureData(String failureCircleInfo);

        void setCircleAmountData(List<CreateCountBean.DataBean> circleAmountData);

        void setUstateUcenterData(List<CreateCountBean.DataBean> ustateUcenterdata);

        void setUstateUcenterFailure(String ustateUcenterFailure);
    }

    interface Model extends BaseModel {
        void requestUserGetData(String userId);

        void requestUserGetAmountData(String userId);

        void requestUserTagsData(String userId);

        void requestHasAttentionData(String userId, String targetUserId);

        void requestCircleData(String userId);

        void requestCircleAmountData(String userId);

        void requestUstateUcenterData(String userId);

        /**
         * One callback object receives the results of every request kind, so an implementation has
         * to handle all of its methods.
         */
        void setOnDataCallback(OnDataCallback onDataCallback);

        interface OnDataCallback {

            void onUserGetSuccess(UserGetBean.DataBean dataBean);

            void onUserGetAmountSuccess(UserGetAmountBean.DataBean dataBean);

            void onUserTagsSuccess(List<UserGetBean.DataBean.ClassifysBean> dataBeanList);

            void onHasAttentionSuccess(String message);

            /**
             * onError and onFailure both carry only a message string, with nothing telling which
             * request failed, unlike the circle and ustate failure callbacks.
             */
            void onError(String failureHintMessage);

            void onFailure(String failureHintMessage);

            void onCircleSuccess(List<BuyCircleBean.DataBean.RowsBean> circleBeanList);

            void onCircleFailure(String failureCircleInfo);

            void onCircleAmountSuccess(List<CreateCountBean.DataBean> circleAmountDataBean);

            void onUstateUcenterSuccess(List<CreateCountBean.DataBean> ustateUcenterData);

            void onUstateUcenterFailure(String ustateUcenterFailure);
        }
    }

    /**
     * V and M tie a concrete presenter to this contract's View and Model; each abstract method
     * mirrors a Model request with the same parameters.
     */
    abstract class Presenter<V extends View, M extends Model> extends
            BasePresenter<V, M> {
        public abstract void requestPresenterUserGetData(String userId);

        public abstract void requestPresenterUserGetAmountData(String userId);

        public abstract void requestPresenterUserTagsData(String userId);

        public abstract void requestPresenterHasAttentionData(String userId, String targetUserId);

        public abstract void requestPresenterCircleData(String userId);

        public abstract void requestPresenterCircleAmountData(String userId);

        public abstract void requestPresenterUstateUcenterData(String userId);
    }
}
