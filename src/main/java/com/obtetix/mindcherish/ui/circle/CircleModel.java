/*
 * Runs the two circle-screen HTTP GETs through OkGoUtils and turns each JSON reply into a
 * callback. Each request parses the body with Gson into its bean. It reports the data on code 0,
 * the server message on any other code, and a fixed message for a null bean, an error response or
 * a network failure. Results go to whichever OnDataCallback was set last, so setOnDataCallback
 * must be called before either request.
 */
package com.obtetix.mindcherish.ui.circle;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.obtetix.mindcherish.MindApplication;
import com.obtetix.mindcherish.activity.main.bean.CircleAmountBean;
import com.obtetix.mindcherish.activity.search.bean.PosterHeaderBean;
import com.obtetix.mindcherish.constant.Url;
import com.obtetix.mindcherish.http.OkGoUtils;
import com.obtetix.mindcherish.http.OkGoUtilsInterFace;

import java.util.HashMap;
import java.util.Map;

public class CircleModel implements CircleContract.Model {

    /**
     * Shared by both requests; setting it again redirects any reply still in flight.
     */
    private CircleContract.Model.OnDataCallback mOnDataCallback;

    @Override
    public void requestCreateCircleData() {
        Map<String, String> params = new HashMap<>();
        // Concatenating with an empty string turns the user id into text whatever its type.
        params.put("userid", "" + MindApplication.getInstance().getUserid());
        OkGoUtils.GET(0, Url.logURL + "/v1/circle/amount", params, "", new OkGoUtilsInterFace() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {

            }

            @Override
            public void onSuccess(Response<String> response, int tag) {
                // Gson returns null for an empty body, which falls into the else branch below and
                // reports the fixed empty-data message.
                CircleAmountBean bean = new Gson().fromJson(response.body(), new TypeToken<CircleAmountBean>() {
                }.getType());
                if (bean != null) {
                    // Code 0 means success. Success with null data, or a non-zero code with a null
                    // message, calls nothing, so the view is left unchanged.
                    if (bean.getCode() == 0) {
                        if (bean.getData() != null && bean.getData() != null) {
                            mOnDataCallback.onCreateCircleSuccess(bean.getData());
                        }
                    } else if (bean.getMsg() != null) {
                        mOnDataCallback.onCreateCircleFailure(bean.getMsg());
                    }
                } else {
                    mOnDataCallback.onCreateCircleFailure("数据为空");
                }
            }

            @Override
            public void Error(Response<String> response) {
                // Uses the response's status message as the failure text.
                mOnDataCallback.onCreateCircleFailure(response.message());
            }

            @Override
            public void onNetWorkError() {
                mOnDataCallback.onCreateCircleFailure("网络异常");
            }

            @Override
            public void onFinsh() {

            }
        });
    }

    @Override
    public void requestHotSearchData() {
        // Sends no query parameters; only the rows list of the data object is passed on.
        OkGoUtils.GET(0, Url.logURL + "/v1/poster/header", null, "", new OkGoUtilsInterFace() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {

            }

            @Override
            public void onSuccess(Response<String> response, int tag) {
                PosterHeaderBean bean = new Gson().fromJson(response.body(), new TypeToken<PosterHeaderBean>() {
                }.getType());
                if (bean != null) {
                    if (bean.getCode() == 0) {
                        // The rows list is passed on as it is, and CircleFragment.setHotSearchData
                        // handles a null or empty list.
                        if (bean.getData() != null && bean.getData() != null) {
                            mOnDataCallback.onHotSearchSuccess(bean.getData().getRows());
                        }
                    } else if (bean.getMsg() != null) {
                        mOnDataCallback.onHotSearchFailure(bean.getMsg());
                    }
                } else {
                    mOnDataCallback.onHotSearchFailure("数据为空");
                }
            }

            @Override
            public void onNetWorkError() {
                mOnDataCallback.onHotSearchFailure("网络异常");
            }

            @Override
            public void onFinsh() {

            }

            @Override
            public void Error(Response<String> response) {
                mOnDataCallback.onHotSearchFailure(response.message());
            }
        });
    }

    @Override
    public void setOnDataCallback(CircleContract.Model.OnDataCallback onDataCallback) {
        this.mOnDataCallback = onDataCallback;
    }
}
