/*
 * Defines the pieces of the live classroom screen and how they talk to each other. The presenter
 * asks the model for banner rows and for label rows. The model reports both kinds of result
 * through the one OnDataCallback given to setOnDataCallback. The presenter then hands the outcome
 * to the View. Label results arrive as success, failure, error or no-more, and banner results as
 * success or failure.
 */
package com.obtetix.mindcherish.ui.classroom.tab.live;

import com.obtetix.mindcherish.base.BaseModel;
import com.obtetix.mindcherish.base.BasePresenter;
import com.obtetix.mindcherish.base.BaseView;
import com.obtetix.mindcherish.bean.bean2.home.HomeArticleLabelListBean;
import com.obtetix.mindcherish.bean.bean2.home.HomeRecomdBannerBean;

import java.util.List;

public interface ClassRoomLiveContract {
    interface Model extends BaseModel {
        interface OnDataCallback {
            void onSuccess(List<HomeArticleLabelListBean.DataBean.RowsBean> data);

            void onFailure(String failureMsg);

            void onError(String errorMsg);

            void onNoMore();

            void onBannerSuccess(List<HomeRecomdBannerBean.DataBean.RowsBean> bannerList);

            void onBannerFailure(String errorMsg);
        }

        void requestBannerData();

        void requestData();

        void setOnDataCallback(OnDataCallback onDataCallback);
    }

    interface View extends BaseView {
        void setData(List<HomeArticleLabelListBean.DataBean.RowsBean> data);

        void setDataFailure(String failureMsg);

        /**
         * The fragment handles this list exactly as it handles setData, except that it skips the
         * tab-id lookup.
         */
        void setNoMoreData(List<HomeArticleLabelListBean.DataBean.RowsBean> data);

        void setBannerData(List<HomeRecomdBannerBean.DataBean.RowsBean> rowsBeanList);

        void setBannerFailure(String errorMsg);
    }

    /**
     * Ties a presenter to a concrete View and Model pair, so subclasses reach both without casts.
     */
    abstract class Presenter<V extends View, M extends Model> extends BasePresenter<V, M> {
        public abstract void requestPresenterData();

        public abstract void requestBannerData();
    }
}
