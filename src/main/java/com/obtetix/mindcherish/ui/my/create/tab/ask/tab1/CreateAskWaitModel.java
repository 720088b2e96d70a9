/*
 * Performs the two network calls behind the screen with OkGo and Gson. One is a GET of a page of
 * the current user's waiting questions; the other is a POST that adds an expert reminder for one
 * question. Each response is parsed and routed by its response code to the single OnDataCallback
 * set through setOnDataCallback. That callback must be set before either request, because every
 * branch dereferences it.
 */
package com.obtetix.mindcherish.ui.my.create.tab.ask.tab1;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.obtetix.mindcherish.MindApplication;
import com.obtetix.mindcherish.bean.bean2.BaseBean;
import com.obtetix.mindcherish.bean.bean2.create.CreateAskWaitBean;
import com.obtetix.mindcherish.constant.Url;
import com.obtetix.mindcherish.http.OkGoUtils;
import com.obtetix.mindcherish.http.OkGoUtilsInterFace;

import java.util.HashMap;
import java.util.Map;

public class CreateAskWaitModel implements CreateAskWaitContract.Model {
    /**
     * Shared by both requests. The presenter registers itself again before each request, so a
     * later call replaces any earlier callback.
     */
    private OnDataCallback mOnDataCallback;

    @Override
    public void requestData(String url, final int page) {
        // Appending an empty string turns the user id into text for the query map.
        String userId = MindApplication.getInstance().getUserid() + "";
        Map<String, String> params = new HashMap<>();
        params.put("questioner_userid", userId);
        params.put("invite_status", "wait_answer");//等待约询
        params.put("page", String.valueOf(page));
        // The page size is fixed at 10 rows per request.
        params.put("rows", String.valueOf(10));
        OkGoUtils.GET(0, url, params, "", new OkGoUtilsInterFace() {
            @Override
            public void Error(Response<String> s) {
                // HTTP-level errors pass the response's own message to onFailure; network errors
                // pass a fixed message instead.
                mOnDataCallback.onFailure(s.message());
            }

            @Override
            public void onFinsh() {

            }

            @Override
            public void onNetWorkError() {
                mOnDataCallback.onFailure("网络异常");
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {

            }

            @Override
            public void onSuccess(Response<String> s, int requestCode) {
                Gson gson = new Gson();
                CreateAskWaitBean createAskWaitBean = gson.fromJson(s.body(), new TypeToken<CreateAskWaitBean>() {
                }.getType());
                if (createAskWaitBean != null) {
                    // Code 0 with rows delivers them even when the list is empty, and the fragment
                    // then treats it as an empty page. Code 0 without data or rows falls through
                    // to the failure branch, and code 2 signals that no more data exists.
                    if (createAskWaitBean.getCode() == 0 && createAskWaitBean.getData() != null && createAskWaitBean.getData().getRows() != null) {
                        mOnDataCallback.onSuccess(createAskWaitBean.getData().getRows());
                    } else if (createAskWaitBean.getCode() == 2) {
                        mOnDataCallback.onNoMore(createAskWaitBean.getMsg());
                    } else {
                        // Code 502 reaches no callback, so the view keeps its current state; any
                        // other code is reported as a failure.
                        if (createAskWaitBean.getCode() != 502) {
                            mOnDataCallback.onFailure(createAskWaitBean.getMsg() != null ? createAskWaitBean.getMsg() : "数据为空");
                        }
                    }
                } else {
                    mOnDataCallback.onFailure("数据为空");
                }
            }
        });
    }

    /**
     * Posts the question id to the reminder endpoint under Url.logURL. Code 0 reports the server
     * message as success. Any other code is reported as a failure only when the server sent a
     * message; otherwise no callback fires and the view is left unchanged.
     */
    @Override
    public void requestRemindAddData(String id) {
        Map mParams = new HashMap<>();
        mParams.put("id", id);
        OkGoUtils.POST(0, Url.logURL + "/v1/expertremind/add", mParams, "", new OkGoUtilsInterFace() {
            @Override
            public void Error(Response<String> s) {
                mOnDataCallback.onFailure(s.message());
            }

            @Override
            public void onFinsh() {

            }

            @Override
            public void onNetWorkError() {
                mOnDataCallback.onFailure("网络异常");
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {

            }

            @Override
            public void onSuccess(Response<String> s, int requestCode) {
                Gson gson = new Gson();
                BaseBean baseBean = gson.fromJson(s.body(), new TypeToken<BaseBean>() {
                }.getType());
                if (baseBean != null) {
                    if (baseBean.getCode() == 0) {
                        mOnDataCallback.onRemindAddSuccess(baseBean.getMsg());
                    } else {
                        if (baseBean.getMsg() != null) {
                            mOnDataCallback.onFailure(baseBean.getMsg());
                        }
                    }
                } else {
                    mOnDataCallback.onFailure("数据为空");
                }
            }
        });
    }

    @Override
    public void setOnDataCallback(OnDataCallback callback) {
        this.mOnDataCallback = callback;
    }
}
