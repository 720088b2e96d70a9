/*
 * Defines the three roles behind one favorites list tab. The presenter asks the model for a page,
 * and the model reports back through its callback. The presenter then passes the outcome to the
 * view as data, an error or a no-more signal.
 */
package com.obtetix.mindcherish.ui.my.favorite.tab.topic;

import com.obtetix.mindcherish.base.BaseModel;
import com.obtetix.mindcherish.base.BasePresenter;
import com.obtetix.mindcherish.base.BaseView;
import com.obtetix.mindcherish.bean.FavoriteListBean2;

import java.util.List;

public interface FavoriteTopicTabContract {
    interface View extends BaseView {
        void setData(List<FavoriteListBean2.DataBean.RowsBean> list);

        void setError(String msg);

        void setNoMore(String msg);
    }

    interface Model extends BaseModel {
        void requestData(String title, String tag, int page);

        void setOnDataCallback(OnDataCallback onDataCallback);

        /**
         * Each outcome of a model request calls one of these three methods on the single callback
         * the model holds.
         */
        interface OnDataCallback {
            void onSuccess(List<FavoriteListBean2.DataBean.RowsBean> data);

            void onFailure(String failureMsg);

            void onNoMore(String msg);
        }
    }

    abstract class Presenter<V extends View, M extends Model> extends BasePresenter<V, M> {
        public abstract void requestPresenterData(String title, String tag, int page);
    }
}
