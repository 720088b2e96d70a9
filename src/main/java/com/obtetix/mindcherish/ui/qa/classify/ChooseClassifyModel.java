/*
 * Fetches category rows from one list endpoint and reports the outcome through a single registered
 * OnDataCallback. The left request sends pid 0 and the right request sends a caller-supplied id,
 * so both share the same URL and the same parsing rules. setOnDataCallback must run before a
 * response arrives, because every handler calls mOnDataCallback directly. Success requires code 0
 * with non-null data and rows; other outcomes are reported as failures.
 */
package com.obtetix.mindcherish.ui.qa.classify;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.obtetix.mindcherish.bean.bean2.home.HomeClassifyListBean;
import com.obtetix.mindcherish.constant.Url;
import com.obtetix.mindcherish.http.OkGoUtils;
import com.obtetix.mindcherish.http.OkGoUtilsInterFace;

import java.util.HashMap;
import java.util.Map;

public class ChooseClassifyModel implements ChooseClassifyContract.Model {

    /**
     * The only listener for both requests; the left and right handlers both report through it, and
     * it is replaced rather than added to by setOnDataCallback.
     */
    private OnDataCallback mOnDataCallback;

    @Override
    public void requestLeftData() {
        Map<String, String> params = new HashMap<>();
        // The left list always asks for pid "0", while requestRightData sends the caller's id to
        // the same endpoint.
        params.put("pid", String.valueOf(0));
        OkGoUtils.GET(0, Url.logURL + "/v1/classify/lists", params, "", new OkGoUtilsInterFace() {
            @Override
            public void Error(Response<String> response) {
                // Both request kinds send HTTP errors to the same onError, so this call alone does
                // not say which list failed.
                mOnDataCallback.onError(response.message());
            }

            @Override
            public void onNetWorkError() {
                mOnDataCallback.onLeftFailure("网络异常");
            }

            @Override
            public void onSuccess(Response<String> response, int requestCode) {
                // The body is parsed whole; an empty rows list still counts as success and is
                // passed on as is.
                HomeClassifyListBean mData = new Gson().fromJson(response.body(), new TypeToken<HomeClassifyListBean>() {
                }.getType());
                if (mData != null) {
                    if (mData.getCode() == 0 && mData.getData() != null && mData.getData().getRows() != null) {
                        mOnDataCallback.onLeftSuccess(mData.getData().getRows());
                    } else {
                        // With a nonzero code and no msg, no callback fires for this response.
                        if (mData.getMsg() != null)
                            mOnDataCallback.onLeftFailure(mData.getMsg());
                    }
                } else {
                    // A null parse result is reported as a left failure with a fixed message.
                    mOnDataCallback.onLeftFailure("数据为空");
                }
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {

            }

            @Override
            public void onFinsh() {

            }
        });
    }

    @Override
    public void requestRightData(String id, final String name) {
        Map<String, String> params = new HashMap<>();
        // The id is sent as pid unchanged and also kept for the callback below.
        params.put("pid", id);
        OkGoUtils.GET(0, Url.logURL + "/v1/classify/lists", params, "", new OkGoUtilsInterFace() {
            @Override
            public void Error(Response<String> response) {
                mOnDataCallback.onError(response.message());
            }

            @Override
            public void onNetWorkError() {
                mOnDataCallback.onRightFailure("网络异常");
            }

            @Override
            public void onSuccess(Response<String> response, int requestCode) {
                HomeClassifyListBean mData = new Gson().fromJson(response.body(), new TypeToken<HomeClassifyListBean>() {
                }.getType());
                if (mData != null) {
                    if (mData.getCode() == 0 && mData.getData() != null && mData.getData().getRows() != null) {
                        // The id and name are passed back with the rows, so the presenter can
                        // build its leading entry without storing the request itself.
                        mOnDataCallback.onRightSuccess(mData.getData().getRows(), id, name);
                    } else {
                        if (mData.getMsg() != null)
                            mOnDataCallback.onRightFailure(mData.getMsg());
                    }
                } else {
                    mOnDataCallback.onRightFailure("数据为空");
                }
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {

            }

            @Override
            public void onFinsh() {

            }
        });
    }

    @Override
    public void setOnDataCallback(OnDataCallback onDataCallback) {
        // Holds one listener at a time; a later call replaces the earlier one.
        mOnDataCallback = onDataCallback;
    }
}
