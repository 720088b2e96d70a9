/*
 * Defines the model, view and presenter roles for a screen with three category lists: top-level
 * categories on the left, sub-categories of a chosen parent on the right, and the already chosen
 * set. The presenter asks the model for a list, the model answers through OnDataCallback, and the
 * presenter hands the rows or the failure message to the matching View setter.
 */
package com.obtetix.mindcherish.ui.qa.gridMenuV1;

import com.obtetix.mindcherish.base.BaseModel;
import com.obtetix.mindcherish.base.BasePresenter;
import com.obtetix.mindcherish.base.BaseView;
import com.obtetix.mindcherish.bean.bean2.home.HomeClassifyListBean;

import java.util.List;

public interface GridDragMenuContractV1 {

    interface Model extends BaseModel{

        /**
         * Results of the model's requests: each list has its own success and failure pair, while
         * onError carries error responses from any of the three requests.
         */
        interface OnDataCallback {
            void onLeftSuccess(List<HomeClassifyListBean.DataBean.RowsBean> bean);

            void onLeftFailure(String msg);

            void onError(String msg);

            /**
             * Echoes back the id and name given to requestRightData, so the receiver can tell
             * which parent the rows belong to.
             */
            void onRightSuccess(List<HomeClassifyListBean.DataBean.RowsBean> list, String id, String name);

            void onRightFailure(String msg);

            void onChoosedSuccess(List<HomeClassifyListBean.DataBean.RowsBean> list);

            void onChoosedFailure(String msg);
        }

        void setOnDataCallback(OnDataCallback onDataCallback);

        void requestLeftData();

        void requestRightData(String id, String name);

        void requestChoosedData();
    }

    interface View extends BaseView{

        void setLeftData(List<HomeClassifyListBean.DataBean.RowsBean> leftBean);

        void setLeftDataFailure(String failureMsg);

        void setRightData(List<HomeClassifyListBean.DataBean.RowsBean> rightList);

        void setRightDataFailure(String failureMsg);

        void setChoosedData(List<HomeClassifyListBean.DataBean.RowsBean> dataBeans);

        void setChoosedDataFailure(String msg);

    }

    abstract class Presenter<V extends View, M extends Model> extends BasePresenter<V, M> {

        //向Model请求左侧大分类数据
        public abstract void requestPresenterLeftData();

        //向Model请求右侧子分类数据
        public abstract void requestPresenterRightData(String id, String name);

        //向Model请求已选中的分类数据
        public abstract void requestPresenterChoosedData();
    }
}
