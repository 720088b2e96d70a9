/*
 * Connects the ask-question screen to its model. Each request method first registers this
 * presenter as the model's callback and then starts the model call. Each reply callback reshapes
 * the result into plain values where needed and forwards it to the screen. These cover
 * sensitive-word checks, charge checks, circle question fees, adding a question with payment data,
 * reading back an existing question, pay info, and draft count, add and edit. Calls to the model
 * are skipped while mModel is null, and screen updates are skipped while mView is null, so late
 * replies after the view is gone are dropped.
 */
package com.obtetix.mindcherish.activity.questionanswer.presenter;

import com.google.gson.Gson;
import com.obtetix.mindcherish.activity.circle.bean.ImageUploadBean;
import com.obtetix.mindcherish.activity.expert.helper.ClassifyChooseHelper;
import com.obtetix.mindcherish.activity.questionanswer.activity.MyAskQuestionActivity;
import com.obtetix.mindcherish.activity.questionanswer.bean.AskQuestionCircleBean;
import com.obtetix.mindcherish.activity.questionanswer.bean.ExpertQuestionAddBean;
import com.obtetix.mindcherish.activity.questionanswer.bean.ExpertQuestionListsBean;
import com.obtetix.mindcherish.activity.questionanswer.bean.SensitiveCheckBean;
import com.obtetix.mindcherish.activity.questionanswer.bean.WalletPayBean;
import com.obtetix.mindcherish.activity.questionanswer.contract.MyAskQuestionContract;
import com.obtetix.mindcherish.activity.questionanswer.model.MyAskQuestionModel;
import com.obtetix.mindcherish.bean.Code;
import com.obtetix.mindcherish.bean.DraftAddBean;
import com.obtetix.mindcherish.bean.DraftAmountBean;
import com.obtetix.mindcherish.bean.PayInfoBean;
import com.obtetix.mindcherish.bean.rows.ClassifyRows;

import java.util.ArrayList;
import java.util.List;

public class MyAskQuestionPresenter extends MyAskQuestionContract.Presenter<MyAskQuestionActivity, MyAskQuestionModel> implements MyAskQuestionContract.Model.OnDataCallback {

    @Override
    public void onSensitiveCheckSuccess(SensitiveCheckBean sensitiveCheckBean) {
        if (mView != null){
            mView.setSensitiveCheckData(sensitiveCheckBean);
        }
    }

    @Override
    public void onSensitiveCheckFailure(String msg) {
        if (mView != null){
            mView.setError(msg);
        }
    }

    @Override
    public void onChargeCheckSuccess(Code checkBean) {
        if (mView != null){
            mView.setChargeCheckData(checkBean);
        }
    }

    /**
     * The failure message is not shown here. The screen gets a separate failure hook so it can
     * handle a failed charge check in its own way.
     */
    @Override
    public void onChargeCheckFailure(String msg) {
        if (mView != null){
            mView.setChargeCheckFailureData();
        }
    }

    @Override
    public void onAskQuestionCircleSuccess(AskQuestionCircleBean.DataBean data) {
        // The fee defaults to 0 when the data is missing or reports a zero fee, so the screen
        // always receives a number.
        float value = 0f;
        if (data != null && 0f != data.getQuestion_fee()){
            value = data.getQuestion_fee();
        }

        if (mView != null){
            mView.setAskQuestionCircleData(value);
        }
    }

    @Override
    public void onAskQuestionCircleFailure(String msg) {
        if (mView != null){
            mView.setError(msg);
        }
    }

    /**
     * Turns the add-question reply into a payment channel, an id and a JSON copy of the reply
     * data. Any missing part becomes an empty string.
     */
    @Override
    public void onExpertQuestionAddSuccess(WalletPayBean walletPayBean, ExpertQuestionAddBean bean) {
        String channel = "";
        String id = "";
        String jsonStr = "";
        Gson gson = new Gson();

        // The wallet-pay result is used only when it is present and the add-question bean is null.
        // Otherwise the add-question bean is read, so that path needs a non-null bean.
        if (walletPayBean != null && bean == null){
            if (walletPayBean.getData() == null){
                jsonStr = "";
            }else {
                jsonStr = gson.toJson(walletPayBean.getData());

            }
            if (walletPayBean.getData() != null){
                if (walletPayBean.getData().getChannel() != null){
                    channel = walletPayBean.getData().getChannel();
                }
                if (walletPayBean.getData().getId() != null){
                    id = walletPayBean.getData().getId();
                }
            }
        }else {
            if (bean.getData() == null){
                jsonStr = "";
            }else {
                jsonStr = gson.toJson(bean.getData());
            }
            if (bean.getData() != null){
                if (bean.getData().getChannel() != null){
                    channel = bean.getData().getChannel();
                }

                if (bean.getData().getId() != null){
                    id = bean.getData().getId();
                }
            }
        }

        if (mView != null){
            mView.setExpertQuestionAddData(channel,id,jsonStr);
        }
    }

    @Override
    public void onExpertQuestionAddFailure(String msg) {
        if (mView != null){
            mView.setError(msg);
        }
    }

    /**
     * Looks for the row whose id equals the given id and takes its title, hide flag and
     * classifications. The id must be non-null because equals is called on it. If several rows
     * match, the last match sets the title and hide flag.
     */
    @Override
    public void onExpertQuestionListsSuccess(ExpertQuestionListsBean.DataBean data,String id) {

        String titleList = "";
        String isHide = "";
        String classify_ids = "";
        String classify_names = "";
        // Stays null until a matching row has classifications. That keeps classify_ids and
        // classify_names empty for questions without any.
        List<ClassifyRows> mClassifyData = null;

        if ((data != null) && (data.getRows() != null)){

            for (int i = 0;i <data.getRows().size();i++){
                if (id.equals(data.getRows().get(i).getId())){
                    if (data.getRows().get(i) != null && data.getRows().get(i).getTitle() != null){
                        titleList = data.getRows().get(i).getTitle();
                    }

                    if (data.getRows().get(i) != null && data.getRows().get(i).getIs_hide() != null){
                        isHide = data.getRows().get(i).getIs_hide();
                    }

                    if ((data.getRows().get(i) != null) && (data.getRows().get(i).getClassifys() != null) && (data.getRows().get(i).getClassifys().size() > 0)){

                        // The list is cleared before it is refilled, so one match's
                        // classifications are not appended to another's.
                        if (mClassifyData != null){
                            mClassifyData.clear();
                        }else {
                            mClassifyData = new ArrayList<>();
                        }

                        // Copies only the name and id of each classification into fresh
                        // ClassifyRows objects for the joining helper.
                        for (int j = 0; j < data.getRows().get(i).getClassifys().size();j++){
                            ClassifyRows classifyRows = new ClassifyRows();
                            classifyRows.setName(data.getRows().get(i).getClassifys().get(j).getName());
                            classifyRows.setId(data.getRows().get(i).getClassifys().get(j).getId());
                            mClassifyData.add(classifyRows);
                        }
                    }
                    if (mClassifyData != null && mClassifyData.size() > 0) {
                        // ClassifyChooseHelper turns the collected ids and names into the single
                        // strings the screen expects.
                        classify_ids = ClassifyChooseHelper.getStringValueId(mClassifyData);
                        classify_names = ClassifyChooseHelper.getStringValueName(mClassifyData);
                    }
                }
            }

        }

        if (mView != null){
            mView.setExpertQuestionListsData(titleList,isHide,classify_ids,classify_names);
        }
    }

    /**
     * The failure message is dropped. The screen is only told that reading the question back
     * failed.
     */
    @Override
    public void onExpertQuestionListsFailure(String msg) {
        if (mView != null){
            mView.setExpertQuestionListsFailureData();
        }
    }

    @Override
    public void onPayInfoSuccess(PayInfoBean.DataBean dataBean) {
        if (mView != null){
            mView.setPayInfoData(dataBean);
        }
    }

    @Override
    public void onPayInfoFailure(String msg) {
        if (mView != null){
            mView.setError(msg);
        }
    }

    @Override
    public void onDraftEditSuccess(Code bean) {
        if (mView != null){
            mView.setDraftEditData();
        }
    }

    @Override
    public void onDraftEditFailure(String msg) {
        if (mView != null){
            mView.setDraftEditFailure();
        }
    }

    @Override
    public void onDraftAddSuccess(DraftAddBean bean) {
        // The draft id stays empty when the reply or its data or id is missing, so the screen can
        // tell no id was returned.
        String draft_id = "";
        if ((bean != null) && (bean.getData() != null)){
            if (bean.getData().getId() != null){
                draft_id = bean.getData().getId();
            }
        }
        if (mView != null){
            mView.setDraftAddData(draft_id);
        }
    }

    @Override
    public void onDraftAddFailure(String msg) {
        if (mView != null){
            mView.setDraftAddFailure();
        }
    }

    /**
     * The callback is registered again on every request, so the model always reports back to this
     * presenter before the call starts.
     */
    @Override
    public void requestChargeCheckData(String data) {
        if (mModel != null){
            mModel.setDataReceivedCallback(this);
            mModel.requestChargeCheckData(data);
        }
    }

    @Override
    public void requestMyAskQuestionExpertQuestionAddData(String type, String couponId, String title, boolean isAnonymous, String pid, String id, String classify_ids , String channel ,String draftId,String imageStr) {
        if (mModel != null){
            mModel.setDataReceivedCallback(this);
            mModel.requestExpertQuestionAddData(type,couponId,title,isAnonymous,pid,id,classify_ids,channel,draftId,imageStr);
        }
    }

    @Override
    public void requestMyAskQuestionCircleData(String data) {
        if (mModel != null){
            mModel.setDataReceivedCallback(this);
            mModel.requestCircleData(data);
        }
    }

    @Override
    public void requestSensitiveCheckData(String data) {
        if (mModel != null){
            mModel.setDataReceivedCallback(this);
            mModel.requestSensitiveCheckData(data);
        }
    }

    @Override
    public void requestMyAskQuestionPayInfoData(float data) {
        if (mModel != null){
            mModel.setDataReceivedCallback(this);
            mModel.requestPayInfoData(data);
        }
    }

    @Override
    public void requestDraftEdit(String str, String ids, boolean isAnonymous, String classify_ids, List<ImageUploadBean> imageList) {
        if (mModel != null){
            mModel.setDataReceivedCallback(this);
            mModel.requestDraftEditData(str,ids,isAnonymous,classify_ids,imageList);
        }
    }

    @Override
    public void requestDraftAdd(String title,boolean is_hide,List<ImageUploadBean> data) {
        if (mModel != null){
            mModel.setDataReceivedCallback(this);
            mModel.requestDraftAddData(title,is_hide,data);
        }
    }

    @Override
    public void onAskQuestionDraftSuccess(DraftAmountBean.DataBean data) {
        if (mView != null){
            mView.setAskQuestionDraftData(data);
        }
    }

    @Override
    public void onAskQuestionDraftFailure(String msg) {
        if (mView != null){
            mView.setError(msg);
        }
    }

    /**
     * Has no arguments. The model fetches the draft count for the current user on its own.
     */
    @Override
    public void requestDraftAmount() {
        if (mModel != null){
            mModel.setDataReceivedCallback(this);
            mModel.requestDraftData();
        }
    }

    /**
     * The question id is given to the model here. The matching row is then found in
     * onExpertQuestionListsSuccess, which receives the id again.
     */
    @Override
    public void requestExpertQuestionListsData(String data) {
        if (mModel != null){
            mModel.setDataReceivedCallback(this);
            mModel.requestExpertQuestionListsData(data);
        }
    }


}
