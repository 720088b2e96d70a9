/*
 * Defines the contract for a paged article list. The view asks the Presenter for a page by number,
 * type and label, and the Presenter's Model runs requestData and reports through the
 * OnDataCallback set on it. The View has matching entry points for a page of rows, no more data,
 * an error and a red-dot refresh.
 */
package com.obtetix.mindcherish.activity.maininfo.contract;

import com.obtetix.mindcherish.base.BaseModel;
import com.obtetix.mindcherish.base.BasePresenter;
import com.obtetix.mindcherish.base.BaseView;
import com.obtetix.mindcherish.bean.rows.ArticleRows;

import java.util.List;

public interface ArticleListContract {
    abstract class Presenter<V extends View, M extends Model> extends BasePresenter<V, M> {
        public abstract void requestArticleListsData(int page, String type, String lable);
    }

    interface Model extends BaseModel {

        interface OnDataCallback {
            /**
             * total travels with each page; ArticleListFragment stores it and treats 0 as the end
             * of the list.
             */
            void onSuccess(List<ArticleRows> data, int total);

            void onSuccessNoMoreData(int total);

            void onFailure(String url);

            void onSuccessRefreshRedDotData();
        }

        void setDataReceivedCallback(OnDataCallback callback);

        void requestData(int page, String type, String lable);
    }

    interface View extends BaseView {
        void setError();
        /**
         * 数据请求成功
         */
        void setArticleListsData(List<ArticleRows> data, int total);

        void setNoMoreData(int total);

        void setRefreshRedDotData();
    }
}
