/*
 * Fetches one page of closed asks for the current user with a GET request and parses the JSON with
 * Gson. Each outcome is passed to the single registered callback. Code 0 with rows means success
 * and code 2 means no more rows. Other codes, parse results of null, server errors and network
 * errors are reported as failures, apart from code 502.
 */
package com.obtetix.mindcherish.ui.my.create.tab.ask.tab5;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.obtetix.mindcherish.MindApplication;
import com.obtetix.mindcherish.bean.bean2.create.CreateAskClosedBean;
import com.obtetix.mindcherish.http.OkGoUtils;
import com.obtetix.mindcherish.http.OkGoUtilsInterFace;

import java.util.HashMap;
import java.util.Map;

public class CreateAskCloseModel implements CreateAskCloseContract.Model {
    private OnDataCallback mOnDataCallback;

    @Override
    public void requestData(String url, int page) {
        // Appending "" turns the user id into the string the query map needs.
        String userId = MindApplication.getInstance().getUserid() + "";
        Map<String, String> map = new HashMap<>();
        map.put("questioner_userid", userId);
        map.put("invite_status", "has_close");
        map.put("page", String.valueOf(page));
        // The page size is fixed at 10 here, so page 3 is sent as page=3, rows=10.
        map.put("rows", String.valueOf(10));
        // The callback field is dereferenced inside these handlers, so setOnDataCallback must have
        // been called before any response arrives.
        OkGoUtils.GET(0, url, map, "", new OkGoUtilsInterFace() {
            @Override
            public void Error(Response<String> response) {
                // A failed HTTP response is reported with the response's own message.
                mOnDataCallback.onFailure(response.message());
            }

            @Override
            public void onFinsh() {

            }

            @Override
            public void onNetWorkError() {
                // A network error is reported with a fixed message instead of a server message.
                mOnDataCallback.onFailure("网络异常");
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {

            }

            @Override
            public void onSuccess(Response<String> response, int what) {
                // Gson returns null for an empty body, which leads to the fixed empty-data failure
                // below.
                CreateAskClosedBean bean = new Gson().fromJson(response.body(), new TypeToken<CreateAskClosedBean>() {
                }.getType());
                if (bean != null) {
                    // Code 0 is treated as success only with non-null data and rows; code 0
                    // without rows falls to the last branch and is reported as a failure.
                    if (bean.getCode() == 0 && bean.getData() != null && bean.getData().getRows() != null) {
                        mOnDataCallback.onSuccess(bean.getData().getRows());
                    } else if (bean.getCode() == 2) {
                        mOnDataCallback.onNoMore(bean.getMsg());

                    } else {
                        // Code 502 is dropped, so the view gets no callback; other codes are
                        // reported as a failure.
                        if (bean.getCode() != 502) {
                            mOnDataCallback.onFailure(bean.getMsg() != null ? bean.getMsg() : "数据为空");

                        }
                    }
                } else {
                    mOnDataCallback.onFailure("数据为空");

                }

            }
        });
    }

    @Override
    public void setOnDataCallback(OnDataCallback onDataCallback) {
        this.mOnDataCallback = onDataCallback;
    }
}
