/*
 * Declares the three roles for loading a paged list of collected live items. The Model fetches one
 * page and reports back through OnDataCallback, the Presenter starts each request, and the View
 * receives rows, a failure message or the no-more signal.
 */
package com.obtetix.mindcherish.ui.classroom.tab.live.list_collection;

import com.obtetix.mindcherish.base.BaseModel;
import com.obtetix.mindcherish.base.BasePresenter;
import com.obtetix.mindcherish.base.BaseView;
import com.obtetix.mindcherish.bean.bean2.buy.BuyCollectionBean;

import java.util.List;

/**
 * 直播收藏数据请求
 */
public interface ClassRoomLiveCollectionListContract {
    interface View extends BaseView{
        void setData(List<BuyCollectionBean.DataBean.RowsBean> list);
        void setDataFailure(String msg);
        void setNoMoreData(String msg);
    }

    interface Model extends BaseModel {
        void requestData(int page,String id,String chooseType);
        void setOnDataCallback(OnDataCallback callback);

        /**
         * The page number in onSuccess lets the receiver tell which request succeeded; onNoMore
         * separates an exhausted list from a failure.
         */
        interface OnDataCallback {
            void onSuccess(int page, List<BuyCollectionBean.DataBean.RowsBean> list);
            void onFailure(String msg);
            void onError(String msg);
            void onNoMore(String msg);
        }
    }

    abstract class Presenter<V extends View, M extends ClassRoomLiveCollectionListContract.Model> extends BasePresenter<V, M> {
        public abstract void requestPresenterData(int page,String id,String chooseType);
    }
}
