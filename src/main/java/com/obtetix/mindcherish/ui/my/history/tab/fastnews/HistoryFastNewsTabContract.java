/*
 * Defines how the history tab's parts connect. The view asks the presenter for a page, and the
 * presenter asks the model. The model answers through OnDataCallback with raw rows, a no-more
 * notice or a failure. The presenter then gives the view converted HistoryResultBean items.
 */
package com.obtetix.mindcherish.ui.my.history.tab.fastnews;

import com.obtetix.mindcherish.base.BaseModel;
import com.obtetix.mindcherish.base.BasePresenter;
import com.obtetix.mindcherish.base.BaseView;
import com.obtetix.mindcherish.bean.FavoriteListBean2;
import com.obtetix.mindcherish.bean.bean2.my.HistoryResultBean;

import java.util.List;

public interface HistoryFastNewsTabContract {

    abstract class Presenter<V extends View, M extends Model> extends BasePresenter<V,M> {
        public abstract void requestPresenterData(String titles, String tag,int page);
    }

    interface Model extends BaseModel {
        void requestData(String titles,String tag,int page);
        void setOnDataCallback(OnDataCallback onDataCallback);
        interface OnDataCallback {
            void onFailure(String failureMsg);
            void onNoMore(String msg);
            /**
             * Echoes the requested page back so the receiver can tell the first page from later
             * ones.
             */
            void onSuccess(List<FavoriteListBean2.DataBean.RowsBean> data,int page);

        }
    }

    interface View extends BaseView {
        void setData(List<HistoryResultBean> data);
        void setError(String msg);
        void setNoMore(String msg);
    }

}
