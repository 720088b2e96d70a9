/*
 * Defines the view, model and presenter roles for the activity favorites tab: the presenter asks
 * the model for a page, and the model answers through OnDataCallback with a failure, a list of
 * rows or a no-more message, which the presenter passes on to the matching View method.
 */
package com.obtetix.mindcherish.ui.my.favorite.tab.activity;

import com.obtetix.mindcherish.base.BaseModel;
import com.obtetix.mindcherish.base.BasePresenter;
import com.obtetix.mindcherish.base.BaseView;
import com.obtetix.mindcherish.bean.FavoriteListBean2;

import java.util.List;

public interface FavoriteActivityTabContract {
    interface View extends BaseView {
        //错误
        void setError(String msg);

        //数据
        void setData(List<FavoriteListBean2.DataBean.RowsBean> data);

        //没有更多
        void setNoMore(String msg);
    }

    interface Model extends BaseModel {
        /**
         * titles is the category key and page counts from 1.
         */
        void requestData(String titles,String timeOrNo,int page);

        void setOnDataCallback(OnDataCallback onDataCallback);

        interface OnDataCallback {
            void onFailure(String failureMsg);

            void onSuccess(List<FavoriteListBean2.DataBean.RowsBean> data);

            void onNoMore(String msg);
        }
    }

    abstract class Presenter<V extends View, M extends Model> extends BasePresenter<V, M> {
        public abstract void requestPresenterData(String titles,String timeOrNo,int page);
    }
}
