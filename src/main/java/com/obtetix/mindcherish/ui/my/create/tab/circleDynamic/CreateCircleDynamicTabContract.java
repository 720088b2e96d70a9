/*
 * Declares the view–model–presenter contract for one tab of circle dynamic rows. The view asks the
 * presenter for a page or a like toggle, and the presenter hands the request to the model. The
 * model reports back through OnDataCallback, whose five outcomes map one-to-one onto the view's
 * five setters.
 */
package com.obtetix.mindcherish.ui.my.create.tab.circleDynamic;

import com.obtetix.mindcherish.base.BaseModel;
import com.obtetix.mindcherish.base.BasePresenter;
import com.obtetix.mindcherish.base.BaseView;
import com.obtetix.mindcherish.bean.bean2.buy.BuyCircleDynamicBean;

import java.util.List;

public interface CreateCircleDynamicTabContract {
    interface Model extends BaseModel {
        /**
         * List requests report through onSuccess, onFailure or onNoMore, and score toggles report
         * through onScoreSuccess or onScoreFailure.
         */
        interface OnDataCallback {

            void onSuccess(List<BuyCircleDynamicBean.DataBean.RowsBean> data);

            void onFailure(String msg);

            void onNoMore(String msg);

            void onScoreSuccess(String finalGoodTag);

            void onScoreFailure(String msg);

        }

        void setOnDataCallback(OnDataCallback onDataCallback);

        void requestData(int tabPos, String titles, String url, int page, String userId, String tag);

        void requestScoreData(String myScore, String archiveId);

    }

    interface View extends BaseView {
        void setData(List<BuyCircleDynamicBean.DataBean.RowsBean> data);

        void setError(String msg);

        void setNoMore(String msg);

        void setScoreData(String finalGoodTag);

        void setScoreErrorData(String msg);


    }

    abstract class Presenter<V extends View, M extends Model> extends BasePresenter<V, M> {
        public abstract void requestPresenterData(int tabPos, String titles, String url, int page, String userId, String tag);

        public abstract void requestPresenterScoreData(String myScore, String archiveId);


    }


}
