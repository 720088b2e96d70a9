/*
 * Declares the view, model and presenter roles for one history tab. The presenter asks the model
 * for a page, and the model answers through OnDataCallback with raw favorite-list rows. The
 * presenter then gives the view a list of HistoryResultBean items, an error message or a no-more
 * message.
 */
package com.obtetix.mindcherish.ui.my.history.tab.article;

import com.obtetix.mindcherish.base.BaseModel;
import com.obtetix.mindcherish.base.BasePresenter;
import com.obtetix.mindcherish.base.BaseView;
import com.obtetix.mindcherish.bean.FavoriteListBean2;
import com.obtetix.mindcherish.bean.bean2.my.HistoryResultBean;

import java.util.List;

public interface HistoryArticleTabContract {

    interface View extends BaseView {
        void setData(List<HistoryResultBean> mList);
        void setError(String msg);
        void setNoMore(String msg);
    }

    interface Model extends BaseModel{
        void requestData(String type, String orderBy, int page);
        void setOnDataCallback(OnDataCallback onDataCallback);

        interface OnDataCallback{
            /**
             * page is the page number that was requested, so the receiver can tell a first page
             * from a later one.
             */
            void onSuccess(List<FavoriteListBean2.DataBean.RowsBean> mList,int page);
            void onFailure(String failureMsg);
            void onNoMore(String msg);
        }

    }

    abstract class Presenter<V extends View, M extends Model> extends BasePresenter<V, M> {
        public abstract void requestPresenterData(String type, String orderBy, int page);
    }

}
