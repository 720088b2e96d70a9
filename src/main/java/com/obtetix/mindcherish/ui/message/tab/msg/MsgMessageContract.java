package com.obtetix.mindcherish.ui.message.tab.msg;

import com.obtetix.mindcherish.base.BaseModel;
import com.obtetix.mindcherish.base.BasePresenter;
import com.obtetix.mindcherish.base.BaseView;
import com.obtetix.mindcherish.bean.bean2.message.MsgMessageBean;

import java.util.List;

/**
 * 消息列表契约类
 */

public interface MsgMessageContract {

    /**
     * Subclasses fetch one page of the message list and report back to the view through the
     * model's callback.
     */
    abstract class Presenter<V extends View, M extends Model> extends BasePresenter<V, M> {

        public abstract void requestPresenterData(int page);
    }


    interface Model extends BaseModel {

        void requestData(int page);

        void setOnDataCallback(OnDataCallback callback);

        /**
         * Exactly one of these is expected per request: rows, a failure message, or a no-more
         * signal.
         */
        interface OnDataCallback {

            void onSuccess(List<MsgMessageBean.DataBean.RowsBean> data);

            void onFailure(String msg);

            void onNoMore(String msg);
        }
    }


    interface View extends BaseView {

        void setData(List<MsgMessageBean.DataBean.RowsBean> data);

        void setError(String msg);

        void setNoMore(String msg);
    }

}
