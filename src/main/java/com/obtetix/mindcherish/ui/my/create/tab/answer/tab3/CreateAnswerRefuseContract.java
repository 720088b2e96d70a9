package com.obtetix.mindcherish.ui.my.create.tab.answer.tab3;

import com.obtetix.mindcherish.base.BaseModel;
import com.obtetix.mindcherish.base.BasePresenter;
import com.obtetix.mindcherish.base.BaseView;
import com.obtetix.mindcherish.bean.bean2.create.CreateAnswerRefuseBean;

import java.util.List;

public interface CreateAnswerRefuseContract {

    interface View extends BaseView {
        void setData(List<CreateAnswerRefuseBean.DataBean.RowsBean> data);



        void setError(String msg);

        void setNoMore(String msg);

    }

    abstract class Presenter<V extends View, M extends Model> extends BasePresenter<V, M> {
        public abstract void requestPresenterData(String url, int page);
    }

    interface Model extends BaseModel {
        void setOnDataCallback(OnDataCallback mOnDataCallback);

        void requestData(String url, int page);

        interface OnDataCallback {
            void onSuccess(List<CreateAnswerRefuseBean.DataBean.RowsBean> data);
            void onFailure(String failureMsg);
            void onNoMore(String msg);

        }
    }



}
