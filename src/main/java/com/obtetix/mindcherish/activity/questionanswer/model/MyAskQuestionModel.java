/*
 * Network layer for asking questions: each request method builds a parameter map and sends it to a
 * path under Url.logURL with Url.getLoginUrl() appended. The reply is parsed with MyGson and
 * reported to one shared OnDataCallback. That callback must be registered through
 * setDataReceivedCallback before any reply arrives, because every handler dereferences it without
 * a check. Most replies are judged the same way: an unparseable body gives a failure message, code
 * 0 gives success, and any other code forwards the server's msg. Only requestCircleData and
 * requestDraftData also report through onError.
 */
package com.obtetix.mindcherish.activity.questionanswer.model;

import android.text.TextUtils;

import com.obtetix.mindcherish.activity.circle.bean.ImageUploadBean;
import com.obtetix.mindcherish.activity.questionanswer.bean.AskQuestionCircleBean;
import com.obtetix.mindcherish.activity.questionanswer.bean.ExpertQuestionAddBean;
import com.obtetix.mindcherish.activity.questionanswer.bean.ExpertQuestionListsBean;
import com.obtetix.mindcherish.activity.questionanswer.bean.SensitiveCheckBean;
import com.obtetix.mindcherish.activity.questionanswer.bean.WalletPayBean;
import com.obtetix.mindcherish.activity.questionanswer.contract.MyAskQuestionContract;
import com.obtetix.mindcherish.bean.Code;
import com.obtetix.mindcherish.bean.DraftAddBean;
import com.obtetix.mindcherish.bean.DraftAmountBean;
import com.obtetix.mindcherish.bean.PayInfoBean;
import com.obtetix.mindcherish.constant.Url;
import com.obtetix.mindcherish.util.MyGson;
import com.obtetix.mindcherish.util.XUtils.MyCallBack;
import com.obtetix.mindcherish.util.XUtils.Myxhttp;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyAskQuestionModel implements MyAskQuestionContract.Model {

    /**
     * 发布问题
     *  ask_again	String	追问
     *  question	String	提问
     *  circle_question	String	圈子提问
     */
    @Override
    public void requestExpertQuestionAddData(final String type, String coupon_code_id, String title, boolean is_hide, String pid, String expert_userid, String tags, final String mChannel, String mDraftId, String imageBean) {
        String url = Url.logURL + "/v1/expertquestion/add" + Url.getLoginUrl();
        Map<String, Object> map = new HashMap<>();
        // The type picks the fields: "ask_again" sends title, is_hide and the parent pid;
        // "circle_question" sends title and reuses the expert_userid argument as circle_id;
        // anything else sends title, is_hide, expert_userid, tags and the coupon id when one is
        // given.
        if ("ask_again".equals(type)) {//追问
            map.put("title", title);
            // is_hide goes out here as the string "1" or "0", while the draft requests put the
            // integer 1 or 0.
            map.put("is_hide", is_hide ? "1" : "0");
            map.put("pid", pid);
        }else if("circle_question".equals(type)){
            map.put("title", title);
            map.put("circle_id", expert_userid);
        }else {
            map.put("title", title);
            map.put("is_hide", is_hide ? "1" : "0");
            map.put("expert_userid", expert_userid);
            map.put("tags", tags);
            if(!TextUtils.isEmpty(coupon_code_id)){
                map.put("coupon_code_id", coupon_code_id);//优惠券id
            }
        }

        // channel is sent for every type and is captured as final so the reply handler can pick
        // its parser by the same value.
        map.put("channel", mChannel);//mindcherish

        // Draft id and images are optional for every type and are added only when non-empty;
        // images is sent as the single string the caller prepared.
        if (!TextUtils.isEmpty(mDraftId)) {
            map.put("draft_id", mDraftId);
        }
        if (!TextUtils.isEmpty(imageBean)) {
            map.put("images", imageBean);
        }
        new Myxhttp().Post(url, map, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
             // One channel value expects a wallet-payment reply and passes it as the first success
             // argument with null second; every other channel parses an add-question bean and
             // passes it second, so which argument is non-null shows which path ran.
             if("mindcherish".equals(mChannel)){
                 WalletPayBean code = new MyGson().Gson(result, WalletPayBean.class);
                 if (code == null) {
                     mOnDataCallback.onExpertQuestionAddFailure("数据为空");
                 } else if (code.getCode() == 0) {
                     mOnDataCallback.onExpertQuestionAddSuccess(code,null);
                 } else {
                     mOnDataCallback.onExpertQuestionAddFailure(code.getMsg());
                 }
             }else {
                 ExpertQuestionAddBean code = new MyGson().Gson(result, ExpertQuestionAddBean.class);
                 if (code == null) {
                     // A null parse here reports a prompt to edit the content and ask again,
                     // instead of the generic empty-data message used in the branch above.
                     mOnDataCallback.onExpertQuestionAddFailure("请修改内容后再重新提问");
                 } else if (code.getCode() == 0) {
                     mOnDataCallback.onExpertQuestionAddSuccess(null,code);
                 } else {
                     mOnDataCallback.onExpertQuestionAddFailure(code.getMsg());
                 }
             }


            }
        });
    }

    /**
     * Single listener shared by every request; setDataReceivedCallback replaces it rather than
     * adding another.
     */
    private OnDataCallback mOnDataCallback;

    /**
     * 圈子接口
     */
    @Override
    public void requestCircleData(String circle_id) {
        String url = Url.logURL + "/v1/circle/get" + Url.getLoginUrl();
        // GET maps here hold String values, whereas the POST maps in this class hold Object
        // values, which lets the draft requests put the integer is_hide directly.
        Map<String, String> map = new HashMap<>();
        map.put("id", circle_id);
        new Myxhttp().Get(url, map, new MyCallBack<String>() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // Transport errors report a fixed request-failed message, not a server msg.
                mOnDataCallback.onAskQuestionCircleFailure("请求失败");
            }

            @Override
            public void onFinished() {
                super.onFinished();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                AskQuestionCircleBean model =
                        new MyGson().Gson(result, AskQuestionCircleBean.class);
                if (model == null) {
                    mOnDataCallback.onAskQuestionCircleFailure("数据为空");
                } else if (model.getCode() == 0) {
                    // Success needs both code 0 and non-null data; code 0 with no data still
                    // reports failure with whatever msg came back.
                    if (model.getData() != null && model.getData()!= null) {
                        mOnDataCallback.onAskQuestionCircleSuccess(model.getData());
                    } else {
                        mOnDataCallback.onAskQuestionCircleFailure(model.getMsg());
                    }
                } else {
                    mOnDataCallback.onAskQuestionCircleFailure(model.getMsg());
                }
            }
        });


    }

    /**
     * 敏感词检查
     */
    @Override
    public void requestSensitiveCheckData(String content) {
        String url = Url.logURL + "/v1/sensitive/check" + Url.getLoginUrl();
        Map<String, Object> map = new HashMap<>();
        map.put("content", content);
        new Myxhttp().Post(url, map, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // No code check is made: any parsed reply goes to the success callback, so the
                // receiver must read the result from the SensitiveCheckBean itself.
                SensitiveCheckBean code = new MyGson().Gson(result, SensitiveCheckBean.class);
                if (code == null) {
                    mOnDataCallback.onSensitiveCheckFailure("数据为空");
                } else {
                    mOnDataCallback.onSensitiveCheckSuccess(code);
                }
            }
        });
    }

    @Override
    public void requestChargeCheckData(String charge_id) {
        // Checks the given charge_id; code 0 passes the whole Code bean on, otherwise its msg
        // becomes the failure.
        String url = Url.logURL + "/v1/charge/check" + Url.getLoginUrl();
        Map<String, String> map = new HashMap<>();
        map.put("charge_id", charge_id);
        new Myxhttp().Get(url, map, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Code code = new MyGson().Gson(result, Code.class);
                if (code == null) {
                    mOnDataCallback.onChargeCheckFailure("数据为空");
                } else if (code.getCode() == 0) {
                    mOnDataCallback.onChargeCheckSuccess(code);
                } else {
                    mOnDataCallback.onChargeCheckFailure(code.getMsg());
                }
            }
        });
    }

    @Override
    public void requestPayInfoData(final float mMoney) {
        String url = Url.logURL + "/v1/user/pay" + Url.getLoginUrl();
        Map<String, String> map = new HashMap<>();
        // Fixed filters (use_range ask, can_use 1, ordering by face_value, a coupon_version) go
        // with the amount, which becomes text through float concatenation: 9.9f sends "9.9" and
        // 10f sends "10.0".
        map.put("code_status", "0");
        map.put("use_range", "ask");
        map.put("can_use", "1");
        map.put("min_enough_money", mMoney+"");
        map.put("orderby", "face_value");
        map.put("coupon_version", "3.0");

        new Myxhttp().Get(url, map, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                PayInfoBean bean = new MyGson().Gson(result, PayInfoBean.class);
                if (bean == null) {
                    mOnDataCallback.onPayInfoFailure("数据为空");
                } else if (bean.getCode() == 0) {
                    mOnDataCallback.onPayInfoSuccess(bean.getData());

                } else {
                    mOnDataCallback.onPayInfoFailure(bean.getMsg());
                }
            }
        });
    }

    /**
     * 问答详情
     */
    @Override
    public void requestExpertQuestionListsData(final String mId) {
        String url = Url.logURL + "/v1/expertquestion/lists" + Url.getLoginUrl();
        Map<String, String> map = new HashMap<>();
        map.put("id", mId);
        new Myxhttp().Get(url, map, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                ExpertQuestionListsBean bean = new MyGson().Gson(result, ExpertQuestionListsBean.class);
                if (bean == null) {
                    mOnDataCallback.onExpertQuestionListsFailure("数据为空");
                } else if (bean.getCode() == 0) {
                    // The requested id is handed back with the data, so the receiver can match the
                    // reply to the question it asked for.
                    mOnDataCallback.onExpertQuestionListsSuccess(bean.getData(),mId);
                } else {
                    mOnDataCallback.onExpertQuestionListsFailure(bean.getMsg());
                }
            }
        });
    }

    /**
     * 编辑草稿
     */
    @Override
    public void requestDraftEditData(String content, String draft_id, boolean is_hide, String ids, List<ImageUploadBean> list) {
        String url = Url.logURL + "/v1/draft/edit" + Url.getLoginUrl();
        Map<String, Object> map = new HashMap<>();
        map.put("type", "question");
        map.put("summary", content);
        // Fields nested under json_data use bracketed form keys, and the question text fills both
        // summary and json_data[title]; classify ids are added only when non-empty.
        map.put("json_data[title]", content);
        map.put("json_data[is_hide]", is_hide ? 1 : 0);
        map.put("id", draft_id);
        if (!TextUtils.isEmpty(ids)) {
            map.put("json_data[classifys]", ids);
        }
        // list must be non-null because size() is called on it; each image gets its own indexed
        // key, so two images send json_data[images][0] and json_data[images][1] with their image
        // URLs.
        if (list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                map.put("json_data[images]" + "[" + i + "]", list.get(i).getImageUrl());
            }
        }
        new Myxhttp().Post(url, map, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Code model = new MyGson().Gson(result, Code.class);
                if (model == null) {
                    mOnDataCallback.onDraftEditFailure("数据为空");
                } else if (model.getCode() == 0) {
                    mOnDataCallback.onDraftEditSuccess(model);
                } else {
                    mOnDataCallback.onDraftEditFailure(model.getMsg());
                }
            }
        });
    }

    /**
     * 草稿数量
     */
    @Override
    public void requestDraftData() {
        String url = Url.logURL + "/v1/draft/amount" + Url.getLoginUrl();
        Map<String, String> map = new HashMap<>();
        // Counts drafts of type question only, the same type the add and edit requests store.
        map.put("type", "question");
        new Myxhttp().Get(url, map, new MyCallBack<String>() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                mOnDataCallback.onAskQuestionDraftFailure("请求失败");
            }

            @Override
            public void onFinished() {
                super.onFinished();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                DraftAmountBean model =
                        new MyGson().Gson(result, DraftAmountBean.class);
                if (model == null) {
                    mOnDataCallback.onAskQuestionDraftFailure("数据为空");
                } else if (model.getCode() == 0) {
                    // As in the circle request, code 0 still reports failure when data is null.
                    if (model.getData() != null && model.getData() != null) {
                        mOnDataCallback.onAskQuestionDraftSuccess(model.getData());
                    } else {
                        mOnDataCallback.onAskQuestionDraftFailure(model.getMsg());
                    }
                } else {
                    mOnDataCallback.onAskQuestionDraftFailure(model.getMsg());
                }
            }
        });


    }


    /**
     * 添加草稿
     */
    @Override
    public void requestDraftAddData(final String content, boolean is_hide, List<ImageUploadBean> imageBean) {
        String url = Url.logURL + "/v1/draft/add" + Url.getLoginUrl();
        Map<String, Object> map = new HashMap<>();
        // Same fields as the draft edit request, but with no id and no classify ids; imageBean
        // must be non-null and is expanded into indexed json_data[images] keys.
        map.put("type", "question");
        map.put("summary", content);
        map.put("json_data[title]", content);
        map.put("json_data[is_hide]", is_hide ? 1 : 0);

        if (imageBean.size() > 0) {
            for (int i = 0; i < imageBean.size(); i++) {
                map.put("json_data[images]" + "[" + i + "]", imageBean.get(i).getImageUrl());
            }
        }
        new Myxhttp().Post(url, map, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                DraftAddBean data = new MyGson().Gson(result, DraftAddBean.class);
                if (data == null) {
                    mOnDataCallback.onDraftAddFailure("数据为空");
                } else if (data.getCode() == 0) {
                    // The whole parsed DraftAddBean is passed on, not only its data.
                    mOnDataCallback.onDraftAddSuccess(data);
                } else {
                    mOnDataCallback.onDraftAddFailure(data.getMsg());
                }
            }
        });
    }

    @Override
    public void setDataReceivedCallback(OnDataCallback mOnDataCallback) {
        // Must be called before any reply comes in; handlers read the field when they fire, so a
        // later call also sends replies to requests already in flight to the new listener.
        this.mOnDataCallback = mOnDataCallback;
    }
}
