/*
 * Declares the MVP contract for a paged list of ZhiKaRows. The Presenter takes a key, an int id
 * and a page, while the Model fetches by key, a classifyIds String and a page, and reports through
 * OnDataCallback. Model failures carry a message, but View.setError takes none, so the message
 * goes no further than the presenter.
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
public interface QuestionAnswerInfoContract {

    interface Model extends BaseModel {

        /**
         * 请求数据
         */
        void requestData(String key,String classifyIds,int page);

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
            void onSuccess(List<ZhiKaRows> zhiKaRows);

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
        void setSomethingData(List<ZhiKaRows> rows);

        /**
         * 请求失败
         *
         */
        void setError();
    }

    /**
     * The int id here has no direct Model counterpart, because requestData expects classifyIds as
     * a String; the presenter bridges the two.
     */
    abstract class Presenter<V extends View, M extends Model> extends BasePresenter<V, M> {
        /** 问答广场请求 */
        public abstract void requestQuestionAnswerInfoData(String key,int id,int page);
    }
}
