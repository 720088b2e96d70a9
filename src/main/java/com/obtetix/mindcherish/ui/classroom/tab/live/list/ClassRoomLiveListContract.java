/*
 * Declares the parts of the live list screen: a presenter that takes a page, a label id and an
 * ordering, a view that receives a page of live rows, a failure message or a no-more notice, and a
 * model that reports back through OnDataCallback, which the presenter implements.
 */
package com.obtetix.mindcherish.ui.classroom.tab.live.list;

import com.obtetix.mindcherish.base.BaseModel;
import com.obtetix.mindcherish.base.BasePresenter;
import com.obtetix.mindcherish.base.BaseView;
import com.obtetix.mindcherish.bean.bean2.buy.BuyLiveBean;

import java.util.List;

public interface ClassRoomLiveListContract {

    abstract class Presenter<V extends View, M extends ClassRoomLiveListContract.Model> extends BasePresenter<V, M> {
        /**
         * 获取数据
         */
        public abstract void requestPresenterData(int page, String labelId, String chooseType);
    }

    interface View extends BaseView {
        /**
         * 获取数据 成功
         *
         * @param mlist
         */
        void setData(List<BuyLiveBean.DataBean.RowsBean> mlist);


        /**
         * 获取数据 失败
         *
         * @param failureMsg
         */
        void setDataFailure(String failureMsg);

        /**
         * 获取数据 无更多
         *
         * @param failureMsg
         */
        void setNoMoreData(String failureMsg);

    }

    interface Model extends BaseModel {

        /**
         * 获取数据
         */
        void requestData(int page, String labelId, String chooseType);

        interface OnDataCallback {
            void onError(String errorMsg);

            void onFailure(String failureMsg);

            /**
             * page echoes the page number that was requested, so a receiver can tell a first page
             * from an appended one.
             */
            void onSuccess(int page, List<BuyLiveBean.DataBean.RowsBean> datas);

            /**
             * Carries the server's message for the no-more case; it may be null.
             */
            void onNoMore(String failureMsg);
        }

        void setOnDataCallback(OnDataCallback callback);
    }
}
