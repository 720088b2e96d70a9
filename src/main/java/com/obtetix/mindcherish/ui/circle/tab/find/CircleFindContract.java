/*
 * Defines the contract for the circle find screen. The view receives either label rows or a
 * failure message, and either banner rows or a failure message. The presenter exposes one request
 * method for labels and one for banners. The model runs both requests and reports every outcome
 * through a single OnDataCallback, registered with setOnDataCallback before a request starts.
 */
package com.obtetix.mindcherish.ui.circle.tab.find;

import com.obtetix.mindcherish.activity.circle.bean.FindCircleLabelBean;
import com.obtetix.mindcherish.base.BaseModel;
import com.obtetix.mindcherish.base.BasePresenter;
import com.obtetix.mindcherish.base.BaseView;
import com.obtetix.mindcherish.bean.bean2.home.HomeRecomdBannerBean;

import java.util.List;

public interface CircleFindContract {
    interface View extends BaseView {
        void setData(List<FindCircleLabelBean.DataBean.RowsBean> data);

        void setDataFailure(String failureMsg);

        void setBannerData(List<HomeRecomdBannerBean.DataBean.RowsBean> bannerList);

        void setBannerFailure(String failureMsg);
    }

    abstract class Presenter<V extends View, M extends Model> extends BasePresenter<V, M> {
        public abstract void requestPresenterData();
        public abstract void requestBannerData();
    }

    interface Model extends BaseModel {
        void requestData();

        void requestBannerData();

        void setOnDataCallback(OnDataCallback onDataCallback);

        /**
         * Label results arrive through onSuccess, onError or onFailure; banner results arrive only
         * through onBannerSuccess or onBannerFailure.
         */
        interface OnDataCallback {
            void onSuccess(List<FindCircleLabelBean.DataBean.RowsBean> data);

            void onError(String errorMsg);

            void onFailure(String failureMsg);

            void onBannerSuccess(List<HomeRecomdBannerBean.DataBean.RowsBean> bannerList);

            void onBannerFailure(String failureMsg);
        }
    }
}
