/*
 * Defines the three-part contract for the topic tab of the history screen. The view asks the
 * presenter for a page, and the presenter forwards that request to the model. The model reports
 * the result through OnDataCallback as rows, a failure message or a no-more message. The presenter
 * then turns rows into HistoryResultBean items and hands them to the view.
 */
package com.obtetix.mindcherish.ui.my.history.tab.topic;

import com.obtetix.mindcherish.base.BaseModel;
import com.obtetix.mindcherish.base.BasePresenter;
import com.obtetix.mindcherish.base.BaseView;
import com.obtetix.mindcherish.bean.FavoriteListBean2;
import com.obtetix.mindcherish.bean.bean2.my.HistoryResultBean;

import java.util.List;

public interface HistoryTopicTabContract {

    interface View extends BaseView {
        void setData(List<HistoryResultBean> mList);
        void setError(String error);
        void setNoMore(String message);
    }

    abstract class Presenter<V extends View, M extends Model> extends BasePresenter<V, M> {
        public abstract void requestPresenterData(String titles, String tag, int page);
    }

    interface Model extends BaseModel {
        void requestData(String titles, String tag, int page);

        void setOnDataCallback(OnDataCallback mOnDataCallback);

        interface OnDataCallback {
            /**
             * The page passed to requestData is echoed back here, so the receiver can tell a first
             * page from a later one.
             */
            void onSuccess(List<FavoriteListBean2.DataBean.RowsBean> data, int page);

            void onFailure(String failureMsg);

            void onNoMore(String message);
        }
    }
}
