/*
 * Declares the three roles of the screen that lists questions waiting for an answer. The view
 * receives rows, errors, end-of-list notices and reminder results. The model fetches pages and
 * posts reminders, reporting each outcome through one registered callback whose methods map
 * one-to-one onto the view methods. The presenter exposes the two request entry points and relays
 * between the other two roles.
 */
package com.obtetix.mindcherish.ui.my.create.tab.ask.tab1;

import com.obtetix.mindcherish.base.BaseModel;
import com.obtetix.mindcherish.base.BasePresenter;
import com.obtetix.mindcherish.base.BaseView;
import com.obtetix.mindcherish.bean.bean2.create.CreateAskWaitBean;

import java.util.List;

public interface CreateAskWaitContract {
    interface View extends BaseView {
        void setData(List<CreateAskWaitBean.DataBean.RowsBean> beanList);

        void setError(String msg);

        void setNoMore(String msg);

        void setRemindAddData(String msg);

    }

    interface Model extends BaseModel {
        void requestData(String url, int page);

        void requestRemindAddData(String id);

        /**
         * Must be set before either request, because the model reports every outcome of both
         * requests through this single callback.
         */
        void setOnDataCallback(OnDataCallback callback);

        interface OnDataCallback {

            void onSuccess(List<CreateAskWaitBean.DataBean.RowsBean> data);

            void onFailure(String failureMsg);

            void onNoMore(String msg);

            void onRemindAddSuccess(String msg);

        }
    }

    abstract class Presenter<V extends View, M extends Model> extends BasePresenter<V, M> {

        public abstract void requestPresenterData(String url, int page);

        public abstract void requestPresenterRemindAddData(String id);

    }

}
