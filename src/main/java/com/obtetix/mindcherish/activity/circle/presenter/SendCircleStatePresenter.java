/*
 * Relays requests to publish a circle post and to create, count, edit and load drafts from the
 * activity to the model, then relays the model's results back to the activity. Each request method
 * first registers this presenter as the model's data callback and then starts the model call, so
 * its result arrives through one of the callback methods below. Callbacks reduce the response
 * beans to plain values such as ids, names, counts and messages before handing them to the view.
 * Both mModel and mView are null-checked, so a call made while either is null is dropped.
 */
package com.obtetix.mindcherish.activity.circle.presenter;

import com.obtetix.mindcherish.activity.circle.SendCircleStateActivity;
import com.obtetix.mindcherish.activity.circle.bean.ImageUploadBean;
import com.obtetix.mindcherish.activity.circle.bean.VoiceBean;
import com.obtetix.mindcherish.activity.circle.contract.SendCircleStateContract;
import com.obtetix.mindcherish.activity.circle.model.SendCircleStateModel;
import com.obtetix.mindcherish.activity.questionanswer.bean.AskQuestionCircleBean;
import com.obtetix.mindcherish.bean.CodeQues;
import com.obtetix.mindcherish.bean.DraftAddBean;
import com.obtetix.mindcherish.bean.DraftAmountBean;

import java.util.List;

/**
 * Serves both as the contract presenter driven by SendCircleStateActivity and as the model's
 * OnDataCallback, so one instance carries a request out and its answer back.
 */
public class SendCircleStatePresenter extends SendCircleStateContract.Presenter<SendCircleStateActivity, SendCircleStateModel> implements SendCircleStateContract.Model.OnDataCallback {
    @Override
    public void requestSendCircleStateData(String id, String content, String contentimg, String contentmedia, String att_user_ids, String draft_id, int price) {
        if (mModel != null) {
            // The callback is registered before the request is started so the model's answer is
            // routed to this presenter; without it the results would have no receiver here.
            mModel.setDataReceivedCallback(this);
            mModel.requestSendCircleData(id, content, contentimg, contentmedia, att_user_ids, draft_id, price);
        }
    }

    @Override
    public void onSendSuccess(CodeQues bean) {
        if (mView != null) {
            mView.setSendCircleStateData(bean);
        }
    }

    @Override
    public void onSendFailure(String msg) {
        if (mView != null) {
            mView.setSendCircleStateFailureData(msg);
        }
    }

    @Override
    public void requestCircleDraftAddData(String tweet_id, String text, String content, String content_voice, List<VoiceBean> mVoiceList, String content_image, List<ImageUploadBean> mPicList, int price) {
        if (mModel != null) {
            mModel.setDataReceivedCallback(this);
            mModel.requestDraftAddData(tweet_id, text, content, content_voice, mVoiceList, content_image, mPicList, price);
        }
    }

    @Override
    public void requestCircleDraftAmountData() {
        if (mModel != null) {
            mModel.setDataReceivedCallback(this);
            mModel.requestDraftAmountData();
        }
    }

    @Override
    public void requestCircleDraftEditData(String text, String content, String content_image, List<ImageUploadBean> mPicList, List<VoiceBean> mVoiceList, String draft_id, String event_tweets_id, int price) {
        if (mModel != null) {
            mModel.setDataReceivedCallback(this);
            mModel.requestDraftEditData(text, content, content_image, mPicList, mVoiceList, draft_id, event_tweets_id, price);
        }
    }

    @Override
    public void requestCircleGetData(String tweetId) {
        if (mModel != null) {
            mModel.setDataReceivedCallback(this);
            mModel.requestCircleData(tweetId);
        }
    }

    @Override
    public void onSuccess(AskQuestionCircleBean mCircleGetBean) {
        // Both values start as an empty string, so the view always gets non-null strings: a null
        // bean, null data, or a null owner id or name each yields "".
        String token = "", name = "";
        if (mCircleGetBean != null) {
            if (mCircleGetBean.getData() != null) {
                token = mCircleGetBean.getData().getOwner_userid() != null ? mCircleGetBean.getData().getOwner_userid() : "";
                name = mCircleGetBean.getData().getName() != null ? mCircleGetBean.getData().getName() : "";
            }
        }
        if (mView != null) {
            // The owner user id goes in the first argument and the circle name in the second.
            mView.setCircleGetData(token, name);
        }
    }

    @Override
    public void onFailure(String msg) {
        // The failure message is dropped; the view only gets a generic error call.
        if (mView != null) {
            mView.setError();
        }
    }

    @Override
    public void onDraftAddSuccess(DraftAddBean mDraftAddBean) {
        if (mDraftAddBean != null) {
            // Only a code of 0 counts as success; any other code, or a null bean, ends here
            // without notifying the view, so neither setDraftAddData nor setDraftAddFailureData is
            // called.
            if (mDraftAddBean.getCode() == 0) {
                String draft_id = "";
                if (mDraftAddBean.getData() != null) {
                    // A missing id is sent as an empty string, for example data with a null id
                    // gives setDraftAddData("").
                    draft_id = mDraftAddBean.getData().getId() != null ? mDraftAddBean.getData().getId() : "";
                }
                if (mView != null) {
                    mView.setDraftAddData(draft_id);
                }
            }
        }

    }

    @Override
    public void onDraftAddFailure(String msg) {
        if (mView != null) {
            mView.setDraftAddFailureData(msg);
        }
    }


    @Override
    public void onCircleStateDraftAmountSuccess(DraftAmountBean mDraftAmountBean) {
        // The bean must be non-null here, since getCode is called on it directly; a non-zero code
        // returns without notifying the view.
        if (mDraftAmountBean.getCode() == 0) {
            int draft_id = 0;
            if (mDraftAmountBean.getData() != null) {
                // The circle tweet draft count passes through unchanged, 0 included; with null
                // data the view receives 0.
                draft_id = mDraftAmountBean.getData().getCircle_tweet_amount() != 0 ? mDraftAmountBean.getData().getCircle_tweet_amount() : 0;
            }
            if (mView != null) {
                mView.setDraftAmountData(draft_id);
            }
        }
    }

    @Override
    public void onCircleStateDraftAmountFailure(String msg) {
        if (mView != null) {
            // The message is dropped and the view is told the draft count is 0, the same value it
            // gets for empty data on success.
            mView.setDraftAmountFailureData(0);
        }
    }


    @Override
    public void onDraftEditSuccess() {
        if (mView != null) {
            mView.setDraftEditData();
        }
    }

    @Override
    public void onDraftEditFailure(String msg) {
        if (mView != null) {
            mView.setDraftEditFailureData(msg);
        }
    }
}
