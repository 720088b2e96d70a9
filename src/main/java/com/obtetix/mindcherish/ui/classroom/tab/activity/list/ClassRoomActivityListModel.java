/*
 * Fetches one page of activities for a label and sends the outcome to the registered callback.
 * requestData builds the query, sends a GET request, parses the body with Gson and routes by the
 * returned code. A callback must have been set before the response arrives, because the callback
 * is used without a null check.
 */
package com.obtetix.mindcherish.ui.classroom.tab.activity.list;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.obtetix.mindcherish.bean.bean2.buy.BuyActivityBean;
import com.obtetix.mindcherish.constant.Url;
import com.obtetix.mindcherish.http.OkGoUtils;
import com.obtetix.mindcherish.http.OkGoUtilsInterFace;

import java.util.HashMap;
import java.util.Map;

public class ClassRoomActivityListModel implements ClassRoomActivityListContract.Model {


    private OnDataCallback mOnDataCallback;

    @Override
    public void requestData(final int page, String labelId) {
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        // The page size is fixed at 10 rows for every request.
        params.put("rows", String.valueOf(10));
        // Both null and empty label ids fall back to "0".
        if (!TextUtils.isEmpty(labelId)) {
            params.put("label_id", labelId);
        } else {
            params.put("label_id", "0");
        }
        params.put("flag_order", "t");
        OkGoUtils.GET(0, Url.logURL + "/v1/activity/lists", params, "", new OkGoUtilsInterFace() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
            }

            @Override
            public void onSuccess(Response<String> response, int ids) {
                Gson gson = new Gson();
                BuyActivityBean bean = gson.fromJson(response.body(), new TypeToken<BuyActivityBean>() {
                }.getType());
                if (bean != null) {
                    // Code 0 counts as success only when data and rows are both present. Code 0
                    // with null data falls through to the failure branch below, which reports
                    // bean's message.
                    if (bean.getCode() == 0 && bean.getData() != null && bean.getData().getRows() != null) {
                        mOnDataCallback.onSuccess(page, bean.getData().getRows());
                    } else if (bean.getCode() == 2) {
                        mOnDataCallback.onNoMore(bean.getMsg());
                    } else {
                        // For any other code, a failure is reported only when the message is
                        // non-null. Otherwise no callback is fired.
                        if (bean.getMsg() != null) {
                            mOnDataCallback.onFailure(bean.getMsg());
                        }
                    }
                } else {
                    mOnDataCallback.onFailure("数据为空");
                }
            }

            @Override
            public void Error(Response<String> response) {
                // HTTP errors go to onError, which the presenter passes on as a failure.
                mOnDataCallback.onError(response.message());
            }

            @Override
            public void onNetWorkError() {
                // Network failures are reported with a fixed message rather than the server's
                // text.
                mOnDataCallback.onFailure("网络异常");
            }

            @Override
            public void onFinsh() {
            }
        });
    }

    @Override
    public void setOnDataCallback(OnDataCallback onDataCallback) {
        mOnDataCallback = onDataCallback;
    }
}
