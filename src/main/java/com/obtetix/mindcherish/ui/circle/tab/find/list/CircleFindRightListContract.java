/*
 * Defines the three roles of a paged circle list. The presenter's requestPresenterData passes a
 * page number and a label id to the model. The model reports back through OnDataCallback with
 * rows, a no-more signal or a failure message, and the presenter forwards each to the matching
 * View method.
 */
package com.obtetix.mindcherish.ui.circle.tab.find.list;

import com.obtetix.mindcherish.activity.circle.bean.FindCircleListsBean;
import com.obtetix.mindcherish.base.BaseModel;
import com.obtetix.mindcherish.base.BasePresenter;
import com.obtetix.mindcherish.base.BaseView;

import java.util.List;

public interface CircleFindRightListContract {
    interface View extends BaseView {
        void setData(List<FindCircleListsBean.DataBean.RowsBean> data);
        void setDataFailure(String failureMsg);
        void setNoMoreData(String failureMsg);
    }
    interface Model extends BaseModel {
        interface OnDataCallback {
            void onFailure(String failureMsg);
            void onNoMore(String errorMsg);
            void onSuccess(List<FindCircleListsBean.DataBean.RowsBean> data);
        }

        void requestData(int page, String id);
        /**
         * The model reports every outcome through this callback, so it must be set before
         * requestData is called.
         */
        void setOnDataCallback(CircleFindRightListContract.Model.OnDataCallback OnDataCallback);
    }

    abstract class Presenter<V extends CircleFindRightListContract.View, M extends CircleFindRightListContract.Model> extends BasePresenter<V, M> {
        public abstract void requestPresenterData(int page, String id);

    }
}
