/*
 * Defines the view, model and presenter roles for the notification list. The presenter forwards
 * page and delete requests to the model. The model reports each outcome through one registered
 * OnDataCallback, and the presenter relays it to the view. Loads end in rows, no more data, or
 * failure; deletes report success or failure on their own.
 */
package com.obtetix.mindcherish.ui.message.tab.notify;

import com.obtetix.mindcherish.base.BaseModel;
import com.obtetix.mindcherish.base.BasePresenter;
import com.obtetix.mindcherish.base.BaseView;
import com.obtetix.mindcherish.bean.bean2.message.NotifyMessageBean;

import java.util.List;

public interface NotifyMessageContract {
    interface View extends BaseView{
        void setData(List<NotifyMessageBean.DataBeanX.RowsBean>data);
        void setDeleteData();
        void setDeleteError(String msg);
        void setError(String msg);
        void setNoMore(String msg);
    }
    interface Model extends BaseModel{
        void requestData(int page);
        void requestDeleteData(String id);
        void setOnDataCallback(OnDataCallback onDataCallback);
        interface OnDataCallback {
            void onDeleteFailure(String errorMsg);
            void onDeleteSuccess();
            void onFailure(String failureMsg);
            void onNoMore(String msg);
            void onSuccess(List<NotifyMessageBean.DataBeanX.RowsBean>data);
        }
    }
    abstract class Presenter<V extends View,M extends Model> extends BasePresenter<V,M>{
        public abstract void requestNotifyDeleteData(String id);
        public abstract void requestPresenterData(int page);
    }
}
