/*
 * Defines the three roles of the home classify screen: the view asks the presenter, the presenter
 * asks the model, and the model answers through OnDataCallback, which the presenter registers
 * before each request. Left results carry top-level category rows. Right results carry a parent's
 * child rows, together with that parent's id and name.
 */
package com.obtetix.mindcherish.ui.home.tab.classify;

import com.obtetix.mindcherish.base.BaseModel;
import com.obtetix.mindcherish.base.BasePresenter;
import com.obtetix.mindcherish.base.BaseView;
import com.obtetix.mindcherish.bean.bean2.home.HomeClassifyListBean;

import java.util.List;

/**
 * Des: 首页 : 分类
 */

public interface HomeClassifyContract {

    interface Model extends BaseModel {

        /**
         * onError receives HTTP-level errors, while the left and right failure methods receive
         * server messages or network failures for the matching request.
         */
        interface OnDataCallback {
            void onError(String errorMsg);

            void onLeftSuccess(List<HomeClassifyListBean.DataBean.RowsBean> listData);

            void onLeftFailure(String failureMsg);

            void onRightSuccess(List<HomeClassifyListBean.DataBean.RowsBean> listData, String tagId, String name);

            void onRightFailure(String failureMsg);
        }

        void setOnDataCallback(OnDataCallback onDataCallback);

        void requestLeftData();

        void requestRightData(String pid, String name);
    }

    abstract class Presenter<V extends View, M extends Model> extends BasePresenter<V, M> {
        public abstract void requestPresenterLeftData();

        public abstract void requestPresenterRightData(String pid, String name);
    }

    interface View extends BaseView {
        void setLeftData(List<HomeClassifyListBean.DataBean.RowsBean> listData);

        void setLeftDataFailure(String failureMsg);

        void setRightData(List<HomeClassifyListBean.DataBean.RowsBean> listData);

        void setRightDataFailure(String failureMsg);
    }
}
