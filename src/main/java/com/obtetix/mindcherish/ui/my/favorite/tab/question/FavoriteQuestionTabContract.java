/*
 * Defines the three roles of the favorite-question list tab. The Presenter forwards list and score
 * requests to the Model, which answers through its single OnDataCallback. The Presenter then
 * relays each callback to the matching View method: onSuccess to setData, onFailure to setError,
 * onNoMore to setNoMore, and the score callbacks to the score setters. setOnDataCallback has to be
 * called before a request, because the model reports only through that callback.
 */
package com.obtetix.mindcherish.ui.my.favorite.tab.question;

import com.obtetix.mindcherish.base.BaseModel;
import com.obtetix.mindcherish.base.BasePresenter;
import com.obtetix.mindcherish.base.BaseView;
import com.obtetix.mindcherish.bean.FavoriteListBean2;

import java.util.List;

public interface FavoriteQuestionTabContract {
    interface Model extends BaseModel {
        interface OnDataCallback {
            void onSuccess(List<FavoriteListBean2.DataBean.RowsBean> data);
            void onFailure(String failureMsg);
            void onNoMore(String msg);
            /**
             * finalGoodTag is the new like state chosen by the model: "1" after a score is added,
             * "0" after it is removed.
             */
            void onScoreSuccess(String finalGoodTag);
            void onScoreFailure(String failureMsg);
        }
        void requestData(String titles, String tag, int page);
        void requestScoreData(String myScore, String archiveId);
        void setOnDataCallback(OnDataCallback callback);
    }
    interface View extends BaseView {
        void setData(List<FavoriteListBean2.DataBean.RowsBean> rows);
        void setError(String error);
        void setNoMore(String msg);
        void setScoreData(String finalGoodTag);
        void setScoreErrorData(String failureMsg);
    }
    abstract class Presenter<V extends View, M extends Model> extends BasePresenter<V, M> {
        public abstract void requestPresenterData(String titles, String tag, int page);
        public abstract void requestPresenterScoreData(String myScore, String archiveId);
    }
}
