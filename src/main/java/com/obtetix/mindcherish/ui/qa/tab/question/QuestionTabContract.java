/*
 * Defines the three roles for loading the question-category header. The presenter asks the model
 * for data, the model answers through its OnDataCallback, and the presenter passes the rows or the
 * error message to the view.
 */
package com.obtetix.mindcherish.ui.qa.tab.question;

import com.obtetix.mindcherish.base.BaseModel;
import com.obtetix.mindcherish.base.BasePresenter;
import com.obtetix.mindcherish.base.BaseView;
import com.obtetix.mindcherish.bean.bean2.qa.QuestionClassifyLabelListBean;

import java.util.List;

public interface QuestionTabContract {

    interface View extends BaseView {

        // 网络请求 分类头部
        void setClassifyData(List<QuestionClassifyLabelListBean.DataBean.RowsBean> rowsBeen);
        void setClassifyFailure(String msg);

    }

    abstract class Presenter<V extends View, M extends Model> extends BasePresenter<V, M> {

        public abstract void requestClassifyData();

    }

    interface Model extends BaseModel {

        // 网络请求 分类头部
        void requestClassifyData();

        /**
         * The model reports results only through this callback, so it has to be set before
         * requestClassifyData is called.
         */
        void setOnDataCallback(OnDataCallback onDataCallback);

        interface OnDataCallback {

            // 网络请求 分类头部
            void onClassifySuccess(List<QuestionClassifyLabelListBean.DataBean.RowsBean> rowsBeen);
            void onClassifyFailure(String msg);

        }
    }
}
