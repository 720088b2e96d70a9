/*
 * Declares the three roles of the favorites list screen. The view receives rows, an error message
 * or an end-of-data signal. The model fetches one page and reports back through a single
 * registered callback, and the presenter passes requests from the view to the model. Each request
 * carries the tab position, title text, tag and page number.
 */
package com.obtetix.mindcherish.ui.my.favorite.tab.course.tab2;

import com.obtetix.mindcherish.base.BaseModel;
import com.obtetix.mindcherish.base.BasePresenter;
import com.obtetix.mindcherish.base.BaseView;
import com.obtetix.mindcherish.bean.FavoriteListBean2;

import java.util.List;

public interface FavoriteCollectionContract {
    abstract class Presenter<V extends View, M extends Model> extends BasePresenter<V, M> {
        public abstract void requestPresenterData(int tabPos, String titles,String tag, int page);
    }


    interface Model extends BaseModel {
        public void setOnDataCallback(OnDataCallback onDataCallback);

        public void requestData(int tabPos, String titles,String tag, int page);

        /**
         * Results of one request arrive through these three methods, which the presenter forwards
         * to the matching view methods.
         */
        public interface OnDataCallback {
            public void onSuccess(List<FavoriteListBean2.DataBean.RowsBean> data);

            public void onFailure(String failureMsg);

            public void onNoMore(String msg);
        }
    }

    interface View extends BaseView {
        public void setData(List<FavoriteListBean2.DataBean.RowsBean> data);

        public void setError(String msg);

        public void setNoMore(String msg);
    }
}
