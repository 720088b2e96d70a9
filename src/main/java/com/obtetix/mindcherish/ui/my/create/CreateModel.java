/*
 * Sends two GET requests through OkGoUtils, decodes each JSON body with Gson and reports the
 * outcome to mOnDataCallback. One request fetches creation counts and the other the current user's
 * circles. setOnDataCallback must be called before any response arrives, because every result path
 * calls the callback. Counts succeed only when the server code is 0 and data is present; otherwise
 * the server message, or a fallback text, goes to onFailure. The circle request asks for the first
 * page of the user's circles ordered by join time and echoes choosedTag back in every reply.
 */
package com.obtetix.mindcherish.ui.my.create;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.obtetix.mindcherish.MindApplication;
import com.obtetix.mindcherish.bean.bean2.CreateCountBean;
import com.obtetix.mindcherish.bean.bean2.buy.BuyCircleBean;
import com.obtetix.mindcherish.constant.Url;
import com.obtetix.mindcherish.http.OkGoUtils;
import com.obtetix.mindcherish.http.OkGoUtilsInterFace;

import java.util.HashMap;
import java.util.Map;

public class CreateModel implements CreateContract.Model {
    /**
     * Set through setOnDataCallback; every response path calls it.
     */
    private OnDataCallback mOnDataCallback;//接口回调

    @Override
    public void requestCountData() {
        // Request code 0, no query parameters.
        OkGoUtils.GET(0, Url.logURL + "/v1/ustate/creation", null, "", new OkGoUtilsInterFace() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
            }

            @Override
            public void Error(Response<String> response) {
                // HTTP-level errors go to onError, separate from the decode and network failures
                // sent to onFailure.
                mOnDataCallback.onError(response.message());
            }

            @Override
            public void onSuccess(Response<String> response, int requestCode) {
                // A null result from Gson takes the outer else branch and reports the fallback
                // message.
                CreateCountBean bean = new Gson().fromJson(response.body(), new TypeToken<CreateCountBean>() {
                }.getType());
                if (bean != null) {
                    // Code 0 with data present succeeds. Code 0 with null data, or any other code,
                    // fails with the server's msg, or the fallback text when msg is null.
                    if (bean.getCode() == 0 && bean.getData() != null) {
                        mOnDataCallback.onCountSuccess(bean.getData());
                    } else {
                        mOnDataCallback.onFailure(bean.getMsg() != null ? bean.getMsg() : "数据为空");
                    }
                } else {
                    mOnDataCallback.onFailure("数据为空");
                }
            }

            @Override
            public void onFinsh() {
            }

            @Override
            public void onNetWorkError() {
                mOnDataCallback.onFailure("网络异常");
            }
        });
    }

    @Override
    public void requestCreateCircleData(int choosedTag) {
        // Query for circles owned by the current user, ordered by join_at. "page" is fixed at 1,
        // so only the first page is fetched.
        final Map<String, String> map = new HashMap<>();
        map.put("owner_userid", "" + MindApplication.getInstance().getUserid());
        map.put("orderby", "join_at");
        map.put("get_lastest_dynamic_amount", "1");
        map.put("page", String.valueOf(1));
        OkGoUtils.GET(0, Url.logURL + "/v1/circle_user/circles", map, "", new OkGoUtilsInterFace() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
            }

            @Override
            public void Error(Response<String> response) {
                // Each failure path passes choosedTag back unchanged so the screen can continue
                // with the option the user picked.
                mOnDataCallback.onCreateCircleFailure(response.message(), choosedTag);
            }

            @Override
            public void onSuccess(Response<String> response, int requestCode) {
                BuyCircleBean bean = new Gson().fromJson(response.body(), new TypeToken<BuyCircleBean>() {
                }.getType());
                if (bean != null) {
                    if (bean.getCode() == 0) {
                        if (bean.getData() != null) {
                            if (bean.getData() != null) {
                                // Rows and total are passed as they are; the activity deals with
                                // null or empty rows.
                                mOnDataCallback.onCreateCircleSuccess(bean.getData().getRows(), bean.getData().getTotal(), choosedTag);
                            }
                        }
                    } else {
                        mOnDataCallback.onCreateCircleFailure(bean.getMsg() != null ? bean.getMsg() : "数据为空", choosedTag);
                    }
                } else {
                    mOnDataCallback.onCreateCircleFailure("数据为空", choosedTag);
                }
            }

            @Override
            public void onFinsh() {
            }

            @Override
            public void onNetWorkError() {
                // Network errors go to the circle-failure callback, so the screen still continues
                // with an empty list.
                mOnDataCallback.onCreateCircleFailure("网络异常", choosedTag);
            }
        });
    }

    @Override
    public void setOnDataCallback(OnDataCallback onDataCallback) {
        this.mOnDataCallback = onDataCallback;
    }
}
