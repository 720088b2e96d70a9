/*
 * Defines the contract for a paged list tab: the view asks its presenter for a page, the presenter
 * passes the request to the model, and the model answers through OnDataCallback, whose three
 * outcomes map onto the view's setData, setError and setNoMore.
 */
package com.obtetix.mindcherish.ui.my.buy.tab.activity;

import com.obtetix.mindcherish.base.BaseModel;
import com.obtetix.mindcherish.base.BasePresenter;
import com.obtetix.mindcherish.base.BaseView;
import com.obtetix.mindcherish.bean.bean2.buy.BuyActivityBean;

import java.util.List;

public interface BuyActivityTabContract {

    interface View extends BaseView {

        void setData(List<BuyActivityBean.DataBean.RowsBean> rowsBeanList);

        void setError(String failureMsg);

        void setNoMore(String msg);
    }

    abstract class Presenter<V extends View, M extends Model> extends BasePresenter<V, M> {

        public abstract void requestPresenterData(int tabPos, String titles, String url, int page);
    }

    interface Model extends BaseModel {

        void requestData(int tabPos, String titles, String url, int page);

        /**
         * Must be set before requestData, because the model reports every result only through this
         * callback.
         */
        void setOnDataCallback(OnDataCallback OnDataCallback);

        interface OnDataCallback {

            void onFailure(String failureMsg);

            void onSuccess(List<BuyActivityBean.DataBean.RowsBean> data);

            void onNoMore(String msg);
        }
    }
}
