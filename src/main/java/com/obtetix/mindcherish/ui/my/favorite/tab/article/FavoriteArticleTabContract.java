/*
 * Declares the MVP contract for the favorite-article list. The view receives a page of rows, an
 * error or a no-more signal. The model fetches a page by titles, tag and page number and reports
 * back through OnDataCallback. The presenter turns a page request into a model call.
 */
package com.obtetix.mindcherish.ui.my.favorite.tab.article;

import com.obtetix.mindcherish.base.BaseModel;
import com.obtetix.mindcherish.base.BasePresenter;
import com.obtetix.mindcherish.base.BaseView;
import com.obtetix.mindcherish.bean.FavoriteListBean2;

import java.util.List;

public interface FavoriteArticleTabContract {

    /**
     * View 要实现的方法
     */
    interface View extends BaseView {
        void setData(List<FavoriteListBean2.DataBean.RowsBean> data );
        void setError(String msg);
        void setNoMore(String msg);
    }


    /**
     * Model层，网络请求的结果通过 OnDataCallback 回调
     */
    interface Model extends BaseModel {

        void requestData(String titles, String tag,int page);

        /**
         * The presenter forwards onSuccess, onFailure and onNoMore to the view's setData, setError
         * and setNoMore.
         */
        interface OnDataCallback {

            void onSuccess(List<FavoriteListBean2.DataBean.RowsBean> data);
            void onFailure(String msg);
            void onNoMore(String msg);
        }

        void setOnDataCallback(FavoriteArticleTabContract.Model.OnDataCallback onDataCallback);
    }

    /**
     * 业务逻辑
     */
    abstract class Presenter<V extends View, M extends Model> extends BasePresenter<V, M> {
        public abstract void requestPresenterData( String titles, String tag,int page) ;
    }


}
