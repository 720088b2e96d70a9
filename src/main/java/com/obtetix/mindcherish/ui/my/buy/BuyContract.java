/*
 * Contracts for the purchase-count screen. The view asks the presenter, the presenter registers as
 * the model's OnDataCallback and calls requestCountData, and the model reports back through that
 * callback. The presenter then forwards the result to setCountData or setCountDataFailure.
 */
package com.obtetix.mindcherish.ui.my.buy;

import com.obtetix.mindcherish.base.BaseModel;
import com.obtetix.mindcherish.base.BasePresenter;
import com.obtetix.mindcherish.base.BaseView;
import com.obtetix.mindcherish.bean.bean2.CreateCountBean;

import java.util.List;

public interface BuyContract {

    /**
     * setOnDataCallback must be called before requestCountData so that the results have a
     * receiver.
     */
    interface Model extends BaseModel {

        /**
         * 请求列表数据
         */
        void requestCountData();

        /**
         * 回调
         */
        interface OnDataCallback {
            /**
             * Receives the raw category list from a successful response whose code is 0.
             */
            void onCountSuccess(List<CreateCountBean.DataBean> data);

            void onError(String errorMsg);

            void onFailure(String failureMsg);
        }

        /**
         * 初始化监听器
         *
         * @param onDataCallback 监听回调
         */
        void setOnDataCallback(OnDataCallback onDataCallback);

    }

    /**
     * Generic over the concrete view and model so subclasses get typed mView and mModel.
     */
    abstract class Presenter<V extends View, M extends Model> extends BasePresenter<V, M> {

        /**
         * 请求列表数据
         */
        public abstract void requestPresenterCountData();

    }

    interface View extends BaseView {

        void setCountData(List<CreateCountBean.DataBean> data);

        void setCountDataFailure(String failureMsg);

    }

}
