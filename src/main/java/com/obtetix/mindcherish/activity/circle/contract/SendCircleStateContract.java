/*
 * MVP contract for posting a circle dynamic. Through the Presenter a caller can fetch the draft
 * count, load a circle by id, send the post, and add or edit drafts, each matching a Model request
 * with the same parameter types. The Model answers through OnDataCallback, which has a success and
 * a failure method for each of the five requests, and the View has a setter for each outcome.
 * Unlike SendCircleArticleContract it has no dynamic-edit request, and its drafts carry media
 * lists.
 */
package com.obtetix.mindcherish.activity.circle.contract;

import com.obtetix.mindcherish.activity.circle.bean.ImageUploadBean;
import com.obtetix.mindcherish.activity.circle.bean.VoiceBean;
import com.obtetix.mindcherish.activity.questionanswer.bean.AskQuestionCircleBean;
import com.obtetix.mindcherish.base.BaseModel;
import com.obtetix.mindcherish.base.BasePresenter;
import com.obtetix.mindcherish.base.BaseView;
import com.obtetix.mindcherish.bean.CodeQues;
import com.obtetix.mindcherish.bean.DraftAddBean;
import com.obtetix.mindcherish.bean.DraftAmountBean;

import java.util.List;

public interface SendCircleStateContract {
    /**
     * Sending takes image and voice as single Strings, but draft add and edit take
     * List<ImageUploadBean> and List<VoiceBean>, so the same media travels in different forms on
     * the two paths.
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
         * 发表圈子动态。
         */
        public void requestSendCircleData(String text, String circleId, String location, String source, String image, String voice, int coupon);

        /**
         * 新建圈子草稿。
         */
        public void requestDraftAddData(String word, String text, String id, String address, List<VoiceBean> voice,
                                                    String circlr, List<ImageUploadBean> image, int draftType);
        /**
         * 编辑圈子草稿。
         */
        public void requestDraftEditData(String id, String word, String text, List<ImageUploadBean> image,
                                                    List<VoiceBean> voice, String addressDetail, String critique,int draftType);

        /**
         * 数据获取成功或失败的回调。
         */
        interface OnDataCallback {
            // 获取圈子数据成功。
            public void onSuccess(AskQuestionCircleBean question);

            // 发表圈子动态成功。
            public void onSendSuccess(CodeQues ques);

            // 圈子新建草稿成功
            public void onDraftAddSuccess(DraftAddBean bean);
            // 圈子编辑草稿成功
            public void onDraftEditSuccess();
            // 圈子草稿数成功
            public void onCircleStateDraftAmountSuccess(DraftAmountBean bean);

            // 获取圈子数据失败
            public void onFailure(String msg);

            // 发表圈子动态失败
            public void onSendFailure(String msg);
            // 圈子新建草稿失败
            public void onDraftAddFailure(String msg);
            // 圈子编辑草稿失败
            public void onDraftEditFailure(String msg);
            // 圈子草稿数失败
            public void onCircleStateDraftAmountFailure(String msg);
        }

        /**
         * The request methods return void, so outcomes come back through the callback registered
         * here. onFailure covers the circle lookup, and the other four requests each have their
         * own failure method.
         */
        void setDataReceivedCallback(OnDataCallback callback);
    }

    /**
     * As in the article contract, the View gets a draft id string and a circle id and name instead
     * of the beans, and the draft-count failure hands it an int amount, so the Presenter
     * implementation does the mapping.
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
         * 设置数据返回。
         */
        public void setCircleGetData(String circleId, String circleName);
        /**
         * 发表圈子动态成功。
         */
        public void setSendCircleStateData(CodeQues ques);

        /**
         * 圈子新建草稿。
         */
        public void setDraftAddData(String draftId);
        /**
         * 圈子编辑草稿。
         */
        public void setDraftEditData();

        /**
         * 列表请求失败显示错误界面。
         */
        public void setError();

        /**
         * 发表圈子动态失败。
         */
        public void setSendCircleStateFailureData(String error);

        /**
         * 圈子新建草稿失败。
         */
        public void setDraftAddFailureData(String error);

        /**
         * 圈子编辑草稿失败。
         */
        public void setDraftEditFailureData(String error);
    }

    /**
     * The draft parameters match the Model's in type and order, including the names circlr and
     * critique. Neither draft call takes a status value, unlike the article contract's draft
     * calls, and both end with an int draftType.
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
         * 发表圈子动态。
         */
        public abstract void requestSendCircleStateData(String text, String circleId, String location, String source, String image, String voice, int coupon);

        /**
         * 新建圈子草稿。
         */
        public abstract void requestCircleDraftAddData(String word, String text, String id, String address, List<VoiceBean> voice,
                                                    String circlr, List<ImageUploadBean> image, int draftType);
        /**
         * 编辑圈子草稿。
         */
        public abstract void requestCircleDraftEditData(String id, String word, String text,
                                                        List<ImageUploadBean> image, List<VoiceBean> voice,
                                                        String addressDetail, String critique,int draftType);
    }
}
