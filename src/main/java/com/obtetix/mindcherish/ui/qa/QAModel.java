/*
 * Fetches the hot-search header list over HTTP and reports the outcome to the single callback set
 * by setOnDataCallback. The response body is parsed with Gson into PosterHeaderBean. Code 0 with
 * data passes the rows on as success. A non-zero code with a message, an unparsed body, an HTTP
 * error and a network failure are each reported as failure with a text.
 */
package com.obtetix.mindcherish.ui.qa;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.obtetix.mindcherish.activity.search.bean.PosterHeaderBean;
import com.obtetix.mindcherish.constant.Url;
import com.obtetix.mindcherish.http.OkGoUtils;
import com.obtetix.mindcherish.http.OkGoUtilsInterFace;

public class QAModel implements QAContract.Model {
    private OnDataCallback mOnDataCallback;


    @Override
    public void requestHotSearchData() {
        OkGoUtils.GET(0, Url.logURL + "/v1/poster/header", null, "", new OkGoUtilsInterFace() {
            @Override
            public void onSuccess(Response<String> response, int tag) {
                Gson gson = new Gson();
                final PosterHeaderBean pBean = gson.fromJson(response.body(), new TypeToken<PosterHeaderBean>(){}.getType());
                // A non-zero code without a message, or code 0 without data, reports nothing, so
                // the view keeps its current search text.
                if (pBean != null) {
                    if (pBean.getCode() == 0) {
                        if (pBean.getData() != null) {
                            if (pBean.getData() != null) {
                                mOnDataCallback.onHotSearchSuccess(pBean.getData().getRows());
                            }
                        }
                    } else if (pBean.getMsg() != null) {
                        mOnDataCallback.onHotSearchFailure(pBean.getMsg());
                    }
                } else {
                    mOnDataCallback.onHotSearchFailure("数据为空");
                }
            }

            @Override
            public void Error(Response<String> response) {
                // The response's status message becomes the failure text; QAFragment ignores it
                // and shows its own prompt.
                mOnDataCallback.onHotSearchFailure(response.message());
            }
            @Override
            public void onNetWorkError() {
                mOnDataCallback.onHotSearchFailure("网络异常");

            }
            @Override
            public void onFinsh() {

            }
            @Override
            public void onStart(Request<String, ? extends Request> request) {

            }
        });

    }

    @Override
    public void setOnDataCallback(OnDataCallback onMessageDataCallback) {
          // Only one callback is held; a later call replaces the earlier one.
          mOnDataCallback=onMessageDataCallback;
    }
}
