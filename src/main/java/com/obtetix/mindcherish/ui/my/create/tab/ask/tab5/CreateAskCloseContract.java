/*
 * Defines the three roles of a paged list screen. The Presenter's requestPresenterData passes a
 * url and page to Model.requestData. The Model reports the result through one registered
 * OnDataCallback, whose three outcomes map one to one onto the View's setData, setError and
 * setNoMore.
 */
package com.obtetix.mindcherish.ui.my.create.tab.ask.tab5;

import com.obtetix.mindcherish.base.BaseModel;
import com.obtetix.mindcherish.base.BasePresenter;
import com.obtetix.mindcherish.base.BaseView;
import com.obtetix.mindcherish.bean.bean2.create.CreateAskClosedBean;

import java.util.List;

public interface CreateAskCloseContract {
    //请求成功后View和Model要做的操作
    interface View extends BaseView {
        /**
         * Receives one page of rows; the view decides itself whether they replace or extend what
         * is shown.
         */
        void setData(List<CreateAskClosedBean.DataBean.RowsBean> closeBeans);

        void setError(String msg);

        void setNoMore(String msg);
    }

    //请求后Presenter要做的操作
    abstract class Presenter<V extends CreateAskCloseContract.View, M extends CreateAskCloseContract.Model> extends BasePresenter<V, M> {
        public abstract void requestPresenterData(String url, int page);
    }

    //网络请求和请求最终结果的成功与失败操作
    interface Model extends BaseModel {
        /**
         * Results come back asynchronously through the callback, so it must be registered before a
         * response can arrive.
         */
        void requestData(String url, int page);

        interface OnDataCallback {
            void onSuccess(List<CreateAskClosedBean.DataBean.RowsBean> closeBeans);

            void onFailure(String msg);

            void onNoMore(String msg);
        }

        /**
         * Holds a single callback; a later call replaces the earlier one.
         */
        void setOnDataCallback(OnDataCallback callback);
    }
}
