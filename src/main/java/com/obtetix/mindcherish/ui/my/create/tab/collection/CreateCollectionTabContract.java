/*
 * Defines the view, model and presenter roles for one paged tab of collection rows. The
 * presenter's requestPresenterData passes paging and filter arguments to the model's requestData.
 * The model answers through one OnDataCallback with rows, a no-more signal or a failure message,
 * and the presenter forwards each answer to the matching View method.
 */
package com.obtetix.mindcherish.ui.my.create.tab.collection;

import com.obtetix.mindcherish.base.BaseModel;
import com.obtetix.mindcherish.base.BasePresenter;
import com.obtetix.mindcherish.base.BaseView;
import com.obtetix.mindcherish.bean.bean2.buy.BuyCollectionBean;

import java.util.List;

/**
 * @Description: 创作人中心-集合
 */

public interface CreateCollectionTabContract {

    interface View extends BaseView {

        void setData(List<BuyCollectionBean.DataBean.RowsBean> rowsBeanList);

        void setError(String failureMsg);

        void setNoMore(String msg);
    }

    interface Model extends BaseModel {

        void requestData(int tabPos, String titles, String url, int page, String user, String tag);

        /**
         * Must be called before requestData, because the model reports every outcome through the
         * callback set here.
         */
        void setOnDataCallback(CreateCollectionTabContract.Model.OnDataCallback onDataCallback);

        interface OnDataCallback {

            void onSuccess(List<BuyCollectionBean.DataBean.RowsBean> rowsBeanList);

            void onNoMore(String msg);

            void onFailure(String failureMsg);
        }
    }

    abstract class Presenter<V extends View, M extends Model> extends BasePresenter<V, M> {

        public abstract void requestPresenterData(int tabPos, String titles, String url, int page, String user, String tag);
    }
}
