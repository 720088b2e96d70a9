/*
 * Defines the contract for the course tab. It has two independent loads, a label-based row list
 * and a banner list. Both loads report through a single OnDataCallback with separate success and
 * failure methods, so the presenter can route each result to the matching view method. The
 * presenter exposes one request method for each load.
 */
package com.obtetix.mindcherish.ui.classroom.tab.course;

import com.obtetix.mindcherish.base.BaseModel;
import com.obtetix.mindcherish.base.BasePresenter;
import com.obtetix.mindcherish.base.BaseView;
import com.obtetix.mindcherish.bean.bean2.home.HomeArticleLabelListBean;
import com.obtetix.mindcherish.bean.bean2.home.HomeRecomdBannerBean;

import java.util.List;

public interface ClassRoomCourseContract {

    interface View extends BaseView {
        void setData(List<HomeArticleLabelListBean.DataBean.RowsBean> dataList);

        void setDataFailure(String error);

        void setBannerData(List<HomeRecomdBannerBean.DataBean.RowsBean> dataList);

        void setBannerFailure(String error);

        /**
         * Unlike the callback's onNoMore, which carries no data, this method receives a row list.
         */
        void setNoMoreData(List<HomeArticleLabelListBean.DataBean.RowsBean> dataList);
    }

    interface Model extends BaseModel {

        void requestData();

        void requestBannerData();

        interface OnDataCallback {
            void onSuccess(List<HomeArticleLabelListBean.DataBean.RowsBean> dataList);

            void onFailure(String error);

            void onError(String error);

            /**
             * Takes no arguments, unlike the other outcomes here.
             */
            void onNoMore();

            void onBannerSuccess(List<HomeRecomdBannerBean.DataBean.RowsBean> dataList);

            void onBannerFailure(String error);
        }

        void setOnDataCallback(OnDataCallback onDataCallback);
    }

    abstract class Presenter<V extends View, M extends Model> extends BasePresenter<V, M> {

        public abstract void requestPresenterData();

        public abstract void requestBannerData();
    }
}
