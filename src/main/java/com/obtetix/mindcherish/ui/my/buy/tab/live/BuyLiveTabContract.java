/*
 * Declares the view, model and presenter roles for one tab of paged purchased-live rows. The
 * presenter asks the model for a page, and the model answers through its callback with rows, a
 * failure message or a no-more signal.
 */
package com.obtetix.mindcherish.ui.my.buy.tab.live;

import com.obtetix.mindcherish.base.BaseModel;
import com.obtetix.mindcherish.base.BasePresenter;
import com.obtetix.mindcherish.base.BaseView;
import com.obtetix.mindcherish.bean.bean2.buy.BuyLiveBean;

import java.util.List;

public interface BuyLiveTabContract {


    interface View extends BaseView {
        void setData(List<BuyLiveBean.DataBean.RowsBean> data);

        void setError(String msg);

        void setNoMore(String msg);
    }

    interface Model extends BaseModel {
        void requestData(int tabPos,String titles,String url,int page);

        void setOnDataCallback(Model.OnDataCallback onDataCallback);

        /**
         * Results reach the presenter only through this callback, so it must be registered with
         * setOnDataCallback before requestData runs.
         */
        interface OnDataCallback {
            void onSuccess(List<BuyLiveBean.DataBean.RowsBean> rowsBeanList);

            void onFailure(String failureMsg);

            void onNoMore(String msg);
        }
    }



    abstract class Presenter<V extends View,M extends Model> extends BasePresenter<V,M> {
        public abstract void requestPresenterData(int tabPos,String titles,String url,int page);
    }
}
