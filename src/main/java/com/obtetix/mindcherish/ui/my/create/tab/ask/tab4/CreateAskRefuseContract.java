/*
 * Defines the three roles of the refused-invitation list screen. The model fetches one page of
 * rows for a URL and page number and reports back through OnDataCallback. The presenter takes page
 * requests from the view, and the view receives rows, an error message or a no-more signal.
 */
package com.obtetix.mindcherish.ui.my.create.tab.ask.tab4;

import com.obtetix.mindcherish.base.BaseModel;
import com.obtetix.mindcherish.base.BasePresenter;
import com.obtetix.mindcherish.base.BaseView;
import com.obtetix.mindcherish.bean.bean2.create.CreateAskRefuseBean;

import java.util.List;

/**
 * <p>
 *     拒绝邀请页－－Contract 定义
 * </p>
 *
 */
public interface CreateAskRefuseContract {

    interface View extends BaseView {
        void setData(List<CreateAskRefuseBean.DataBean.RowsBean> data);
        void setError(String msg);
        void setNoMore(String msg);
    }

    interface Model extends BaseModel {
        /**
         * Each model outcome maps to one view method: onSuccess to setData, onFailure to setError,
         * onNoMore to setNoMore.
         */
        interface OnDataCallback {
            void onSuccess(List <CreateAskRefuseBean.DataBean.RowsBean> rowsBean);
            void onFailure(String msg);
            void onNoMore(String msg);
        }
        void requestData(String url,int page);
        void setOnDataCallback(CreateAskRefuseContract.Model.OnDataCallback onDataCallback);
    }

    abstract class Presenter<V extends View,M extends Model> extends BasePresenter<V,M>{
        public abstract void requestPresenterData(String url,int page);
    }
}
