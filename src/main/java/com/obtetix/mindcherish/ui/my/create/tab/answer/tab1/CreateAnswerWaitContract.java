/*
 * Defines the parts of the pending-answers page. The model loads pages and sends refusals, then
 * reports through OnDataCallback. The presenter offers matching request methods, and the view
 * receives rows, errors, end-of-list notices and refusal results.
 */
package com.obtetix.mindcherish.ui.my.create.tab.answer.tab1;

import com.obtetix.mindcherish.base.BaseModel;
import com.obtetix.mindcherish.base.BasePresenter;
import com.obtetix.mindcherish.base.BaseView;
import com.obtetix.mindcherish.bean.bean2.create.CreateAnswerWaitBean;

import java.util.List;

public interface CreateAnswerWaitContract {
    interface Model extends BaseModel {

        /**
         * page counts from 1; the fragment starts at 1 and adds 1 for each load-more.
         */
        void requestData(String url, int page);

        /**
         * refuseType 1 to 4 picks a preset reason, and -1 means textRefuse holds text the user
         * typed.
         */
        void requestRefuseAnswerData(String textRefuse, int refuseType, String id);

        void setOnDataCallback(OnDataCallback callback);

        interface OnDataCallback {
            void onSuccess(List<CreateAnswerWaitBean.DataBean.RowsBean> tASQUnits, int total);

            void onNoMore(String msg);

            void onFailure(String msg);

            void onRefuseAnswerSuccess(String msg);
        }
    }

    interface View extends BaseView {

        void setData(List<CreateAnswerWaitBean.DataBean.RowsBean> rowsBeans);

        void setError(String msg);

        void setNoMore(String msg);

        void setRefuseAnswerData(String rowsBeans);

    }

    abstract class Presenter<V extends CreateAnswerWaitContract.View, M extends Model> extends BasePresenter<V, M> {
        public abstract void requestPresenterData(String url, int page);

        public abstract void requestPresenterRefuseAnswerData(String textRefuse, int refuseType, String id);

    }
}
