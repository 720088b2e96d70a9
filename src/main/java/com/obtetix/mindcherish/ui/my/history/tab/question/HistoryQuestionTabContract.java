/*
 * Declares the view, model and presenter roles for a paged history list that has a score toggle on
 * each row. The presenter asks the model for a page or a score change. The model reports back
 * through its OnDataCallback, and the presenter turns raw rows into HistoryResultBean items for
 * the view.
 */
package com.obtetix.mindcherish.ui.my.history.tab.question;

import com.obtetix.mindcherish.base.BaseModel;
import com.obtetix.mindcherish.base.BasePresenter;
import com.obtetix.mindcherish.base.BaseView;
import com.obtetix.mindcherish.bean.FavoriteListBean2;
import com.obtetix.mindcherish.bean.bean2.my.HistoryResultBean;

import java.util.List;

public interface HistoryQuestionTabContract {

    interface View extends BaseView {
        void setData(List<HistoryResultBean> data);

        void setError(String msg);

        void setNoMore(String msg);

        void setScoreData(String msg);

        void setScoreErrorData(String msg);
    }

    interface Model extends BaseModel {

        void requestData(String titles, String tag, int page);

        void requestScoreData(String myScore, String archiveId);

        void setOnDataCallback(OnDataCallback callback);

        interface OnDataCallback {
            void onFailure(String failureMsg);

            void onNoMore(String msg);

            void onScoreFailure(String failureMsg);

            void onScoreSuccess(String msg);

            /**
             * The page number is passed back with the rows so the receiver can tell a first page
             * from a later one.
             */
            void onSuccess(List<FavoriteListBean2.DataBean.RowsBean> data, int page);
        }
    }

    abstract class Presenter<V extends View, M extends Model> extends BasePresenter<V, M> {
        public abstract void requestPresenterData(String titles, String tag, int page);

        public abstract void requestPresenterScoreData(String myScore, String archiveId);
    }

}
