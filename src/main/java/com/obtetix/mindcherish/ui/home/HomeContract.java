/*
 * Home screen contract that groups a presenter, a model and a view. The presenter declares one
 * request per feature, and the model has a matching request for each. The model reports each
 * outcome through the OnDataCallback passed to setOnDataCallback, and the view receives results
 * through its set methods. Each request has a success and a failure callback, and the
 * create-circle pair also carries the page number, with the total page count on success.
 */
package com.obtetix.mindcherish.ui.home;

import com.obtetix.mindcherish.activity.search.bean.PosterHeaderBean;
import com.obtetix.mindcherish.base.BaseModel;
import com.obtetix.mindcherish.base.BasePresenter;
import com.obtetix.mindcherish.base.BaseView;
import com.obtetix.mindcherish.bean.bean2.CreateCountBean;
import com.obtetix.mindcherish.bean.bean2.buy.BuyCircleBean;
import com.obtetix.mindcherish.bean.bean2.home.HomeTabBean;
import com.obtetix.mindcherish.bean.bean2.live.LiveFloatBean;

import java.util.List;

public interface HomeContract {

    abstract class Presenter<V extends View, M extends Model> extends BasePresenter<V,M> {
        public abstract void requestDraftCountData();
        public abstract void requestHomeTabListData();
        public abstract void requestHomeHotSearchData();
        public abstract void requestCreateCircleData(int createId);
        public abstract void requestHomeFloatAdData();
    }

    interface Model extends BaseModel {
        /**
         * Every model request returns void, so its results reach the caller only through the
         * callback registered here.
         */
        void setOnDataCallback(OnDataCallback onDataCallback);
        void requestDraftCountData();
        void requestHotSearchData();
        void requestFloatAdData();
        void requestCreateCircleData(int createId);
        void requestHomeTabListData();

        interface OnDataCallback {
            void onDraftCountSuccess(List<CreateCountBean.DataBean> countBeans);
            void onDraftCountFailure(String msg);
            void onHomeTabListSuccess(List<HomeTabBean.DataBean.IndexTabsBean> indexTabsBeans);
            void onHomeTabListFailure(String msg);
            void onHotSearchSuccess(List<PosterHeaderBean.DataBean.RowsBean> rowsBeans);
            void onHotSearchFailure(String msg);
            /**
             * pageNum and totalPage let the receiver tell whether more pages remain; the failure
             * keeps pageNum so the caller knows which page failed.
             */
            void onCreateCircleSuccess(List<BuyCircleBean.DataBean.RowsBean> rowsBeans, int pageNum, int totalPage);
            void onCreateCircleFailure(String msg, int pageNum);
            void onFloatAdSuccess(List<LiveFloatBean.DataBean.RowsBean> rowsBeans);
            void onFloatAdFailure(String msg);
        }
    }

    /**
     * Display side of the contract: most of its set methods mirror one OnDataCallback method, and
     * setError takes a general error message.
     */
    interface View extends BaseView {
        void setHotSearchData(List<PosterHeaderBean.DataBean.RowsBean> rowsBeans);
        void setHotSearchFailure(String msg);
        void setError(String msg);
        void setCreateCircleData(List<BuyCircleBean.DataBean.RowsBean> rowsBeans, int pageNum, int totalPage);
        void setCreateCircleFailure(String msg, int pageNum);
        void setDraftCountData(List<CreateCountBean.DataBean> rowsBeans);
        void setDraftCountFailure(String msg);
        void setFloatAdData(List<LiveFloatBean.DataBean.RowsBean> rowsBean);
        void setHomeTabListData(List<HomeTabBean.DataBean.IndexTabsBean> rowsBean);
        void setHomeTabListFailure(String msg);
    }
}
