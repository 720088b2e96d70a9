/*
 * Declares the MVP contract for writing and submitting a paid question, grouping the Presenter's
 * abstract requests, the Model's requests and the View's display hooks. Every Model request
 * returns void. Outcomes come back through the single OnDataCallback given to
 * setDataReceivedCallback, which has a success method and a failure method for each of the nine
 * request kinds. A Presenter implementation sits between Model and View. It turns the callback
 * beans into the narrower values the View accepts, such as plain strings or a single float. The
 * requests cover question submission, expert question lists, payment info, charge check,
 * sensitive-word check, drafts and the circle page.
 */
package com.obtetix.mindcherish.activity.questionanswer.contract;

import com.obtetix.mindcherish.activity.circle.bean.ImageUploadBean;
import com.obtetix.mindcherish.activity.questionanswer.bean.AskQuestionCircleBean;
import com.obtetix.mindcherish.activity.questionanswer.bean.ExpertQuestionAddBean;
import com.obtetix.mindcherish.activity.questionanswer.bean.ExpertQuestionListsBean;
import com.obtetix.mindcherish.activity.questionanswer.bean.SensitiveCheckBean;
import com.obtetix.mindcherish.activity.questionanswer.bean.WalletPayBean;
import com.obtetix.mindcherish.base.BaseModel;
import com.obtetix.mindcherish.base.BasePresenter;
import com.obtetix.mindcherish.base.BaseView;
import com.obtetix.mindcherish.bean.Code;
import com.obtetix.mindcherish.bean.DraftAddBean;
import com.obtetix.mindcherish.bean.DraftAmountBean;
import com.obtetix.mindcherish.bean.PayInfoBean;

import java.util.List;

/**
 * Package com.obtetix.mindcherish.activity.questionanswer.contract.
 */
public interface MyAskQuestionContract {

    /**
     * Because every request is void, OnDataCallback is the only result path this interface
     * declares. Each request has a matching pair; for example, requestDraftEditData pairs with
     * onDraftEditSuccess(Code) and onDraftEditFailure(String). Success methods hand over whole
     * beans or their DataBean parts, and each failure method carries only a message string.
     * onExpertQuestionAddSuccess is the one success method that receives two beans, a
     * WalletPayBean and an ExpertQuestionAddBean. requestPayInfoData takes the amount as a float,
     * while requestExpertQuestionAddData takes it as a String, so callers convert between the two
     * forms.
     */
    interface Model extends BaseModel {
        /**
         * 提交问题
         */
        void requestExpertQuestionAddData(String title, String content, String classify, boolean isOpen, String orderId, String chargeId, String payType, String amount, String badgeId,String otherLinks);

        /** 草稿数量请求*/
        void requestDraftData();

        /** 草稿新增*/
        void requestDraftAddData(String title, boolean isOpen, List<ImageUploadBean> imageUploadBeans);

        /** 草稿编辑*/
        void requestDraftEditData(String draftId, String title, boolean isOpen, String classifyId, List<ImageUploadBean> imageUploadBeans);

        /** 矩阵列表请求*/
        void requestExpertQuestionListsData(String orderId);

        /** 支付前置影响*/
        void requestPayInfoData(float amount);

        /** 扣费*/
        void requestChargeCheckData(String orderId);

        /** 敏感词*/
        void requestSensitiveCheckData(String title);

        /** 圈子*/
        void requestCircleData(String content);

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
             * 成功显示提问结果
             *
             * @param expertQuestionListsBeanData 钱包支付结果
             * @param retMsg                     提问结果
             */
            void onExpertQuestionAddSuccess(WalletPayBean expertQuestionListsBeanData, ExpertQuestionAddBean retMsg);

            /**
             * 提问出错
             *
             * @param msg 错误信息
             */
            void onExpertQuestionAddFailure(String msg);


            /**
             * 矩阵列表成功显示提问结果
             *
             * @param expertQuestionListsBeanData 矩阵列表数据
             * @param retMsg                     字符串传值
             */
            void onExpertQuestionListsSuccess(ExpertQuestionListsBean.DataBean expertQuestionListsBeanData, String retMsg);

            /**
             * 矩阵列表请求出错
             *
             * @param msg 错误信息
             */
            void onExpertQuestionListsFailure(String msg);

            /**
             * 成功显示支付接口
             *
             * @param getPayInfoData 支付信息
             */
            void onPayInfoSuccess(PayInfoBean.DataBean getPayInfoData);

            /**
             * 支付接口错误
             *
             * @param msg 错误信息
             */
            void onPayInfoFailure(String msg);

            /**
             * 扣费成功
             *
             * @param chargeCheckData 查询支付状态
             */
            void onChargeCheckSuccess(Code chargeCheckData);

            /**
             * 扣费失败
             *
             * @param msg 错误信息
             */
            void onChargeCheckFailure(String msg);

            /**
             * 敏感词 请求成功
             */
            void onSensitiveCheckSuccess(SensitiveCheckBean sensitiveCheckBeanData);

            /**
             * 敏感词 请求失败
             */
            void onSensitiveCheckFailure(String msg);

            /**
             * 草稿 请求成功
             */
            void onAskQuestionDraftSuccess(DraftAmountBean.DataBean draftAmountBean);

            /**
             * 草稿 请求失败
             */
            void onAskQuestionDraftFailure(String msg);

            /**
             * 草稿 添加请求成功
             */
            void onDraftAddSuccess(DraftAddBean draftAddBean);

            /**
             * 草稿 添加请求失败
             */
            void onDraftAddFailure(String msg);

            /**
             * 草稿 编辑请求成功
             */
            void onDraftEditSuccess(Code code);

            /**
             * 草稿 编辑请求失败
             */
            void onDraftEditFailure(String msg);

            /**
             * 问答专栏 页面请求数据成功
             */
            void onAskQuestionCircleSuccess(AskQuestionCircleBean.DataBean askQuestionCircleBean);

            /**
             * 问答专栏 页面请求数据失败
             */
            void onAskQuestionCircleFailure(String msg);

        }
    }

    /**
     * Several View methods take values already unpacked from beans. The expert list result arrives
     * as four strings, a draft add as just its draftId, and the circle page as a single float
     * amount. Draft edit success and four of the failure hooks take no argument at all, so the
     * presenter decides which bean fields reach the screen. setError(String) is the only View
     * method that receives a message text, whereas every Model failure callback has one.
     */
    interface View extends BaseView {
        /**
         * 成功显示提问结果
         */
        void setExpertQuestionAddData(String wrId, String retMsg, String strWrId);

        /**
         * 矩阵列表 成功显示提问结果
         */
        void setExpertQuestionListsData(String q_uid, String head_pic_thumb, String userid, String nick_name);

        /**
         * 矩阵列表 显示提问结果失败
         */
        void setExpertQuestionListsFailureData();

        /**
         * 成功显示支付信息
         *
         * @param getPayInfoData 请求成功值
         */
        void setPayInfoData(PayInfoBean.DataBean getPayInfoData);

        /**
         * 扣费成功
         *
         * @param chargeCheckData 请求成功值
         */
        void setChargeCheckData(Code chargeCheckData);

        /**
         * 扣费失败
         */
        void setChargeCheckFailureData();

        /**
         * 敏感词请求成功
         */
        void setSensitiveCheckData(SensitiveCheckBean sensitiveCheckBeanData);


        /**
         * 问答专栏 草稿箱数据
         */
        void setAskQuestionDraftData(DraftAmountBean.DataBean draftAmountBean);

        /**
         * 问答添加
         */
        void setDraftAddData(String draftId);

        /**
         * 问答添加失败
         */
        void setDraftAddFailure();

        /**
         * 问答编辑成功
         */
        void setDraftEditData();

        /**
         * 问答编辑失败
         */
        void setDraftEditFailure();

        /**
         * 问答专栏 页面请求的数据
         */
        void setAskQuestionCircleData(float amount);

        /**
         * 请求失败
         *
         * @param msg 错误信息
         */
        void setError(String msg);
    }

    /**
     * These methods line up with the Model requests but are named and shaped differently in
     * places. requestDraftAmount corresponds to requestDraftData, and requestDraftAdd and
     * requestDraftEdit name the text content where the Model names it title.
     * requestExpertQuestionListsData and requestChargeCheckData take classifyIds and chargeId
     * where the Model names orderId. The submission method follows the Model's parameter order,
     * though its ninth parameter is named payPassword where the Model's is badgeId.
     */
    abstract class Presenter<V extends View, M extends Model> extends BasePresenter<V, M> {
        /**
         * 提问请求
         */
        public abstract void requestMyAskQuestionExpertQuestionAddData(String title, String content, String classify, boolean isOpen, String orderId, String chargeId, String payType, String amount, String payPassword,String otherLinks);

        /**
         * 矩阵列表 请求
         */
        public abstract void requestExpertQuestionListsData(String classifyIds);

        /**
         * 扣费前请求
         */
        public abstract void requestMyAskQuestionPayInfoData(float amount);

        /**
         * 支付中
         */
        public abstract void requestChargeCheckData(String chargeId);

        /**
         * 敏感词
         */
        public abstract void requestSensitiveCheckData(String text);

        /**
         * 问答专栏 草稿箱数量
         */
        public abstract void requestDraftAmount();

        /**
         * 问答专栏 添加
         */
        public abstract void requestDraftAdd(String content, boolean isOpen, List<ImageUploadBean> images);

        /**
         * 问答编辑请求
         */
        public abstract void requestDraftEdit(String id, String content, boolean isOpen, String classifyId, List<ImageUploadBean> images);

        /**
         * 问答专栏 页面数据请求
         */
        public abstract void requestMyAskQuestionCircleData(String circleId);
    }
}
