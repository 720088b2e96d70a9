/*
 * Mediates between SendCircleArticleActivity and SendCircleArticleModel while an article is being
 * written: loading the circle's owner and name, counting, adding and editing drafts, editing a
 * published dynamic, and sending. Each request method registers this presenter as the model's
 * callback and forwards its arguments unchanged. Each callback checks that a view is attached and,
 * where needed, reduces the result to plain values: draft add gives just the draft id, draft
 * amount just a count, and the circle lookup just owner id and name. Missing data defaults to an
 * empty string or zero.
 */
package com.obtetix.mindcherish.activity.circle.presenter;

import com.obtetix.mindcherish.activity.circle.SendCircleArticleActivity;
import com.obtetix.mindcherish.activity.circle.contract.SendCircleArticleContract;
import com.obtetix.mindcherish.activity.circle.model.SendCircleArticleModel;
import com.obtetix.mindcherish.activity.questionanswer.bean.AskQuestionCircleBean;
import com.obtetix.mindcherish.bean.CodeQues;
import com.obtetix.mindcherish.bean.DraftAddBean;
import com.obtetix.mindcherish.bean.DraftAmountBean;
import com.obtetix.mindcherish.bean.bean2.BaseBean;

public class SendCircleArticlePresenter extends SendCircleArticleContract.Presenter<SendCircleArticleActivity, SendCircleArticleModel> implements SendCircleArticleContract.Model.OnDataCallback {
    @Override
    public void requestCircleGetData(String circleId) {
        if (mModel != null) {
            // Registering on every call is needed because the model reports to whichever receiver
            // was set last.
            this.mModel.setDataReceivedCallback(this);
            this.mModel.requestCircleData(circleId);
        }
    }

    @Override
    public void requestSendCircleArticleData(String circle_id, String chargeFee, String title, String content,
                                             String images, String draftId, int is_free_inner) {
        if (mModel != null) {
            this.mModel.setDataReceivedCallback(this);
            this.mModel.requestSendCircleData(circle_id, chargeFee, title, content, images, draftId, is_free_inner);
        }
    }

    @Override
    public void requestCircleDraftAmountData() {
        if (mModel != null) {
            this.mModel.setDataReceivedCallback(this);
            this.mModel.requestDraftAmountData();
        }
    }

    @Override
    public void requestCircleDraftAddData(String circleId, String title, String content, String text, int charge_dynomic_fee) {
        if (mModel != null) {
            this.mModel.setDataReceivedCallback(this);
            this.mModel.requestDraftAddData(circleId, title, content, text, charge_dynomic_fee);
        }
    }

    @Override
    public void requestCircleDraftEditData(String title, String text, String content, String imageStr, String draftId, String circleId, int charge_dynomic_fee) {
        if (mModel != null) {
            this.mModel.setDataReceivedCallback(this);
            this.mModel.requestDraftEditData(title, text, content, imageStr, draftId, circleId, charge_dynomic_fee);
        }
    }

    @Override
    public void requestCircleDynamicEditData(String dynamicId, String title, String content, String imageStr) {
        if (mModel != null) {
            this.mModel.setDataReceivedCallback(this);
            this.mModel.requestCircleDynamicEditData(dynamicId, title, content, imageStr);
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

    @Override
    public void onDraftAddFailure(String msg) {
        if (mView != null) {
            mView.setDraftAddFailureData(msg);
        }
    }

    @Override
    public void onCircleArticleDraftAmountFailure(String msg) {
        // The message is ignored and the view is told the count is zero, so a failed lookup looks
        // the same as having no drafts.
        if (mView != null) {
            mView.setDraftAmountFailureData(0);
        }
    }

    @Override
    public void onCircleDynamicEditSuccess(BaseBean result) {
        if (mView != null) {
            mView.setCircleDynamicEditData(result);
        }
    }

    @Override
    public void onCircleDynamicEditFailure(String msg) {
        if (mView != null) {
            mView.setCircleDynamicEditFailureData(msg);
        }
    }

    @Override
    public void onDraftAddSuccess(DraftAddBean bean) {
        // The code is checked again here: a null bean or a non-zero code updates nothing. The id
        // becomes the empty string when data or its id is missing.
        if (null != bean) {
            if (bean.getCode() == 0) {
                String draftId = "";
                if (bean.getData() != null && bean.getData().getId() != null) {
                    draftId = bean.getData().getId();
                }
                if (mView != null) {
                    mView.setDraftAddData(draftId);
                }

            }
        }
    }

    @Override
    public void onSendSuccess(CodeQues result) {
        if (mView != null) {
            mView.setSendCircleArticleData(result);
        }
    }

    @Override
    public void onSendFailure(String msg) {
        if (mView != null) {
            mView.setSendCircleArticleFailureData(msg);
        }
    }

    @Override
    public void onCircleArticleDraftAmountSuccess(DraftAmountBean bean) {
        // bean must be non-null, since getCode is read first. Only code 0 reaches the view, with
        // circle_article_amount as the count or 0 when data is null; for example, three drafts
        // give setDraftAmountData(3).
        if (bean.getCode() == 0) {
            int stateDraftAmount = 0;
            if (bean.getData() != null && bean.getData().getCircle_article_amount() != 0) {
                stateDraftAmount = bean.getData().getCircle_article_amount();
            }
            if (mView != null) {
                mView.setDraftAmountData(stateDraftAmount);
            }
        }
    }

    @Override
    public void onFailure(String msg) {
        // The message is discarded; the view only learns that the circle lookup failed.
        if (mView != null) {
            mView.setError();
        }

    }

    @Override
    public void onSuccess(AskQuestionCircleBean askQuestionCircleBean) {
        // Owner id and name default to empty strings, so the view is updated even when the lookup
        // returned no data. For example, data with a name but a null owner gives ("", name).
        String userId = "";
        String viewName = "";

        if (askQuestionCircleBean != null && askQuestionCircleBean.getData() != null) {
            if (askQuestionCircleBean.getData().getOwner_userid() != null) {
                userId = askQuestionCircleBean.getData().getOwner_userid();
            }
            if (askQuestionCircleBean.getData().getName() != null) {
                viewName = askQuestionCircleBean.getData().getName();
            }
        }

        if (mView != null) {
            mView.setCircleGetData(userId, viewName);
        }
    }
}
