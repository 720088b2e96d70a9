/*
 * Defines the MVP contract for the category picker. The View asks the Presenter through three
 * request methods. The Model runs the matching requests and reports each result, or its failure,
 * through a single OnDataCallback. The View's set methods mirror those results: the default
 * selection, the group list, and one group's entries.
 */
package com.obtetix.mindcherish.ui.qa.gridMenu;

import com.obtetix.mindcherish.base.BaseModel;
import com.obtetix.mindcherish.base.BasePresenter;
import com.obtetix.mindcherish.base.BaseView;
import com.obtetix.mindcherish.bean.bean2.home.HomeClassifyListBean;

import java.util.List;

public interface GridDragMenuContract {

    interface Model extends BaseModel {

        /**
         * One success and one failure method per request, plus onError for errors that are not
         * tied to a request.
         */
        interface OnDataCallback {

            void onChoosedSuccess(List<HomeClassifyListBean.DataBean.RowsBean> list);

            void onChoosedFailure(String msg);

            void onLeftSuccess(List<HomeClassifyListBean.DataBean.RowsBean> list);

            void onLeftFailure(String msg);

            /**
             * Echoes the id and title passed to requestRightData, so the result can be tied to the
             * group it came from.
             */
            void onRightSuccess(List<HomeClassifyListBean.DataBean.RowsBean> list, String id, String title);

            void onRightFailure(String errorMsg);


            void onError(String errorMsg);
        }

        /**
         * The Model reports results only through this callback, so it has to be set before a
         * request's result can arrive.
         */
        void setOnDataCallback(OnDataCallback callback);

        void requestLeftData();

        void requestRightData(String id,String title);

        void requestChoosedData();

    }

    interface View extends BaseView {

        void setChoosedData(List<HomeClassifyListBean.DataBean.RowsBean> list);
        void setChoosedDataFailure(String msg);

        void setLeftData(List<HomeClassifyListBean.DataBean.RowsBean> list);

        void setLeftDataFailure(String msg);

        void setRightData(List<HomeClassifyListBean.DataBean.RowsBean> list);

        void setRightDataFailure(String msg);

    }

    /**
     * Typed on the View and Model interfaces above; the activity calls these methods and gets
     * results back through the View's set methods.
     */
    abstract class Presenter<V extends View, M extends Model> extends BasePresenter<V, M> {

        public abstract void requestPresenterChoosedData();
        public abstract void requestPresenterLeftData();

        public abstract void requestPresenterRightData(String id, String title);

    }
}
