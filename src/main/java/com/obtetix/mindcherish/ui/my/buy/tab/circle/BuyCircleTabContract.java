/*
 * Defines how one list screen splits its work. The view asks the presenter for a page, and the
 * presenter forwards that request to the model. The model answers through OnDataCallback with
 * rows, a failure message or a no-more message, and the presenter passes each answer to the
 * matching View method.
 */
package com.obtetix.mindcherish.ui.my.buy.tab.circle;

import com.obtetix.mindcherish.base.BaseModel;
import com.obtetix.mindcherish.base.BasePresenter;
import com.obtetix.mindcherish.base.BaseView;
import com.obtetix.mindcherish.bean.bean2.buy.BuyCircleBean;

import java.util.List;

public interface BuyCircleTabContract {

    interface Model extends BaseModel {
        void requestData(int pos, String title, String url, int page);

        void setOnDataCallback(Model.OnDataCallback callback);

        interface OnDataCallback {
            /**
             * The requested page number is passed back with the rows, so the receiver can tell a
             * first page from a later one.
             */
            void onSuccess(List<BuyCircleBean.DataBean.RowsBean> rowsBeans, int page);

            void onFailure(String msg);

            void onNoMore(String msg);
        }
    }

    interface View extends BaseView {
        void setData(List<BuyCircleBean.DataBean.RowsBean> rowsBeans);

        void setError(String msg);

        void setNoMore(String msg);
    }

    abstract class Presenter<V extends com.obtetix.mindcherish.ui.my.buy.tab.circle.BuyCircleTabContract.View, M extends Model> extends BasePresenter<V, M> {
        public abstract void requestPresenterData(int pos, String title, String url, int page);
    }
}
