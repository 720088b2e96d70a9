/*
 * Builds form requests for posting a circle tweet and for managing its drafts, sends them through
 * Myxhttp, and turns each JSON reply into a bean passed to one registered OnDataCallback. Every
 * request method builds its URL from Url.logURL, an endpoint path and the login query string,
 * fills a parameter map, and parses the reply with MyGson inside an anonymous MyCallBack. All
 * requests share the callback field, so setDataReceivedCallback must run before any reply arrives,
 * because the handlers call it without a null check. Draft add and edit flatten their fields into
 * bracketed keys such as json_data[images][0] and derive a summary from the text or the
 * attachments.
 */
package com.obtetix.mindcherish.activity.circle.model;

import android.text.TextUtils;

import com.obtetix.mindcherish.activity.circle.bean.ImageUploadBean;
import com.obtetix.mindcherish.activity.circle.bean.VoiceBean;
import com.obtetix.mindcherish.activity.circle.contract.SendCircleStateContract;
import com.obtetix.mindcherish.activity.questionanswer.bean.AskQuestionCircleBean;
import com.obtetix.mindcherish.bean.Code;
import com.obtetix.mindcherish.bean.CodeQues;
import com.obtetix.mindcherish.bean.DraftAddBean;
import com.obtetix.mindcherish.bean.DraftAmountBean;
import com.obtetix.mindcherish.constant.Url;
import com.obtetix.mindcherish.util.MyGson;
import com.obtetix.mindcherish.util.XUtils.MyCallBack;
import com.obtetix.mindcherish.util.XUtils.Myxhttp;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SendCircleStateModel implements SendCircleStateContract.Model {
    /**
     * Receives every parsed result; each setDataReceivedCallback call replaces it, so only the
     * latest receiver hears replies, including replies to requests started before the swap.
     */
    private OnDataCallback mOnDataCallback;

    @Override
    public void requestCircleData(String circleId) {
        String url = Url.logURL + "/v1/circle/get" + new Url().getLoginUrl();

        Map<String, String> map = new HashMap<>();
        map.put("id", circleId);

        // Only onSuccess is overridden here, so a transport error reaches only MyCallBack's own
        // onError.
        new Myxhttp().Get(url, map, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                AskQuestionCircleBean bean = new MyGson().Gson(result, AskQuestionCircleBean.class);
                // A reply that parses to null reports a fixed empty-data message; any other bean
                // is passed on without its code being checked.
                if (null == bean) {
                    mOnDataCallback.onFailure("数据为空");
                } else {
                    mOnDataCallback.onSuccess(bean);
                }
            }
        });
    }

    @Override
    public void requestDraftAddData(String circleId, String content, String text, String voiceStr,
                                    List<VoiceBean> voiceBeanList, String imageStr, List<ImageUploadBean> urlList,
                                    int charge_dynomic_fee) {
        String url = Url.logURL + "/v1/draft/add" + new Url().getLoginUrl();

        // Null text and content become empty strings so the form carries empty values instead of
        // null.
        if (null == text) {
            text = "";
        }

        if (null == content) {
            content = "";
        }

        Map<String, Object> map = new HashMap<>();
        map.put("type", "circle_tweet");
        // Each draft field is sent as a bracketed form key that spells out a nested json_data
        // structure; the type circle_tweet matches the type that requestDraftAmountData counts.
        map.put("json_data[circleId]", circleId);
        map.put("json_data[content]", content);
        map.put("json_data[text]", text);
        // voiceBeanList must be non-null, because its size is read without a check.
        int voiceSize = voiceBeanList.size();
        // only the first recording is kept in the draft
        if (voiceSize > 0) {
            // The length comes from the recording's end time, and path and src both carry the same
            // URL.
            map.put("json_data[audios][0][length]", voiceBeanList.get(0).getEndTime());
            map.put("json_data[audios][0][path]", voiceBeanList.get(0).getUrl());
            map.put("json_data[audios][0][src]", voiceBeanList.get(0).getUrl());
        }

        if (urlList != null && urlList.size() > 0) {
            // Images keep their list order as indices, so two uploads give json_data[images][0]
            // and json_data[images][1].
            for (int i = 0; i < urlList.size(); i++) {
                map.put("json_data[images][" + i + "]", urlList.get(i).getImageUrl());
            }
        }
        // The fee is sent as its decimal string, so 5 becomes "5".
        map.put("json_data[price]", charge_dynomic_fee+"");
        // Non-empty text is used as the summary word for word; otherwise a bracketed tag is chosen
        // from the attachments that exist. For example, empty text with one recording and no
        // images gives "[语音]". When text is empty, these branches read urlList.size(), so urlList
        // must then be non-null.
        if (!TextUtils.isEmpty(text)) {
            map.put("summary", text);
        } else if (voiceBeanList.size() > 0 && urlList.size() > 0) {
            map.put("summary", "[图文]");
        } else if (voiceBeanList.size() > 0) {
            map.put("summary", "[语音]");
        } else if (urlList.size() > 0) {
            map.put("summary", "[图片]");
        }else {
            map.put("summary", "[图文]");
        }


        // Success requires both a parsed bean and code 0; any other code passes the server's msg
        // to onDraftAddFailure.
        new Myxhttp().Post(url, map, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                DraftAddBean bean = new MyGson().Gson(result, DraftAddBean.class);
                if (null == bean) {
                    mOnDataCallback.onDraftAddFailure("数据为空");
                } else {
                    if (bean.getCode() == 0) {
                        mOnDataCallback.onDraftAddSuccess(bean);
                    } else {
                        mOnDataCallback.onDraftAddFailure(bean.getMsg());
                    }
                }
            }
        });
    }

    @Override
    public void requestDraftAmountData() {
        // Asks how many circle_tweet drafts exist; unlike the other requests, this one also
        // reports transport errors.
        String url = Url.logURL + "/v1/draft/amount" + new Url().getLoginUrl();

        Map<String, String> map = new HashMap<>();
        map.put("type", "circle_tweet");
        new Myxhttp().Get(url, map, new MyCallBack<String>() {

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // A transport error reports a fixed request-failed message through the amount
                // failure callback.
                mOnDataCallback.onCircleStateDraftAmountFailure("请求失败");
            }

            @Override
            public void onFinished() {
                super.onFinished();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                DraftAmountBean bean = new MyGson().Gson(result, DraftAmountBean.class);
                if (null == bean) {
                    mOnDataCallback.onCircleStateDraftAmountFailure("数据为空");
                } else {
                    // Code 0 with non-null data succeeds; code 0 without data, or any non-zero
                    // code, reports the server's msg.
                    if (bean.getCode() == 0) {
                        if (bean.getData() != null && bean.getData() != null){
                            mOnDataCallback.onCircleStateDraftAmountSuccess(bean);
                        }else {
                            mOnDataCallback.onCircleStateDraftAmountFailure(bean.getMsg());
                        }
                    } else {
                        mOnDataCallback.onCircleStateDraftAmountFailure(bean.getMsg());
                    }
                }
            }
        });
    }

    @Override
    public void requestDraftEditData(String title, String content, String imageStr, List<ImageUploadBean> list_image,
                                     List<VoiceBean> voiceList, String draftId, String circleId, int charge_dynomic_fee) {
        String url = Url.logURL + "/v1/draft/edit" + new Url().getLoginUrl();

        // Null title and content become empty strings; the title is sent as json_data[text] and is
        // also the first choice for the summary.
        if (null == title) {
            title = "";
        }

        if (null == content) {
            content = "";
        }

        Map<String, Object> map = new HashMap<>();
        map.put("type", "circle_tweet");
        map.put("json_data[circleId]", circleId);
        map.put("json_data[content]", content);
        map.put("json_data[text]", title);
        // Unlike add, edit accepts null lists and sends every recording with the same indexing as
        // images: two recordings give audios[0] and audios[1], each with path, length and src.
        if (list_image != null && list_image.size() > 0) {
            for (int i = 0; i < list_image.size(); i++) {
                map.put("json_data[images][" + i + "]", list_image.get(i).getImageUrl());
            }
        }
        if (voiceList != null && voiceList.size() > 0) {
            for (int i = 0; i < voiceList.size(); i++) {
                map.put("json_data[audios][" + i + "][path]", voiceList.get(i).getUrl());
                map.put("json_data[audios][" + i + "][length]", voiceList.get(i).getEndTime());
                map.put("json_data[audios][" + i + "][src]", voiceList.get(i).getUrl());
            }
        }

        map.put("json_data[price]", charge_dynomic_fee+"");
        // id names the draft whose contents this request replaces.
        map.put("id", draftId);
        // Same summary rule as in requestDraftAddData, except that null lists count as empty here.
        if (!TextUtils.isEmpty(title)) {
            map.put("summary", title);
        } else if (voiceList != null && voiceList.size() > 0 && (list_image != null && list_image.size() > 0)) {
            map.put("summary", "[图文]");
        } else if (voiceList != null && voiceList.size() > 0) {
            map.put("summary", "[语音]");
        } else if (list_image != null && list_image.size() > 0) {
            map.put("summary", "[图片]");
        }else {
            map.put("summary", "[图文]");
        }

        new Myxhttp().Post(url, map, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // The edit reply is read as a plain Code, so success carries no data beyond code
                // 0.
                Code bean = new MyGson().Gson(result, Code.class);
                if (null == bean) {
                    mOnDataCallback.onDraftEditFailure("数据为空");
                } else {
                    if (bean.getCode() == 0) {
                        mOnDataCallback.onDraftEditSuccess();
                    } else {
                        mOnDataCallback.onDraftEditFailure(bean.getMsg());
                    }
                }
            }
        });
    }

    @Override
    public void requestSendCircleData(String circleId, String price, String content, String imageStr
            , String voiceStr, String draftId, int is_free_inner) {

        // Publishes the post: price, content, and the audio and image strings the caller has
        // already built go as flat fields. draft_id is passed through as given.
        String url = Url.logURL + "/v1/circle_dynamic/add" + new Url().getLoginUrl();

        Map<String, Object> map = new HashMap<>();
        map.put("circle_id", circleId);
        map.put("price", price);
        // is_free_inner goes as a decimal string under unlock_scope; vote_id is fixed at "0" and
        // files is sent empty.
        map.put("unlock_scope", String.valueOf(is_free_inner));
        map.put("content", content);
        map.put("vote_id", "0");
        map.put("files", "");
        map.put("audios", voiceStr);
        map.put("images", imageStr);
        map.put("draft_id", draftId);
        map.put("type", "tweet");

        new Myxhttp().Post(url, map, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // The reply is parsed as CodeQues, and on code 0 the whole bean goes to
                // onSendSuccess.
                CodeQues bean = new MyGson().Gson(result, CodeQues.class);
                if (null == bean) {
                    mOnDataCallback.onSendFailure("数据为空");
                } else {
                    if (bean.getCode() == 0) {
                        mOnDataCallback.onSendSuccess(bean);
                    } else {
                        mOnDataCallback.onSendFailure(bean.getMsg());
                    }
                }
            }
        });
    }

    @Override
    public void setDataReceivedCallback(OnDataCallback onDataCallback) {
        // Call this before starting any request, since every reply handler uses this field.
        this.mOnDataCallback = onDataCallback;
    }
}
