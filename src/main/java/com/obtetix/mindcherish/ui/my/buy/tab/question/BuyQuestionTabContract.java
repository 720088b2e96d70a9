/*
 * Declares the view, model and presenter roles for a paged list of bought question rows with a
 * score toggle on each row: the presenter asks the model for data, the model reports back through
 * OnDataCallback, and the presenter passes each outcome to the matching View method.
 */
package com.obtetix.mindcherish.ui.my.buy.tab.question;

import com.obtetix.mindcherish.base.BaseModel;
import com.obtetix.mindcherish.base.BasePresenter;
import com.obtetix.mindcherish.base.BaseView;
import com.obtetix.mindcherish.bean.bean2.buy.BuyQuestionBean;

import java.util.List;

public interface BuyQuestionTabContract {
    interface View extends BaseView {
        void setData(List<BuyQuestionBean.DataBean.RowsBean> data);

        void setError(String msg);

        void setNoMore(String msg);
        void setScoreData(String finalGoodTag);

        void setScoreErrorData(String failureMsg);
    }

    interface Model extends BaseModel {
        void requestData(int tabPos, String titles, String url, int page);

        void requestScoreData(String myScore, String archiveId);

        /**
         * Must be set before requestData or requestScoreData, since the model reports every result
         * only through this callback.
         */
        void setOnDataCallback(BuyQuestionTabContract.Model.OnDataCallback callback);
        interface OnDataCallback {
            void onSuccess(List<BuyQuestionBean.DataBean.RowsBean> data);

            void onFailure(String msg);

            void onNoMore(String msg);
            void onScoreSuccess(String scoreData);
            void onScoreFailure(String errorData);
        }
    }

    abstract class Presenter<V extends View, M extends Model>
            extends BasePresenter<V, M> {
        public abstract void requestPresenterData(int tabPos, String titles, String url, int page);

        public abstract void requestPresenterScoreData(String myScore, String archiveId);
    }
}
