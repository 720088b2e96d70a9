package com.obtetix.mindcherish.ui.classroom.tab.activity;

import com.obtetix.mindcherish.base.BaseModel;
import com.obtetix.mindcherish.base.BasePresenter;
import com.obtetix.mindcherish.base.BaseView;
import com.obtetix.mindcherish.bean.bean2.home.HomeArticleLabelListBean;
import com.obtetix.mindcherish.bean.bean2.home.HomeRecomdBannerBean;

import java.util.List;

/**
 * Contract for the activity tab: list data and banner data load separately and report success or
 * failure on their own.
 */
public interface ClassRoomActivityContract {
    interface View extends BaseView {

        void setData(List<HomeArticleLabelListBean.DataBean.RowsBean> data);
        void setDataFailure(String msg);
        /**
         * Signals that paging has reached the end, separate from an error.
         */
        void setNoMoreData();

        void setBannerData(List<HomeRecomdBannerBean.DataBean.RowsBean> data);
        void setBannerFailure(String msg);
    }

    abstract class Presenter<V extends View, M extends Model> extends BasePresenter<V, M> {
        public abstract void requestPresenterData();
        public abstract void requestBannerData();
    }

    interface Model extends BaseModel {
        void requestData();
        void requestBannerData();
        interface OnDataCallback {
            void onSuccess(List<HomeArticleLabelListBean.DataBean.RowsBean> data);
            void onNoMore();
            void onFailure(String msg);
            /**
             * onFailure and onError are distinct outcomes; an implementation chooses which
             * applies.
             */
            void onError(String msg);


            /**
             * Banner results use their own callbacks, so a banner failure does not affect the list
             * state.
             */
            void onBannerSuccess(List<HomeRecomdBannerBean.DataBean.RowsBean> data);
            void onBannerFailure(String msg);
        }

        void setOnDataCallback(OnDataCallback onDataCallback);
    }


}
