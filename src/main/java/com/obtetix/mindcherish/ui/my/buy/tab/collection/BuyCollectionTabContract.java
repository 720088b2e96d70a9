/*
 * Defines the contract for one tab of the bought-collections list. The presenter asks the model
 * for a page of rows. The model answers through OnDataCallback with rows, a failure message or a
 * no-more signal, and the presenter passes each one to the matching View method.
 */
package com.obtetix.mindcherish.ui.my.buy.tab.collection;

import com.obtetix.mindcherish.base.BaseModel;
import com.obtetix.mindcherish.base.BasePresenter;
import com.obtetix.mindcherish.base.BaseView;
import com.obtetix.mindcherish.bean.bean2.buy.BuyCollectionBean;

import java.util.List;

public interface BuyCollectionTabContract {
    interface View extends BaseView{

        void setData(List<BuyCollectionBean.DataBean.RowsBean> data);

        void setError(String msg);

        void setNoMore(String msg);
    }
    interface Model extends BaseModel{

        /**
         * The fragment starts page at 1 and sends tabPos and titles along with the url it resolved
         * from the title.
         */
        void requestData(int tabPos, String titles, String url, int page);

        void setOnDataCallback(OnDataCallback onDataCallback);

        interface OnDataCallback{
            void onSuccess(List<BuyCollectionBean.DataBean.RowsBean> data);
            void onFailure(String failureMsg);
            void onNoMore(String msg);
        }
    }

    abstract class Presenter<V extends View, M extends Model> extends BasePresenter<V, M>{
        public abstract void requestPresenterData(int tabPos, String titles, String url, int page);
    }
}
