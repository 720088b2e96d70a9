/*
 * Performs the two network calls behind the list tab and turns each response into exactly one
 * callback. requestData sends a GET with the user id, page and a page size of 10, then parses the
 * body as a BuyCircleDynamicBean. requestScoreData posts to an add or delete score path and parses
 * a BaseBean. Every outcome, HTTP errors and network failures included, goes to mOnDataCallback,
 * which must be set first through setOnDataCallback.
 */
package com.obtetix.mindcherish.ui.my.buy.tab.circleDynamic;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.obtetix.mindcherish.MindApplication;
import com.obtetix.mindcherish.bean.bean2.BaseBean;
import com.obtetix.mindcherish.bean.bean2.buy.BuyCircleDynamicBean;
import com.obtetix.mindcherish.constant.Url;
import com.obtetix.mindcherish.http.OkGoUtils;
import com.obtetix.mindcherish.http.OkGoUtilsInterFace;

import java.util.HashMap;
import java.util.Map;

public class BuyCircleDynamicTabModel implements BuyCircleDynamicTabContract.Model {

    private OnDataCallback mOnDataCallback;

    @Override
    public void requestData(int pos, String titles, String url, int page) {
        // String concatenation turns the user id into text whatever its type.
        String token = "" + MindApplication.getInstance().getUserid();
        Map<String, String> params = new HashMap<>();
        params.put("payer_userid", token);
        params.put("page", String.valueOf(page));
        // Page size is fixed at 10 rows per request.
        params.put("rows", String.valueOf(10));
        OkGoUtils.GET(0, url, params, "", new OkGoUtilsInterFace() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
            }

            @Override
            public void onSuccess(Response<String> response, int codes) {
                // Gson returns null for an empty body, which is then reported as a failure below.
                BuyCircleDynamicBean bean = new Gson().fromJson(response.body(), new TypeToken<BuyCircleDynamicBean>() {
                }.getType());
                if (bean != null) {
                    // Code 0 with rows means success, and code 2 means no more rows. Any other
                    // code is reported as a failure.
                    if (bean.getCode() == 0 && bean.getData() != null && bean.getData().getRows() != null) {
                        mOnDataCallback.onSuccess(bean.getData().getRows());
                    } else if (bean.getCode() == 2) {
                        mOnDataCallback.onNoMore(bean.getMsg());
                    } else {
                        // A missing message falls back to a fixed text, so the view still gets a
                        // non-null string.
                        mOnDataCallback.onFailure(bean.getMsg() != null ? bean.getMsg() : "数据为空");
                    }
                } else {
                    mOnDataCallback.onFailure("数据为空");
                }
            }

            @Override
            public void Error(Response<String> response) {
                // HTTP-level errors pass the response's message down the same failure path as a
                // bad code.
                mOnDataCallback.onFailure(response.message());
            }

            @Override
            public void onNetWorkError() {
                mOnDataCallback.onFailure("网络异常");
            }

            @Override
            public void onFinsh() {
            }
        });
    }

    @Override
    public void requestScoreData(String type, String id) {
        Map<String, String> params = new HashMap<>();
        String path = "";
        String finalGoodTag = "";
        // already liked: remove the like, otherwise add one
        if (!TextUtils.isEmpty(type) && "good".equals(type)) {
            path = "/v1/score/delete";
            finalGoodTag = "0";
        } else {
            path = "/v1/score/add";
            finalGoodTag = "1";
        }

        // Both paths send the same parameters; only the path and the resulting tag differ.
        params.put("archive_id", id);
        params.put("score", "good");
        // finalGoodTag is reassigned above, so it is copied into an effectively final local that
        // the anonymous callback can capture.
        String finalGoodTag1 = finalGoodTag;
        OkGoUtils.POST(0, Url.logURL + path, params, "", new OkGoUtilsInterFace() {
            @Override
            public void onSuccess(Response<String> response, int codes) {
                BaseBean bean = new Gson().fromJson(response.body(), new TypeToken<BaseBean>() {
                }.getType());
                if (bean != null) {
                    // Only code 0 counts as success, and the tag reported is the one chosen before
                    // the request, not one read from the response.
                    if (bean.getCode() == 0) {
                        mOnDataCallback.onScoreSuccess(finalGoodTag1);
                    } else {
                        mOnDataCallback.onScoreFailure(bean.getMsg() != null ? bean.getMsg() : "数据为空");
                    }
                } else {
                    mOnDataCallback.onScoreFailure("数据为空");
                }
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {

            }

            @Override
            public void Error(Response<String> error) {
                mOnDataCallback.onScoreFailure(error.message());
            }

            @Override
            public void onNetWorkError() {
                mOnDataCallback.onScoreFailure("网络异常");
            }

            @Override
            public void onFinsh() {
            }
        });
    }

    @Override
    public void setOnDataCallback(OnDataCallback callback) {
        mOnDataCallback = callback;
    }
}
