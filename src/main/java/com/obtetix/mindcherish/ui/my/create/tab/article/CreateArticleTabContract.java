/*
 * Defines the contract for one article tab: the presenter asks the model for a page of rows, and
 * the model reports back through OnDataCallback with one of three outcomes. Each outcome has a
 * matching View method: rows, an error text, or a no-more message.
 */
package com.obtetix.mindcherish.ui.my.create.tab.article;

import com.obtetix.mindcherish.base.BaseModel;
import com.obtetix.mindcherish.base.BasePresenter;
import com.obtetix.mindcherish.base.BaseView;
import com.obtetix.mindcherish.bean.bean2.create.CreateArticleBean;

import java.util.List;

public interface CreateArticleTabContract {

    interface View extends BaseView {

        void setData(List<CreateArticleBean.DataBean.RowsBean> branchList);


        void setError(String str);

        void setNoMore(String message);
    }

    interface Model extends BaseModel {

        interface OnDataCallback {
            void onSuccess(List<CreateArticleBean.DataBean.RowsBean> branchList);

            void onFailure(String failureMsg);

            void onNoMore(String message);
        }

        /**
         * tabPos, titles and tag are passed through, but the model shown here builds its query
         * from only url, page and userId.
         */
        void requestData(int tabPos, String titles, String url, int page, String userId, String tag);

        void setOnDataCallback(OnDataCallback onDataCallback);
    }

    public abstract class Presenter<V extends View, M extends Model> extends BasePresenter<V, M> {

        public abstract void requestPresenterData(int tabPos, String titles, String url, int page, String userId, String tag);


    }
}
