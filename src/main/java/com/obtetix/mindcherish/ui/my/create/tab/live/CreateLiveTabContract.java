/*
 * Defines the contract for a paged list of live items: the model fetches a page and reports
 * through OnDataCallback, the presenter passes each outcome on to the view, and the view shows
 * rows, an error or an end-of-data state.
 */
package com.obtetix.mindcherish.ui.my.create.tab.live;

import com.obtetix.mindcherish.base.BaseModel;
import com.obtetix.mindcherish.base.BasePresenter;
import com.obtetix.mindcherish.base.BaseView;
import com.obtetix.mindcherish.bean.bean2.buy.BuyLiveBean;

import java.util.List;

public interface CreateLiveTabContract {
    interface View extends BaseView {
        void setError(String msg);
        void setNoMore(String msg);
        void setData(List<BuyLiveBean.DataBean.RowsBean> data);
    }


    interface Model extends BaseModel {
        /**
         * page is 1-based as the fragment uses it; the result arrives later through the callback
         * given to setOnDataCallback, not as a return value.
         */
        void requestData(int tabPos, String titles, String url, int page, String userId, String tag);

        interface OnDataCallback {
            void onSuccess(List<BuyLiveBean.DataBean.RowsBean> data);
            void onFailure(String failureMsg);
            void onNoMore(String msg);
        }

        void setOnDataCallback(OnDataCallback onDataCallback);
    }

    abstract class Presenter<V extends CreateLiveTabContract.View, M extends CreateLiveTabContract.Model> extends BasePresenter<V, M> {
        public abstract void requestPresenterData(int tabPos, String titles, String url, int page, String userId, String tag);
    }
}
