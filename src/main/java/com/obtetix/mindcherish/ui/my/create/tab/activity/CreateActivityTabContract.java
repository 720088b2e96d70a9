/*
 * Declares the three roles behind one paged tab of activity rows: a presenter that starts a
 * request with position, title, URL, page, user id and tag; a model that runs it and reports rows,
 * no-more or failure through OnDataCallback; and a view with a setter for each of those outcomes.
 */
package com.obtetix.mindcherish.ui.my.create.tab.activity;

import com.obtetix.mindcherish.base.BaseModel;
import com.obtetix.mindcherish.base.BasePresenter;
import com.obtetix.mindcherish.base.BaseView;
import com.obtetix.mindcherish.bean.bean2.buy.BuyActivityBean;

import java.util.List;

public interface CreateActivityTabContract {
    abstract class Presenter<V extends View, M extends Model> extends BasePresenter<V, M> {
        public abstract void requestPresenterData(int pos,String titles,String requestUrl,int page,String uerId,String tag);
    }
    interface Model extends BaseModel {
        interface OnDataCallback {
            void onSuccess(List<BuyActivityBean.DataBean.RowsBean> dataBean);
            void onNoMore(String msg);
            void onFailure(String msg);
        }
        void setOnDataCallback(OnDataCallback onDataCallback);
        void requestData(int pos,String titles,String requestUrl,int page,String uerId,String tag);
    }

    interface View extends BaseView {
        void setData(List<BuyActivityBean.DataBean.RowsBean> dataBean);
        void setError(String msg);
        void setNoMore(String msg);
    }
}
