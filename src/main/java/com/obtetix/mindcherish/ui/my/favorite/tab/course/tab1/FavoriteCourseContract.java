/*
 * Declares the three roles for the paged favourite-course list: the view takes rows, an error or a
 * no-more notice; the model fetches one page and reports through OnDataCallback; the presenter
 * turns a view request into a model call, with results flowing back from model to callback to
 * view.
 */
package com.obtetix.mindcherish.ui.my.favorite.tab.course.tab1;

import com.obtetix.mindcherish.base.BaseModel;
import com.obtetix.mindcherish.base.BasePresenter;
import com.obtetix.mindcherish.base.BaseView;
import com.obtetix.mindcherish.bean.FavoriteListBean2;

import java.util.List;

public interface FavoriteCourseContract {

    interface View extends BaseView {

        public void setData(List<FavoriteListBean2.DataBean.RowsBean> data);

        void setError(String msg);

        void setNoMore(String msg);
    }

    interface Model extends BaseModel {

        /**
         * The callers shown start page at 1; setOnDataCallback must be called first, because
         * results reach only that callback.
         */
        public void requestData(int tabPos, String titles, String tag, int page);

        void setOnDataCallback(OnDataCallback onDataCallback);

        interface OnDataCallback {

            public void onSuccess(List<FavoriteListBean2.DataBean.RowsBean> data);

            public void onFailure(String failureMsg);

            void onNoMore(String msg);
        }

    }

    public abstract class Presenter<V extends View, M extends Model> extends BasePresenter<V, M> {

        public abstract void requestPresenterData(int tabPos, String titles, String tag, int page);

    }

}
