/*
 * Handles posting and drafting a circle article: loading the target circle, publishing an article,
 * editing a published article, and adding, editing or counting article drafts. Each method builds
 * its own parameter map, sends a GET or POST through Myxhttp, parses the reply with MyGson and
 * calls a matching pair of success and failure methods on the single callback set by
 * setDataReceivedCallback, which must be set first. A null parse result is reported as empty data,
 * and a nonzero code forwards the server's message. Drafts are sent with type circle_article and
 * their fields nested under json_data[...] keys, while published articles use type article.
 */
package com.obtetix.mindcherish.activity.circle.model;

import com.obtetix.mindcherish.activity.circle.contract.SendCircleArticleContract;
import com.obtetix.mindcherish.activity.questionanswer.bean.AskQuestionCircleBean;
import com.obtetix.mindcherish.bean.Code;
import com.obtetix.mindcherish.bean.CodeQues;
import com.obtetix.mindcherish.bean.DraftAddBean;
import com.obtetix.mindcherish.bean.DraftAmountBean;
import com.obtetix.mindcherish.bean.bean2.BaseBean;
import com.obtetix.mindcherish.constant.Url;
import com.obtetix.mindcherish.util.MyGson;
import com.obtetix.mindcherish.util.XUtils.MyCallBack;
import com.obtetix.mindcherish.util.XUtils.Myxhttp;

import java.util.HashMap;
import java.util.Map;

public class SendCircleArticleModel implements SendCircleArticleContract.Model {
    private OnDataCallback mOnDataCallback;

    @Override
    public void requestCircleData(String circleId) {
        String url = Url.logURL + "/v1/circle/get" + new Url().getLoginUrl();
        Map<String, String> map = new HashMap<>();
        map.put("id", circleId);
        new Myxhttp().Get(url, map, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                AskQuestionCircleBean bean = new MyGson().Gson(result, AskQuestionCircleBean.class);
                if (bean == null) {
                    mOnDataCallback.onFailure("数据为空");
                } else {
                    // Any parsed bean is passed to onSuccess without checking its code.
                    mOnDataCallback.onSuccess(bean);
                }
            }
        });
    }

    @Override
    public void requestCircleDynamicEditData(String artId, String title, String content, String imageStr) {
        // Sends the id of the existing dynamic together with the new title, content and image
        // string.
        String url = Url.logURL + "/v1/circle_dynamic/edit" + Url.getLoginUrl();
        Map<String, Object> map = new HashMap<>();
        map.put("id", artId);
        map.put("title", title);
        map.put("content", content);
        map.put("images", imageStr);
        map.put("type", "article");
        new Myxhttp().Post(url, map, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                BaseBean bean = new MyGson().Gson(result, BaseBean.class);
                // Success needs both a parsed bean and code 0.
                if (bean != null && bean.getCode() == 0) {
                    mOnDataCallback.onCircleDynamicEditSuccess(bean);
                } else {
                    // When the message is missing, the fixed empty-data text is used instead.
                    if (bean != null && bean.getMsg() != null) {
                        mOnDataCallback.onCircleDynamicEditFailure(bean.getMsg());
                    } else {
                        mOnDataCallback.onCircleDynamicEditFailure("数据为空");
                    }
                }
            }
        });
    }

    @Override
    public void requestDraftAddData(String circleId, String title, String content, String htmlString, int charge_dynomic_fee) {
        String url = Url.logURL + "/v1/draft/add" + new Url().getLoginUrl();
        Map<String, Object> map = new HashMap<>();
        map.put("type", "circle_article");
        // The html string is sent twice, as the draft summary and as json_data[text].
        map.put("summary", htmlString);
        map.put("title", title);
        map.put("json_data[circleId]", circleId);
        map.put("json_data[title]", title);
        map.put("json_data[content]", content);
        map.put("json_data[text]", htmlString);
        // The vote field is always sent empty.
        map.put("json_data[vote]", "");
        // The integer fee becomes text through concatenation; for example, 300 is sent as "300".
        map.put("json_data[price]", "" + charge_dynomic_fee);
        new Myxhttp().Post(url, map, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                DraftAddBean bean = new MyGson().Gson(result, DraftAddBean.class);

                if (bean == null) {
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
        String url = Url.logURL + "/v1/draft/amount" + new Url().getLoginUrl();
        Map<String, String> map = new HashMap<>();
        // Counts only drafts of type circle_article.
        map.put("type", "circle_article");
        new Myxhttp().Get(url, map, new MyCallBack<String>() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // Of this class's requests, only the draft count overrides onError; it reports
                // transport failure with a fixed message.
                mOnDataCallback.onCircleArticleDraftAmountFailure("请求失败");
            }

            @Override
            public void onFinished() {
                super.onFinished();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                DraftAmountBean bean = new MyGson().Gson(result, DraftAmountBean.class);
                if (bean == null) {
                    mOnDataCallback.onCircleArticleDraftAmountFailure("数据为空");
                } else if (bean.getCode() == 0) {
                    if (bean.getData() != null && bean.getData() != null) {
                        mOnDataCallback.onCircleArticleDraftAmountSuccess(bean);
                    } else {
                        mOnDataCallback.onCircleArticleDraftAmountFailure(bean.getMsg());
                    }
                } else {
                    mOnDataCallback.onCircleArticleDraftAmountFailure(bean.getMsg());
                }
            }
        });
    }

    @Override
    public void requestDraftEditData(String title, String htmlString, String content, String imageStr,String draftId, String circleId, int charge_dynomic_fee) {
        String url = Url.logURL + "/v1/draft/edit" + new Url().getLoginUrl();
        // Null html and content become empty strings before they go into the map; title, imageStr,
        // draftId and circleId are passed as given.
        if(htmlString==null){
            htmlString = "";
        }
        if(content==null){
            content = "";
        }
        Map<String, Object> map = new HashMap<>();
        map.put("type", "circle_article");
        map.put("summary", htmlString);
        map.put("title", title);
        map.put("json_data[circleId]", circleId);
        map.put("json_data[title]", title);
        map.put("json_data[content]", content);
        map.put("json_data[text]", htmlString);
        map.put("json_data[images]", imageStr);
        map.put("json_data[price]", "" + charge_dynomic_fee);
        // id names the draft being edited.
        map.put("id",draftId);

        new Myxhttp().Post(url, map, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // Only the code and message of the reply are used, so success carries no payload.
                Code code = new MyGson().Gson(result, Code.class);
                if (code == null) {
                    mOnDataCallback.onDraftEditFailure("数据为空");
                } else {
                    if (code.getCode() == 0) {
                        mOnDataCallback.onDraftEditSuccess();
                    } else {
                        mOnDataCallback.onDraftEditFailure(code.getMsg());
                    }
                }
            }
        });
    }

    @Override
    public void requestSendCircleData(String circleId, String price, String title, String content, String imageStr,String draftId, int is_free_inner) {
        String url = Url.logURL + "/v1/circle_dynamic/add" + new Url().getLoginUrl();
        Map<String, Object> map = new HashMap<>();
        map.put("circle_id", circleId);
        map.put("price", price);
        // is_free_inner is sent as unlock_scope in decimal text; for example, 1 is sent as "1".
        map.put("unlock_scope",  String.valueOf(is_free_inner));
        map.put("title", title);
        map.put("content", content);
        // No vote or files are attached: vote_id is "0" and files is empty.
        map.put("vote_id", "0");
        map.put("files", "");
        map.put("images", imageStr);
        map.put("draft_id", draftId);
        map.put("type", "article");

        new Myxhttp().Post(url, map, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                CodeQues codeQues = new MyGson().Gson(result, CodeQues.class);
                if (codeQues == null) {
                    mOnDataCallback.onSendFailure("数据为空");
                } else {
                    if (codeQues.getCode() == 0 ) {
                        // The parsed CodeQues is passed on whole.
                        mOnDataCallback.onSendSuccess(codeQues);
                    } else {
                        mOnDataCallback.onSendFailure(codeQues.getMsg());
                    }
                }
            }
        });
    }

    @Override
    public void setDataReceivedCallback(OnDataCallback onDataCallback) {
        mOnDataCallback = onDataCallback;
    }
}
