/*
 * Declares the view, model and presenter roles for one paged list of favorite rows. The presenter
 * asks the model for a page, and the model answers through its callback with rows, a failure
 * message or a no-more-results message. The presenter then relays that answer to the matching view
 * method.
 */
package com.obtetix.mindcherish.ui.my.favorite.tab.fastnews;

import com.obtetix.mindcherish.base.BaseModel;
import com.obtetix.mindcherish.base.BasePresenter;
import com.obtetix.mindcherish.base.BaseView;
import com.obtetix.mindcherish.bean.FavoriteListBean2;

import java.util.List;

public interface FavoriteFastNewsTabContract {
    interface View extends BaseView {
        void setData(List<FavoriteListBean2.DataBean.RowsBean> favoriteListBean);
        void setError(String failureMsg);
        void setNoMore(String msg);
    }

    interface Model extends BaseModel {
        /**
         * Page numbers start at 1, and the answer arrives only through the callback given to
         * setOnDataCallback, which therefore has to be set first.
         */
        void requestData(String title,String tag, int page);
        void setOnDataCallback(OnDataCallback onDataCallback);

        interface OnDataCallback {
            void onSuccess(List<FavoriteListBean2.DataBean.RowsBean> favoriteListBean);
            void onFailure(String failureMsg);
            void onNoMore(String msg);
        }
    }

    abstract class Presenter<V extends View, M extends Model> extends BasePresenter<V, M> {
        public abstract void requestPresenterData(String title,String tag, int page);
    }
}
