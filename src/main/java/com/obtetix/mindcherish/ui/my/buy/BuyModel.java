/*
 * Fetches the per-category purchase counts with one GET request and parses the JSON body with
 * Gson. Each outcome goes to the registered OnDataCallback: success, a failure with a message, or
 * an HTTP error. The callback must be set through setOnDataCallback before requestCountData runs.
 */
package com.obtetix.mindcherish.ui.my.buy;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.obtetix.mindcherish.bean.bean2.CreateCountBean;
import com.obtetix.mindcherish.constant.Url;
import com.obtetix.mindcherish.http.OkGoUtils;
import com.obtetix.mindcherish.http.OkGoUtilsInterFace;

public class BuyModel implements BuyContract.Model {

    /**
     * Receives every result; it is assigned only through setOnDataCallback.
     */
    private BuyContract.Model.OnDataCallback mOnDataCallback;

    /**
     * 请求列表数据
     */
    @Override
    public void requestCountData() {

        // Request flag 0 with no params. All parsing and routing happen in the listener below.
        OkGoUtils.GET(0, Url.logURL + "/v1/ustate/payment", null, "", new OkGoUtilsInterFace() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {

            }

            @Override
            public void onSuccess(Response<String> response, int flag) {
                Gson gson = new Gson();
                // The whole body is parsed as one CreateCountBean; an empty body makes Gson return
                // null, which reaches the "数据为空" branch.
                CreateCountBean bean = gson.fromJson(response.body(),new TypeToken<CreateCountBean>(){}.getType());
                if (bean != null) {
                    // Success needs both code 0 and non-null data; code 0 with null data is
                    // reported as a failure.
                    if (bean.getCode() == 0 && bean.getData() != null) {
                        mOnDataCallback.onCountSuccess(bean.getData());
                    } else {
                        // A non-zero code with a null message still reports a failure, so the
                        // view leaves its loading state.
                        if (bean.getMsg() != null) {
                            mOnDataCallback.onFailure(bean.getMsg());
                        } else {
                            mOnDataCallback.onFailure("请求失败");
                        }
                    }
                } else {
                    mOnDataCallback.onFailure("数据为空");
                }
            }

            @Override
            public void Error(Response<String> response) {
                // HTTP errors go to onError with the response message, not to onFailure.
                mOnDataCallback.onError(response.message());
            }

            @Override
            public void onNetWorkError() {
                // Connectivity errors are reported as a failure with a fixed message.
                mOnDataCallback.onFailure("网络异常");
            }

            @Override
            public void onFinsh() {

            }
        });
    }

    /**
     * 初始化监听器
     *
     * @param onDataCallback 监听回调
     */
    @Override
    public void setOnDataCallback(BuyContract.Model.OnDataCallback onDataCallback) {
        mOnDataCallback = onDataCallback;
    }

}
