/*
 * Declares the three roles of a paged article list that can have a banner header. The presenter
 * asks the model for a page or for the banner. The model reports each outcome through
 * OnDataCallback, and the presenter passes it on to the matching View method.
 */
package com.obtetix.mindcherish.ui.home.tab.article.list;

import com.obtetix.mindcherish.base.BaseModel;
import com.obtetix.mindcherish.base.BasePresenter;
import com.obtetix.mindcherish.base.BaseView;
import com.obtetix.mindcherish.bean.bean2.BannerBean2;
import com.obtetix.mindcherish.bean.bean2.create.CreateArticleBean;

import java.util.List;

public interface HomeArticleListContract {

    interface Model extends BaseModel {
        /**
         * The shown model sends the first argument as the page number. The fragment starts it at 1
         * and raises it by one for each load-more.
         */
        void requestData(int max,String id);

        void requestBannerData();

        /**
         * The reply handlers call this callback directly, so it must be set before any reply
         * arrives. The presenter sets it again before each request.
         */
        void setOnDataCallback(OnDataCallback onDataCallback);

        interface OnDataCallback {
            /**
             * 数据请求
             * @param data
             */
            void onSuccess(int max,List<CreateArticleBean.DataBean.RowsBean> data);

            /**
             * Called when the server reports that there are no further rows, with the server's
             * message.
             */
            void onNoMore(String failureMsg);
            /**
             * 数据请求失败，如网络断开等
             * @param failureMsg : 请求失败的信息
             */
            void onFailure(String failureMsg);

            /**
             * 请求出错
             * @param errorMsg
             */
            void onError(String errorMsg);

            /**
             * The banner counterpart of onFailure, used when the banner request fails or is
             * rejected.
             */
            void onBannerFailure(String failureMsg);


            void onBannerSuccess(List<BannerBean2.BannerData.BannerRows> data);
        }
    }

    interface View extends BaseView {
        void setData(List<CreateArticleBean.DataBean.RowsBean> data);

        /**
         * 加载数据失败
         *
         * @param failureMsg
         */
        void setDataFailure(String failureMsg);


        /**
         * Called when the server says there are no more rows. The view must handle both the first
         * page and later pages.
         */
        void setNoMoreData(String failureMsg);
        void setBannerData(List<BannerBean2.BannerData.BannerRows> data);

        /**
         * 加载数据失败
         *
         * @param failureMsg
         */
        void setBannerDataFailure(String failureMsg);
    }

    /**
     * Each request method must set the model's callback before it starts the request.
     */
    abstract class Presenter<V extends View, M extends Model> extends BasePresenter<V, M> {
        public abstract void requestPresenterData(int max, String id);

        public abstract void requestPresenterBannerData();
    }
}
