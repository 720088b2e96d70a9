/*
 * Declares the model, view and presenter roles for the purchased-gift list. The model runs the
 * list and exchange requests and reports results through one OnDataCallback. The presenter
 * implements that callback and forwards each outcome to the matching View method.
 */
package com.obtetix.mindcherish.ui.my.buy.tab.gift.tab1;

import com.obtetix.mindcherish.base.BaseModel;
import com.obtetix.mindcherish.base.BasePresenter;
import com.obtetix.mindcherish.base.BaseView;
import com.obtetix.mindcherish.bean.bean2.buy.BuyGiftBean;

import java.util.List;

public interface BuyMyGiftContract {
    interface Model extends BaseModel {
        /**
         * The caller supplies the full url, and page is the page number the fragment tracks,
         * starting at 1.
         */
        void requestData(String url,int page);

        void requestExchangeData(String phone, String exchangeCode);

        void setOnDataCallback(BuyMyGiftContract.Model.OnDataCallback onDataCallback);
        interface OnDataCallback{
            void onFailure(String failureMsg);

            /**
             * onNoMore reports an empty page, separate from onFailure; the view uses the page
             * number to decide between end of list and no gifts at all.
             */
            void onNoMore(String msg);

            void onSuccess(List<BuyGiftBean.DataBean.RowsBean> data);

            void onExchangeSuccess();

            void onExchangeFailure(String failureMsg);
        }
    }

    interface View extends BaseView {
        void setError(String msg);

        void setNoMore(String msg);

        void setData(List<BuyGiftBean.DataBean.RowsBean> data);

        void setExchangeData();

        void setExchangeFailure(String msg);
    }

    abstract class Presenter<V extends View, M extends Model> extends BasePresenter<V, M> {
        public abstract void requestPresenterData(String url,int page);

        public abstract void requestPresenterExchangeData(String phone, String exchangeCode);
    }
}
