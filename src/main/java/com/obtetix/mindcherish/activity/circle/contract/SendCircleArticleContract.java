/*
 * MVP contract for composing a circle article. Through the Presenter a caller can fetch the draft
 * count, load a circle by id, send the article, add or edit a draft, and edit a posted dynamic,
 * each matching a Model request with the same parameter types. Each of the six requests has its
 * own success and failure method on OnDataCallback, and the View has a setter for each outcome.
 * The requests return void, so results come back through the callback set with
 * setDataReceivedCallback.
 */
package com.obtetix.mindcherish.activity.circle.contract;

import com.obtetix.mindcherish.activity.questionanswer.bean.AskQuestionCircleBean;
import com.obtetix.mindcherish.base.BaseModel;
import com.obtetix.mindcherish.base.BasePresenter;
import com.obtetix.mindcherish.base.BaseView;
import com.obtetix.mindcherish.bean.CodeQues;
import com.obtetix.mindcherish.bean.DraftAddBean;
import com.obtetix.mindcherish.bean.DraftAmountBean;
import com.obtetix.mindcherish.bean.bean2.BaseBean;

public interface SendCircleArticleContract {
    /**
     * Several Model names differ from the Presenter's (requestDraftAmountData, requestCircleData,
     * requestSendCircleData, requestDraftAddData, requestDraftEditData), but each has a Presenter
     * counterpart with the same parameter types in the same order.
     */
    interface Model extends BaseModel {
        /**
         * 圈子草稿数。
         */
        public void requestDraftAmountData();

        /**
         * 请求数据。
         */
        public void requestCircleData(String id);

        /**
         * 发送圈子文章。
         */
        public void requestSendCircleData(String subject,String text,String circleId,String questionFee,String voice,String extra,int coupon);

        /**
         * 新建圈子草稿。
         */
        public void requestDraftAddData(String subject, String text, String circleId, String location, int status);
        /**
         * 编辑圈子草稿。
         */
        public void requestDraftEditData(String id, String subject, String content, String circle , String status, String voice, int draftType);

        /**
         * 编辑圈子动态。
         */
        public void requestCircleDynamicEditData(String dynamicId, String subject, String content, String circleId);

        /**
         * 数据获取成功或失败的回调。
         */
        interface OnDataCallback {
            // 获取圈子数据成功
            public void onSuccess(AskQuestionCircleBean circle);
            // 发送圈子文章成功
            public void onSendSuccess(CodeQues ques);
            // 圈子新建草稿成功
            public void onDraftAddSuccess(DraftAddBean bean);
            // 圈子编辑草稿成功
            public void onDraftEditSuccess();
            // 圈子草稿数成功
            public void onCircleArticleDraftAmountSuccess(DraftAmountBean bean);
            // 圈子编辑动态成功
            public void onCircleDynamicEditSuccess(BaseBean bean);
            // 获取圈子数据失败
            public void onFailure(String msg);
            // 圈子发送文章失败
            public void onSendFailure(String msg);
            // 圈子新建草稿失败
            public void onDraftAddFailure(String msg);
            // 圈子编辑草稿失败
            public void onDraftEditFailure(String msg);
            // 圈子草稿数失败
            public void onCircleArticleDraftAmountFailure(String msg);
            // 圈子编辑动态失败
            public void onCircleDynamicEditFailure(String msg);
        }

        /**
         * onFailure is paired with the circle lookup alone. Each other request has its own failure
         * method, so each error can go to the matching View setter.
         */
        void setDataReceivedCallback(OnDataCallback callback);
    }

    /**
     * The View takes reduced data compared with the callback: a draft id string instead of
     * DraftAddBean, a circle id and name instead of AskQuestionCircleBean, and an int count for
     * the draft amount. Mapping from beans is left to the Presenter implementation. The
     * draft-count failure path gives the View an int amount rather than the message, and
     * draft-edit success carries no data on either side.
     */
    interface View extends BaseView {
        /**
         * 设置草稿数。
         */
        public void setDraftAmountData(int amount);
        /**
         * 设置草稿数为零。
         */
        public void setDraftAmountFailureData(int amount);

        /**
         * 获取圈子名称。
         */
        public void setCircleGetData(String circleId, String circleName);
        /**
         * 圈子发送文章成功。
         */
        public void setSendCircleArticleData(CodeQues ques);

        /**
         * 圈子新建草稿。
         */
        public void setDraftAddData(String draftId);

        /**
         * 圈子编辑草稿。
         */
        public void setDraftEditData();

        /**
         * 圈子编辑动态。
         */
        public void setCircleDynamicEditData(BaseBean ques);

        /**
         * 列表请求失败显示错误界面。
         */
        public void setError();

        /**
         * 圈子发送文章失败。
         */
        public void setSendCircleArticleFailureData(String error);

        /**
         * 圈子新建草稿失败。
         */
        public void setDraftAddFailureData(String error);

        /**
         * 圈子编辑草稿失败。
         */
        public void setDraftEditFailureData(String error);

        /**
         * 圈子编辑动态失败。
         */
        public void setCircleDynamicEditFailureData(String error);
    }

    /**
     * Parameter types vary across requests: questionFee is a String while coupon is an int, and
     * status is an int for draft add but a String for draft edit, so the same status has to be
     * passed in two forms.
     */
    abstract class Presenter<V extends View,M extends Model> extends BasePresenter<V,M> {
        /**
         * 请求圈子草稿数。
         */
        public abstract void requestCircleDraftAmountData();

        /**
         * 请求数据 。
         */
        public abstract void requestCircleGetData(String id);

        /**
         * 发送圈子文章。
         */
        public abstract void requestSendCircleArticleData(String subject,String text,String circleId,String questionFee,String voice,String extra,int coupon);

        /**
         * 新建圈子草稿。
         */
        public abstract void requestCircleDraftAddData(String subject, String text, String circleId, String location, int status);
        /**
         * 编辑圈子草稿。
         */
        public abstract void requestCircleDraftEditData(String id, String subject, String content, String circle,
                                                        String status, String voice,int draftType);

        /**
         * 编辑圈子动态。
         */
        public abstract void requestCircleDynamicEditData(String dynamicId, String subject, String content, String circleId);
    }
}
