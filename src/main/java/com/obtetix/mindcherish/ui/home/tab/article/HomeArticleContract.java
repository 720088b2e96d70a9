/*
 * Defines how the article label list is loaded: the presenter calls Model.requestData, the model
 * answers through the OnDataCallback set by setOnDataCallback, and the presenter maps each of the
 * four callback outcomes onto the three View methods. setOnDataCallback has to come first, since
 * the model invokes the callback without checking it.
 */
package com.obtetix.mindcherish.ui.home.tab.article;

import com.obtetix.mindcherish.base.BaseModel;
import com.obtetix.mindcherish.base.BasePresenter;
import com.obtetix.mindcherish.base.BaseView;
import com.obtetix.mindcherish.bean.bean2.home.HomeArticleLabelListBean;

import java.util.List;

public interface HomeArticleContract {

    interface Model extends BaseModel {

        interface OnDataCallback{

            void onSuccess( List<HomeArticleLabelListBean.DataBean.RowsBean> data);

            void onFailure(String failureMsg);

            void onNoMore();

            void onError(String errorMsg);
        }

        void requestData( );


        void setOnDataCallback(OnDataCallback callback);
    }

    interface View extends BaseView {

        void setData( List<HomeArticleLabelListBean.DataBean.RowsBean> data);

        void setDataFailure(String  failureMsg);

        /**
         * Used for the no-more-data outcome; the view then hides its tab bar.
         */
        void setNoMoreData( List<HomeArticleLabelListBean.DataBean.RowsBean> data);
    }

    abstract class Presenter<V extends HomeArticleContract.View, M extends HomeArticleContract.Model> extends BasePresenter<V, M> {

        public abstract void requestPresenterData();

    }
}
