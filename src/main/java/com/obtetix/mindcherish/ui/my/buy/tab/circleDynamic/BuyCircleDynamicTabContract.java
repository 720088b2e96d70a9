/*
 * Defines the view, model and presenter roles for a paged list screen that has a like toggle on
 * each row. The view asks the presenter for data, and the presenter asks the model. The model
 * reports each outcome through OnDataCallback, and the presenter relays it to the matching View
 * method. Results arrive only through that callback, so it must be set on the model before a
 * request completes.
 */
package com.obtetix.mindcherish.ui.my.buy.tab.circleDynamic;

import com.obtetix.mindcherish.base.BaseModel;
import com.obtetix.mindcherish.base.BasePresenter;
import com.obtetix.mindcherish.base.BaseView;
import com.obtetix.mindcherish.bean.bean2.buy.BuyCircleDynamicBean;

import java.util.List;

public interface BuyCircleDynamicTabContract {

    //v
    interface View extends BaseView {
        void setData(List<BuyCircleDynamicBean.DataBean.RowsBean> rowsBeanList);

        void setError(String msg);

        void setNoMore(String msg);

        /**
         * Receives "1" after a like was added or "0" after it was removed, as chosen by the model.
         */
        void setScoreData(String finalGoodTag);

        void setScoreErrorData(String string);

    }

    //m
    interface Model extends BaseModel{

        interface OnDataCallback{

            void onSuccess(List<BuyCircleDynamicBean.DataBean.RowsBean> rowsBeanList);

            void onFailure(String failureMsg);

            void onNoMore(String msg);

            void onScoreFailure(String failureMsg);

            void onScoreSuccess(String finalGoodTag);
        }
        void setOnDataCallback(BuyCircleDynamicTabContract.Model.OnDataCallback models);

        /**
         * page counts from 1.
         */
        void requestData(int pos, String titles, String url, int page);

        /**
         * A type of "good" removes the like; any other value, null included, adds one.
         */
        void requestScoreData(String type, String id);

    }

    //p
    abstract class Presenter <V extends View,M extends Model> extends BasePresenter<V,M>{

        public abstract void requestPresenterData(int pos, String titles, String url, int page);

        public abstract void requestPresenterScoreData(String type, String id);
    }

}
