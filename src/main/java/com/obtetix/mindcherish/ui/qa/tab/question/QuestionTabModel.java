/*
 * Requests the question categories over HTTP and reports the outcome through the registered
 * OnDataCallback. HTTP and network errors, a null parsed body, and a non-zero code that carries a
 * message are reported as failures, while code 0 with data delivers the rows.
 */
package com.obtetix.mindcherish.ui.qa.tab.question;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.obtetix.mindcherish.bean.bean2.qa.QuestionClassifyLabelListBean;
import com.obtetix.mindcherish.constant.Url;
import com.obtetix.mindcherish.http.OkGoUtils;
import com.obtetix.mindcherish.http.OkGoUtilsInterFace;

import java.util.HashMap;
import java.util.Map;

public class QuestionTabModel implements QuestionTabContract.Model {

    /**
     * Every result path calls this without a null check, so setOnDataCallback must be called
     * before requestClassifyData.
     */
    private OnDataCallback mOnDataCallback;

    // 网络请求 分类头部
    @Override
    public void requestClassifyData() {
        Map<String, String> mMap = new HashMap<>();
        mMap.put("flag","i");
        mMap.put("orderby","sort");

        // Same endpoint and query as the fragment's direct request, but without Url.getLoginUrl()
        // appended.
        OkGoUtils.GET(0, Url.logURL + "/v1/expertclassify/lists", mMap, "", new OkGoUtilsInterFace() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {

            }

            @Override
            public void Error(Response<String> response) {
                mOnDataCallback.onClassifyFailure(response.message());
            }

            @Override
            public void onNetWorkError() {
                mOnDataCallback.onClassifyFailure("网络异常");
            }

            @Override
            public void onSuccess(Response<String> response, int flage) {
                // Gson returns null for an empty body, which the else branch reports as 数据为空.
                QuestionClassifyLabelListBean bean = new Gson().fromJson(response.body(), new TypeToken<QuestionClassifyLabelListBean>() {
                }.getType());

                if (bean != null) {
                    // With code 0 but null data, or a non-zero code with a null message, no
                    // callback fires at all.
                    if (bean.getCode() == 0) {
                        if (bean.getData() != null) {
                            if (bean.getData() != null) {
                                mOnDataCallback.onClassifySuccess(bean.getData().getRows());
                            }
                        }
                    } else {
                        if (bean.getMsg() != null) {
                            mOnDataCallback.onClassifyFailure(bean.getMsg());
                        }
                    }
                } else {
                    mOnDataCallback.onClassifyFailure("数据为空");
                }
            }

            @Override
            public void onFinsh() {

            }
        });
    }

    @Override
    public void setOnDataCallback(OnDataCallback onDataCallback) {
        this.mOnDataCallback = onDataCallback;
    }

}
