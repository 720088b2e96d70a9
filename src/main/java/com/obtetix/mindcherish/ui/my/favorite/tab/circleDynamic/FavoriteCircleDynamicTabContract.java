/*
 * Declares the MVP contract for the favorite circle-dynamic list: the same paged list flow as
 * articles, plus a score request. requestScoreData sends a score for one archive id. It reports
 * onScoreSuccess with a tag or onScoreFailure with a message, and the presenter passes these to
 * setScoreData or setScoreErrorData.
 */
package com.obtetix.mindcherish.ui.my.favorite.tab.circleDynamic;

import com.obtetix.mindcherish.base.BaseModel;
import com.obtetix.mindcherish.base.BasePresenter;
import com.obtetix.mindcherish.base.BaseView;
import com.obtetix.mindcherish.bean.FavoriteListBean2;

import java.util.List;

public interface FavoriteCircleDynamicTabContract {

    /**
     * View 要实现的方法
     */
    interface View extends BaseView {
        void setData(List<FavoriteListBean2.DataBean.RowsBean> data );
        void setError(String msg);
        void setNoMore(String msg);

        /**
         * Receives the tag from onScoreSuccess; the fragment passes it to the adapter's
         * setRefreshScoreData.
         */
        void setScoreData(String finalGoodTag);
        void setScoreErrorData(String msg);
    }


    /**
     * Model层，网络请求的结果通过 OnDataCallback 回调
     */
    interface Model extends BaseModel {

        void requestData(String titles, String tag,int page);
        /**
         * Called from the fragment's good-click path, one request at a time.
         */
        void requestScoreData(String myScore, String archiveId);

        interface OnDataCallback {

            void onSuccess(List<FavoriteListBean2.DataBean.RowsBean> data);
            void onFailure(String msg);
            void onNoMore(String msg);

            void onScoreSuccess(String finalGoodTag);
            void onScoreFailure(String msg);
        }

        void setOnDataCallback(FavoriteCircleDynamicTabContract.Model.OnDataCallback onDataCallback);
    }

    /**
     * 业务逻辑
     */
    abstract class Presenter<V extends View, M extends Model> extends BasePresenter<V, M> {
        public abstract void requestPresenterData( String titles, String tag,int page) ;
        public abstract void requestPresenterScoreData(String myScore, String archiveId);
    }


}
