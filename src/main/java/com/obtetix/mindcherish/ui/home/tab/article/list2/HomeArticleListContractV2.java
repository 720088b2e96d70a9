/*
 * Defines the contract between the home article list screen, its model and its presenter. The
 * model reports every request outcome through one OnDataCallback, the presenter implements the two
 * abstract request methods, and the view receives banner rows, article rows, failure messages and
 * an end-of-list message. Banner results and article-page results use separate success and failure
 * methods, so a failed banner can be handled apart from a failed page.
 */
package com.obtetix.mindcherish.ui.home.tab.article.list2;

import com.obtetix.mindcherish.base.BaseModel;
import com.obtetix.mindcherish.base.BasePresenter;
import com.obtetix.mindcherish.base.BaseView;
import com.obtetix.mindcherish.bean.bean2.BannerBean2;

import java.util.List;

public interface HomeArticleListContractV2 {
    interface View extends BaseView{
        void setBannerData(List<BannerBean2.BannerData.BannerRows> data);

        void setBannerDataFailure(String failureMsg);

        void setData(List<CreateArticleBeanV2.DataBean.RowsBean> data);

        void setDataFailure(String failureMsg);

        void setNoMoreData(String failureMsg);
    }

    interface Model extends BaseModel {

        /**
         * The model keeps one callback, which must be set through setOnDataCallback before a
         * request's response arrives, because the model calls it directly on every outcome.
         */
        interface OnDataCallback{
            //请求成功
            void onSuccess(int page, List<CreateArticleBeanV2.DataBean.RowsBean> data);

            //请求轮播图成功
            void onBannerSuccess(List<BannerBean2.BannerData.BannerRows> data);

            //加载完毕，已经没数据了
            void onNoMore(String failureMsg);

            //请求失败
            void onFailure(String failureMsg);

            //请求轮播图请求失败
            void onBannerFailure(String failureMsg);

            void onError(String errorMsg);
        }

        void setOnDataCallback(OnDataCallback onDataCallback);

        /**
         * page is 1-based; the fragment starts at 1 and raises it by one for each load-more.
         */
        void requestData(int page,String labelId);

        void requestBannerData();

    }

    abstract class Presenter<V extends View, M extends Model> extends BasePresenter<V, M> {

        public abstract void requestPresenterData(int page,String labelId);

        public abstract void requestPresenterBannerData();
    }

}
