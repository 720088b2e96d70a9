/*
 * Defines the roles for a paged list of expired ask rows: the presenter asks the model for a page,
 * and the model answers through its callback with rows, a failure text or a no-more message, each
 * relayed to the matching view method.
 */
package com.obtetix.mindcherish.ui.my.create.tab.ask.tab3;

import com.obtetix.mindcherish.base.BaseModel;
import com.obtetix.mindcherish.base.BasePresenter;
import com.obtetix.mindcherish.base.BaseView;
import com.obtetix.mindcherish.bean.bean2.create.CreateAskExpireBean;

import java.util.List;

public interface CreateAskExpireContract {

    interface View extends BaseView {

        void setData(List<CreateAskExpireBean.DataBean.RowsBean> mSearchAuthorBeanList);

        void setError(String errorMsg);

        void setNoMore(String msg);
    }

    interface Model extends BaseModel {

        /**
         * The model reports request outcomes back through these three methods.
         */
        interface OnDataCallback {
            void onSuccess(List<CreateAskExpireBean.DataBean.RowsBean> mSearchAuthorBeanList);

            void onFailure(String failureMsg);

            void onNoMore(String msg);
        }

        void setOnDataCallback(OnDataCallback mOnDataCallback);

        void requestData(String url, int page);

    }

    abstract class Presenter<V extends View, M extends Model> extends BasePresenter<V, M> {
        public abstract void requestPresenterData(String url, int page);
    }
}
