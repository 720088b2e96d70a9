/*
 * Contract for the live favorites tab, which ties together a model, a view and a presenter. The
 * model takes one callback and requests a page. It reports rows, a failure message or a no-more
 * message, and the view has one matching method for each of these outcomes. The presenter exposes
 * a single page request.
 */
package com.obtetix.mindcherish.ui.my.favorite.tab.live;

import com.obtetix.mindcherish.base.BaseModel;
import com.obtetix.mindcherish.base.BasePresenter;
import com.obtetix.mindcherish.base.BaseView;
import com.obtetix.mindcherish.bean.FavoriteListBean2;

import java.util.List;

public interface FavoriteLiveTabContract {

    interface Model extends BaseModel {
        interface OnDataCallback {
            void onSuccess(List<FavoriteListBean2.DataBean.RowsBean> venusBeanList);

            void onFailure(String failureMsg);

            void onNoMore(String msg);
        }

        void setOnDataCallback(OnDataCallback onDataCallback);
        /**
         * The fragment counts pages from 1, using 1 for the first load and for refresh.
         */
        void requestData(String id, String key, int page);
    }

    interface View extends BaseView {
        void setData(List<FavoriteListBean2.DataBean.RowsBean> rowsBeanList);
        void setError(String errorMsg);
        void setNoMore(String msg);
    }

    abstract class Presenter<V extends View, M extends Model> extends BasePresenter<V, M> {
        public abstract void requestPresenterData(String id, String channel_id, int page);
    }

}
