/*
 * Declares the MVP contract behind TabQuestionAnswerFragment's paged list. The fragment calls
 * requestTabQuestionAnswerInfoData, and the Model's requestData reports through OnDataCallback.
 * The View then gets rows with a total, a no-more-data total, or a bare error. The fragment treats
 * each of these three View calls as the end of its in-flight request, so one of them has to follow
 * every request, or later requests stay blocked.
 */
package com.obtetix.mindcherish.activity.questionanswer.contract;

import com.obtetix.mindcherish.base.BaseModel;
import com.obtetix.mindcherish.base.BasePresenter;
import com.obtetix.mindcherish.base.BaseView;
import com.obtetix.mindcherish.bean.rows.ZhiKaRows;

import java.util.List;

/**
 * Package com.obtetix.mindcherish.activity.questionanswer.contract.
 */
public interface TabQuestionAnswerInfoContract {

    interface Model extends BaseModel {

        /**
         * 请求数据
         */
        void requestData(String key,String classifyIds,int page,String classifyNames);

        /**
         * 设置回调
         *
         * @param onDataCallback 引用
         */
        void setDataReceivedCallback(OnDataCallback onDataCallback);

        /**
         * 回调(接口)
         */
        interface OnDataCallback {

            /**
             * 请求成功显示数据
             *
             * @param zhiKaRows 知咖数据
             */
            void onSuccess(List<ZhiKaRows> zhiKaRows, int total);

            /**
             * 请求无更多数据
             *
             * @param total 数据总数
             */
            void onSuccessNoMoreData(int total);

            /**
             * 请求出错
             *
             * @param msg 错误信息
             */
            void onFailure(String msg);
        }
    }

    interface View extends BaseView {
        /**
         * 成功显示数据
         * @param rows
         */
        void setSomethingData(List<ZhiKaRows> rows, int total);

        /**
         * 请求失败
         *
         */
        void setError();

        /**
         * 请求无更多数据
         *
         */
        void setNoMoreData(int total);
    }

    /**
     * The int id and classifyIds parameters differ from requestData's classifyIds and
     * classifyNames. The fragment passes its "pos" argument as id and its classify_ids argument as
     * the last parameter.
     */
    abstract class Presenter<V extends View, M extends Model> extends BasePresenter<V, M> {
        /** 问答广场请求 */
        public abstract void requestTabQuestionAnswerInfoData(String key, int id, int page, String classifyIds);
    }
}
