/*
 * Makes the two network calls of the waiting-answers tab and turns each response into exactly one
 * call, or none, on the registered OnDataCallback. requestData loads a page of invitations still
 * waiting for the logged-in expert's answer, and requestRefuseAnswerData posts a refusal. Both
 * parse the body with Gson and choose the callback from the response code. setOnDataCallback must
 * run before any response arrives, because every path calls mOnDataCallback without a null check.
 */
package com.obtetix.mindcherish.ui.my.create.tab.answer.tab1;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.obtetix.mindcherish.MindApplication;
import com.obtetix.mindcherish.bean.bean2.BaseBean;
import com.obtetix.mindcherish.bean.bean2.create.CreateAnswerWaitBean;
import com.obtetix.mindcherish.constant.Url;
import com.obtetix.mindcherish.http.OkGoUtils;
import com.obtetix.mindcherish.http.OkGoUtilsInterFace;

import java.util.HashMap;
import java.util.Map;

public class CreateAnswerWaitModel implements CreateAnswerWaitContract.Model {
    /**
     * A single listener shared by both requests; a later setOnDataCallback also redirects
     * responses that are still in flight.
     */
    private CreateAnswerWaitContract.Model.OnDataCallback mOnDataCallback;

    @Override
    public void requestData(String url, int page) {

        // The expert id is always the logged-in user; the caller chooses only url and page, and
        // the filter values are fixed.
        String userId = MindApplication.getInstance().getUserid() + "";
        Map<String, String> map = new HashMap<>();
        map.put("expert_userid", userId);
        map.put("invite_status", "wait_answer");
        map.put("page", String.valueOf(page));
        // Fixed page size of 10 rows per request.
        map.put("rows", String.valueOf(10));
        OkGoUtils.GET(0, url, map, "", new OkGoUtilsInterFace() {

            @Override
            public void onStart(Request<String, ? extends Request> request) {

            }

            @Override
            public void onSuccess(Response<String> response, int requestCode) {
                CreateAnswerWaitBean bean = new Gson().fromJson(response.body(), new TypeToken<CreateAnswerWaitBean>() {
                }.getType());
                if (bean != null) {
                    // Code 0 counts as success only when the rows list is non-null; code 0 with no
                    // rows falls through to the last branch and reports a failure.
                    if (bean.getCode() == 0 && bean.getData() != null && bean.getData().getRows() != null) {
                        mOnDataCallback.onSuccess(bean.getData().getRows(), bean.getData().getTotal());

                    } else if (bean.getCode() == 2) {
                        mOnDataCallback.onNoMore(bean.getMsg());

                    } else if (bean.getCode() != 502) {
                        // Uses the server message when present, otherwise the fixed empty-data
                        // text.
                        mOnDataCallback.onFailure(bean.getMsg() != null ? bean.getMsg() : "数据为空");

                    }
                } else {
                    mOnDataCallback.onFailure("数据为空");

                }
            }

            @Override
            public void Error(Response<String> response) {
                // response.message() here is the HTTP status message from OkGo's Response, not the
                // msg field of the body.
                mOnDataCallback.onFailure(response.message());
            }

            @Override
            public void onNetWorkError() {
                mOnDataCallback.onFailure("网络异常");
            }

            @Override
            public void onFinsh() {
            }
        });

    }

    /**
     * 拒绝回答：refuseType 1 到 4 为预设理由，-1 为自填理由
     */
    @Override
    public void requestRefuseAnswerData(String textRefuse, int refuseType, String id) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        // refuse_type is sent as its decimal string, for example -1 as "-1"; refuse_reason is sent
        // as passed, even for the preset types.
        map.put("refuse_type", String.valueOf(refuseType));
        map.put("refuse_reason", textRefuse);
        OkGoUtils.POST(0, Url.logURL + "/v1/expertquestion/refuse", map, "", new OkGoUtilsInterFace() {

            @Override
            public void onStart(Request<String, ? extends Request> request) {

            }

            @Override
            public void onSuccess(Response<String> response, int requestCode) {
                BaseBean bean = new Gson().fromJson(response.body(), new TypeToken<BaseBean>() {
                }.getType());
                if (bean != null) {
                    if (bean.getCode() == 0) {
                        mOnDataCallback.onRefuseAnswerSuccess(bean.getMsg());
                    } else if (bean.getMsg() != null) {
                        mOnDataCallback.onFailure(bean.getMsg());
                    }
                } else {
                    mOnDataCallback.onFailure("数据为空");
                }
            }

            @Override
            public void Error(Response<String> response) {
                mOnDataCallback.onFailure(response.message());
            }

            @Override
            public void onNetWorkError() {
                mOnDataCallback.onFailure("网络异常");
            }

            @Override
            public void onFinsh() {
            }
        });
    }

    @Override
    public void setOnDataCallback(CreateAnswerWaitContract.Model.OnDataCallback onDataCallback) {
        mOnDataCallback = onDataCallback;
    }
}
