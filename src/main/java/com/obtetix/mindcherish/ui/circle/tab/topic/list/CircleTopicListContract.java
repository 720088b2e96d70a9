/*
 * Declares the view, presenter and model roles for one page of circle topic lists. The presenter
 * asks the model for a page or a like change, the model reports through OnDataCallback, and the
 * presenter relays each result to the matching view method.
 */
package com.obtetix.mindcherish.ui.circle.tab.topic.list;

import com.obtetix.mindcherish.base.BaseModel;
import com.obtetix.mindcherish.base.BasePresenter;
import com.obtetix.mindcherish.base.BaseView;
import com.obtetix.mindcherish.bean.bean2.buy.BuyCircleDynamicBean;

import java.util.List;

public interface CircleTopicListContract {

    interface View extends BaseView {
        //设置圈子动态数据
        void setData(List<BuyCircleDynamicBean.DataBean.RowsBean> data);
        //设置公共请求失败

        void setDataFailure(String failureMsg);

        //无数据的回调结果
        void setNoMoreData(String failureMsg);

        //点赞请求返回哦数据
        void setScoreData(String finalGoodTag);

        void setScoreErrorData(String msg);
    }

    abstract class Presenter<V extends View, M extends Model> extends BasePresenter<V, M> {
        /**
         * page starts at 1; pos is the tab index 0 to 2 and decides which filter the model sends.
         */
        public abstract void requestPresenterData(int page, int pos);

        /**
         * myScore is the item's current like state; the model sends a removal when it equals
         * "good" and an addition otherwise.
         */
        public abstract void requestPresenterScoreData(String myScore, String archiveId);
    }

    interface Model extends BaseModel {
        void requestData(int page, int pos);

        void requestScoreData(String myScore, String archiveId);

        void setOnDataCallback(OnDataCallback onDataCallback);

        interface OnDataCallback {
            void onSuccess(int page, List<BuyCircleDynamicBean.DataBean.RowsBean> data);

            void onFailure(String failureMsg);

            //无数据的回调结果
            void onNoMore(String failureMsg);

            void onError(String errorMsg);

            //点赞请求成功
            void onScoreSuccess(String finalGoodTag);

            void onScoreFailure(String msg);
        }
    }
}
