/*
 * Defines the three roles for one purchased-course tab: the view shows rows, an error or a no-more
 * state, the model fetches a page and answers through OnDataCallback, and the presenter takes the
 * tab, title, URL and page number and passes them on.
 */
package com.obtetix.mindcherish.ui.my.buy.tab.course;

import com.obtetix.mindcherish.base.BaseModel;
import com.obtetix.mindcherish.base.BasePresenter;
import com.obtetix.mindcherish.base.BaseView;
import com.obtetix.mindcherish.bean.bean2.buy.BuyCourseBean;

import java.util.List;

/**
 * 类名称：购买课程列表 tab 的公用方法
 **/

public interface BuyCourseTabContract {

    interface View extends BaseView {
        void setData(List<BuyCourseBean.DataBean.RowsBean> rowsBeanList);
        void setError(String msg);
        void setNoMore(String msg);
    }


    interface Model extends BaseModel{
        void setOnDataCallback(OnDataCallback mOnDataCallback);
        //tab 位置，标题，请求链接，页数
        void requestData(int tabPos, String tabTitle, String requestUrl, int page);

        /**
         * The model reports one page's outcome here, and the presenter forwards it to the View
         * method with the matching meaning.
         */
        interface OnDataCallback{
            void onSuccess(List<BuyCourseBean.DataBean.RowsBean> data);
            void onFailure(String msg);
            void onNoMore(String msg);
        }
    }


    /**
     * V and M are bound to this contract's View and Model.
     */
    abstract class Presenter<V extends View,M extends Model> extends BasePresenter<V, M>{
        //tab 位置，标题，请求链接，页数
        public abstract void requestPresenterData(int tabPos, String tabTitle, String requestUrl, int page);
    }
}
