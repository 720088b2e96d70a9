/*
 * Defines the three roles of the course-list tab screen: a Model that fetches one page of course
 * rows and reports back through one of three callbacks, a View that shows rows, an error or an
 * end-of-list state, and a Presenter that starts the request.
 */
package com.obtetix.mindcherish.ui.my.create.tab.course;

import com.obtetix.mindcherish.base.BaseModel;
import com.obtetix.mindcherish.base.BasePresenter;
import com.obtetix.mindcherish.base.BaseView;
import com.obtetix.mindcherish.bean.bean2.buy.BuyCourseBean;

import java.util.List;

public interface CreateCourseTabContract {
    //m负责拿数据
    interface Model extends BaseModel {
        void setOnDataCallback(OnDataCallback onDataCallback);

        interface OnDataCallback {
            void onSuccess(List<BuyCourseBean.DataBean.RowsBean> data);

            void onFailure(String failureMsg);

            void onNoMore(String msg);
        }

        /**
         * Results arrive later through the callback given to setOnDataCallback, so that callback
         * has to be set before this is called.
         */
        void requestData(int tabPos, String titles, String url, int page, String userId, String tag);
    }

    //v负责显示界面
    interface View extends BaseView {
        void setData(List<BuyCourseBean.DataBean.RowsBean> data);

        void setError(String msg);

        void setNoMore(String msg);
    }

    //p负责方法处理
    abstract class Presenter<V extends View, M extends Model> extends BasePresenter<V, M> {
        public abstract void requestPresenterData(int tabPos, String titles, String url, int page, String userId, String tag);
    }

}
