/*
 * Declares the MVP contract for a paged list of answered questions. The view asks the presenter
 * for data, the presenter forwards the request to the model, and the model answers through one
 * registered callback that the presenter relays back to the view. The page load and the score
 * toggle share that one callback.
 */
package com.obtetix.mindcherish.ui.my.create.tab.ask.tab2;

import com.obtetix.mindcherish.base.BaseModel;
import com.obtetix.mindcherish.base.BasePresenter;
import com.obtetix.mindcherish.base.BaseView;
import com.obtetix.mindcherish.bean.bean2.create.CreateAskFinishedBean;

import java.util.List;

public interface CreateAskFinishedContract {
    interface  Model extends BaseModel {
        void requestData(String apiClient, int page, String identify,String tag);

        void setOnDataCallback(OnDataCallback onDataCallback);
        /**
         * myScore is the row's current score and identify is its archive id; the model uses
         * myScore to choose between adding and deleting the score.
         */
        void requestScoreData(String myScore, String identify);

        interface  OnDataCallback {
            void onSuccess(List<CreateAskFinishedBean.DataBean.RowsBean> data);
            void  onNoMore(String msg);
            void onFailure(String failureMsg);

            void onScoreSuccess(String tag);
            void onScoreFailure(String msg);
        }
    }

    interface View extends BaseView {
        void setData(List<CreateAskFinishedBean.DataBean.RowsBean> data);
        void setError(String msg);
        void setNoMore(String msg);

        void setScoreData(String finalGoodTag);
        void setScoreDataFailure(String msg);
    }

    abstract class Presenter<V extends View, M extends Model> extends BasePresenter<V, M> {
       public abstract void requestPresenterData(String apiClient, int page, String identify, String tag);

        public abstract void requestPresenterScoreData(String myScore, String identify);
    }
}
