/*
 * Runs two HTTP calls and reports their outcomes through the single OnDataCallback set by
 * setOnDataCallback. requestData GETs one page of ten rows for the current user from the given URL
 * and maps the JSON code to success, no-more or failure. requestScoreData POSTs an add or a delete
 * of a good score for an archive and reports which of the two it did. Both calls parse the
 * response body with Gson and report HTTP errors and network errors as failures.
 */
package com.obtetix.mindcherish.ui.my.buy.tab.question;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.obtetix.mindcherish.MindApplication;
import com.obtetix.mindcherish.bean.bean2.BaseBean;
import com.obtetix.mindcherish.bean.bean2.buy.BuyQuestionBean;
import com.obtetix.mindcherish.constant.Url;
import com.obtetix.mindcherish.http.OkGoUtils;
import com.obtetix.mindcherish.http.OkGoUtilsInterFace;

import java.util.HashMap;
import java.util.Map;

public class BuyQuestionTabModel implements BuyQuestionTabContract.Model {
    private OnDataCallback mOnDataCallback;

    @Override
    public void requestData(int tabPos, String titles, String url, int page) {
        // String concatenation turns the user id into text, whatever its type.
        String uids = "" + MindApplication.getInstance().getUserid();
        Map<String, String> map = new HashMap<>();
        map.put("visiter_userid", uids);
        map.put("status", "1");
        map.put("page", String.valueOf(page));
        map.put("rows", String.valueOf(10));
        OkGoUtils.GET(0, url, map, "", new OkGoUtilsInterFace() {
            @Override
            public void Error(Response<String> response) {
                // HTTP errors report the response's status message as the failure text.
                mOnDataCallback.onFailure(response.message());
            }

            @Override
            public void onNetWorkError() {
                mOnDataCallback.onFailure("网络异常");
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {

            }

            @Override
            public void onFinsh() {

            }

            @Override
            public void onSuccess(Response<String> response, int requestCode) {
                // The anonymous TypeToken subclass gives Gson the target type; a null or empty
                // body produces a null bean, which is handled below.
                BuyQuestionBean bean = new Gson().fromJson(response.body(), new TypeToken<BuyQuestionBean>() {
                }.getType());
                if (bean != null) {
                    // Code 0 with rows is success, code 2 means no more data, and any other case
                    // is reported as a failure.
                    if (bean.getCode() == 0 && bean.getData() != null && bean.getData().getRows() != null) {
                        mOnDataCallback.onSuccess(bean.getData().getRows());
                    } else if (bean.getCode() == 2) {
                        mOnDataCallback.onNoMore(bean.getMsg());
                    } else {
                        mOnDataCallback.onFailure(bean.getMsg() != null ? bean.getMsg() : "数据为空");
                    }
                } else {
                    mOnDataCallback.onFailure("数据为空");
                }
            }
        });

    }

    @Override
    public void requestScoreData(String myScore, String archiveId) {
        String url = "";
        String goodTag = "";
        Map<String, String> params = new HashMap<>();
        // Any score other than good adds the score and sends tag 1, while a current score of good
        // deletes it and sends tag 0. For example, a null myScore gives /v1/score/add and tag 1.
        if (TextUtils.isEmpty(myScore) || !"good".equals(myScore)) {
            goodTag = "1";
            url = "/v1/score/add";
        } else {
            goodTag = "0";
            url = "/v1/score/delete";
        }
        params.put("archive_id", archiveId);
        // The score parameter is always good; only the endpoint changes between add and delete.
        params.put("score", "good");
        // Copied into an effectively final local so the anonymous callback can use it.
        String finalGoodTag = goodTag;
        // Unlike requestData, the URL here is built from Url.logURL plus the chosen path.
        OkGoUtils.POST(0, Url.logURL + url, params, "", new OkGoUtilsInterFace() {
            @Override
            public void Error(Response<String> response) {
                mOnDataCallback.onScoreFailure(response.message());
            }

            @Override
            public void onNetWorkError() {
                mOnDataCallback.onScoreFailure("网络异常");
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {

            }

            @Override
            public void onFinsh() {

            }

            @Override
            public void onSuccess(Response<String> response, int requestCode) {
                BaseBean bean = new Gson().fromJson(response.body(), new TypeToken<BaseBean>() {
                }.getType());
                if (bean != null) {
                    // Any nonzero code reports a failure, so the fragment's isConnect is
                    // cleared and further score taps are handled.
                    if (bean.getCode() == 0) {
                        mOnDataCallback.onScoreSuccess(finalGoodTag);
                    } else {
                        mOnDataCallback.onScoreFailure(bean.getMsg() != null ? bean.getMsg() : "数据为空");
                    }
                } else {
                    mOnDataCallback.onScoreFailure("数据为空");
                }
            }
        });
    }

    @Override
    public void setOnDataCallback(OnDataCallback callback) {
        this.mOnDataCallback = callback;
    }
}
