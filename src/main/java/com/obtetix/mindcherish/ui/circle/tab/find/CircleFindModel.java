/*
 * Fetches the circle banner posters and the label list with HTTP GET, parses each body with Gson
 * and reports the outcome through the one callback set by setOnDataCallback. Both requests share
 * that callback, and every result path calls it without a null check, so it must be set before
 * either request starts. Banner outcomes go only to the banner methods; label outcomes go to
 * onSuccess, onError or onFailure.
 */
package com.obtetix.mindcherish.ui.circle.tab.find;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.obtetix.mindcherish.activity.circle.bean.FindCircleLabelBean;
import com.obtetix.mindcherish.bean.bean2.home.HomeRecomdBannerBean;
import com.obtetix.mindcherish.constant.Url;
import com.obtetix.mindcherish.http.OkGoUtils;
import com.obtetix.mindcherish.http.OkGoUtilsInterFace;

import java.util.HashMap;
import java.util.Map;

public class CircleFindModel implements CircleFindContract.Model {
    private OnDataCallback mOnDataCallback;

    @Override
    public void requestBannerData() {
        // Sends no query parameters, and the result arrives later through the anonymous listener.
        OkGoUtils.GET(0, Url.logURL + "/v1/poster/circle", null, "", new OkGoUtilsInterFace() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {

            }

            @Override
            public void onSuccess(Response<String> response, int num) {
                // Gson returns null for an empty body, which leads to the failure branch below.
                Gson gson = new Gson();
                HomeRecomdBannerBean bean = gson.fromJson(response.body(), new TypeToken<HomeRecomdBannerBean>() {
                }.getType());

                if (bean != null) {
                    // Code 0 means success; any other code, or missing data, reports failure,
                    // with the server message when one is present.
                    if (bean.getCode() == 0) {
                        if (bean.getData() != null && bean.getData() != null) {
                            // Passes the rows as they are, including null.
                            mOnDataCallback.onBannerSuccess(bean.getData().getRows());
                        } else {
                            mOnDataCallback.onBannerFailure("数据为空");
                        }
                    } else {
                        if (bean.getMsg() != null) {
                            mOnDataCallback.onBannerFailure(bean.getMsg());
                        } else {
                            mOnDataCallback.onBannerFailure("数据为空");
                        }
                    }
                } else {
                    mOnDataCallback.onBannerFailure("数据为空");
                }
            }

            @Override
            public void onFinsh() {

            }

            @Override
            public void Error(Response<String> response) {
                // On an HTTP error, the response message is passed on as the banner failure text.
                mOnDataCallback.onBannerFailure(response.message());
            }

            @Override
            public void onNetWorkError() {
                // Network errors send a fixed tip instead of a server message.
                mOnDataCallback.onBannerFailure("网络异常");
            }
        });
    }

    @Override
    public void requestData() {
        // Sends page 1, rows 100, orderby sort with sort asc, and arctype circle as query
        // parameters.
        Map map = new HashMap();
        map.put("page", String.valueOf(1));
        map.put("rows", String.valueOf(100));
        map.put("orderby", "sort");
        map.put("sort", "asc");
        map.put("arctype", "circle");

        OkGoUtils.GET(0, Url.logURL + "/v1/label/lists", map, "", new OkGoUtilsInterFace() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {

            }

            @Override
            public void onSuccess(Response<String> response, int num) {
                Gson gson = new Gson();
                FindCircleLabelBean bean = gson.fromJson(response.body(), new TypeToken<FindCircleLabelBean>() {
                }.getType());

                if (bean != null) {

                    // Success needs code 0, non-null data and non-null rows, so onSuccess never
                    // receives null here.
                    if (bean.getCode() == 0 && bean.getData() != null && bean.getData().getRows() != null) {
                        mOnDataCallback.onSuccess(bean.getData().getRows());
                    } else {
                        if (bean.getMsg() != null) {
                            // A failure without a message reports a generic tip instead.
                            mOnDataCallback.onFailure(bean.getMsg());
                        } else {
                            mOnDataCallback.onFailure("数据为空");
                        }
                    }
                } else {
                    // A body that parses to null reports the same fixed tip as a failure without a
                    // message.
                    mOnDataCallback.onFailure("数据为空");
                }
            }

            @Override
            public void onFinsh() {

            }

            @Override
            public void Error(Response<String> response) {
                // HTTP errors go to onError, which the presenter passes on as a data failure.
                mOnDataCallback.onError(response.message());
            }

            @Override
            public void onNetWorkError() {
                // Network errors go to onFailure rather than onError; the presenter handles both
                // the same way.
                mOnDataCallback.onFailure("网络异常");
            }
        });
    }

    @Override
    public void setOnDataCallback(OnDataCallback onDataCallback) {
        this.mOnDataCallback = onDataCallback;
    }
}
