/*
 * Defines how the category-picking screen, its presenter and its model talk to each other. The
 * presenter asks for the left list or for the children of one parent. The model reports results
 * through OnDataCallback, and the view receives plain lists through its set methods.
 */
package com.obtetix.mindcherish.ui.qa.classify;

import com.obtetix.mindcherish.base.BaseModel;
import com.obtetix.mindcherish.base.BasePresenter;
import com.obtetix.mindcherish.base.BaseView;
import com.obtetix.mindcherish.bean.bean2.home.HomeClassifyListBean;

import java.util.List;

public interface ChooseClassifyContract {

    /**
     * Concrete presenters bind a View and a Model of these types.
     */
    abstract class Presenter<V extends View, M extends Model> extends BasePresenter<V, M>{
        // 请求左侧的list
        public abstract void requestPresenterLeftData();
        // 请求右侧的list
        public abstract void requestPresenterRightData(String parent_id, String parent_name);
    }

    interface Model extends BaseModel {
        // 请求左侧的list
        public void requestLeftData();
        // 请求右侧的list
        public void requestRightData(String parent_id, String parent_name);

        /**
         * Results of both requests come back through the callback given here.
         */
        public void setOnDataCallback(OnDataCallback onDataCallback);

        public interface OnDataCallback{
            public void onError(String errorMsg);
            public void onLeftSuccess(List<HomeClassifyListBean.DataBean.RowsBean> data);
            public void onLeftFailure(String failureMsg);
            /**
             * Right-side success carries the parent id and name alongside the data, whereas the
             * view's setRightData takes only the list.
             */
            public void onRightSuccess(List<HomeClassifyListBean.DataBean.RowsBean> data, String parent_id, String parent_name);
            public void onRightFailure(String failureMsg);
        }
    }

    interface View extends BaseView {
        public void setLeftData(List<HomeClassifyListBean.DataBean.RowsBean> data);
        public void setLeftDataFailure(String failureMsg);
        public void setRightData(List<HomeClassifyListBean.DataBean.RowsBean> data);
        public void setRightDataFailure(String failureMsg);
    }
}
