/*
 * Fetches the banner posters and the activity labels with GET requests through OkGoUtils. It
 * parses each JSON body with Gson and reports the outcome to the single callback that
 * setOnDataCallback stores. Every response path dispatches through that callback, so it has to be
 * set before either request method runs. A body code of 0 means success; for labels, code 2 means
 * no more data; other codes report the body's message as a failure.
 */
package com.obtetix.mindcherish.ui.classroom.tab.activity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.obtetix.mindcherish.bean.bean2.home.HomeArticleLabelListBean;
import com.obtetix.mindcherish.bean.bean2.home.HomeRecomdBannerBean;
import com.obtetix.mindcherish.constant.Url;
import com.obtetix.mindcherish.http.OkGoUtils;
import com.obtetix.mindcherish.http.OkGoUtilsInterFace;

import java.util.HashMap;
import java.util.Map;

public class ClassRoomActivityModel implements ClassRoomActivityContract.Model {

    /**
     * Replaced on each presenter request and read by every response handler of both requests.
     */
    private OnDataCallback mOnDataCallback;

    @Override
    public void requestBannerData() {
        OkGoUtils.GET(0, Url.logURL + "/v1/poster/activity", null, "", new OkGoUtilsInterFace() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
            }

            @Override
            public void onSuccess(Response<String> response, int requestCode) {
                Gson gsonBuilder = new Gson();
                // The anonymous TypeToken subclass captures the full type for Gson.
                HomeRecomdBannerBean mBannerBean = gsonBuilder.fromJson(response.body(), new TypeToken<HomeRecomdBannerBean>() {
                }.getType());
                if (null != mBannerBean) {
                    if (mBannerBean.getCode() == 0) {
                        if (null != mBannerBean.getData() && null != mBannerBean.getData()) {
                            // The rows may be null; the fragment then hides the banner area.
                            mOnDataCallback.onBannerSuccess(mBannerBean.getData().getRows());
                        }
                    } else {
                        // A non-zero code whose body carries no message reports nothing.
                        if (null != mBannerBean.getMsg()) {
                            mOnDataCallback.onBannerFailure(mBannerBean.getMsg());
                        }
                    }
                } else {
                    // Gson returns null for an empty body, which is reported here as a failure.
                    mOnDataCallback.onBannerFailure("数据为空");
                }
            }

            @Override
            public void onNetWorkError() {
                mOnDataCallback.onBannerFailure("网络异常");
            }

            @Override
            public void Error(Response<String> response) {
                mOnDataCallback.onBannerFailure(response.message());
            }

            @Override
            public void onFinsh() {

            }
        });
    }

    @Override
    public void requestData() {
        Map<String, String> bodyMap = new HashMap<>();
        // Asks for the first page of up to 100 activity labels ordered by sort ascending. Only
        // that one page is requested.
        bodyMap.put("page", String.valueOf(1));
        bodyMap.put("rows", String.valueOf(100));
        bodyMap.put("orderby", "sort");
        bodyMap.put("sort", "asc");
        bodyMap.put("arctype", "activity");
        OkGoUtils.GET(0, Url.logURL + "/v1/label/lists", bodyMap, "", new OkGoUtilsInterFace() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {

            }

            @Override
            public void onSuccess(Response<String> response, int requestCode) {
                Gson gsonBuilder = new Gson();
                HomeArticleLabelListBean mBean = gsonBuilder.fromJson(response.body(), new TypeToken<HomeArticleLabelListBean>() {
                }.getType());

                if (null != mBean) {
                    // Code 0 needs both data and rows to count as success. A code-0 body without
                    // rows falls through to the failure branch.
                    if (mBean.getCode() == 0 && null != mBean.getData() && null != mBean.getData().getRows()) {
                        mOnDataCallback.onSuccess(mBean.getData().getRows());
                    } else if (2 == mBean.getCode()) {//没有更多的数据
                        // The fragment answers onNoMore by rebuilding from the titles it already
                        // holds.
                        mOnDataCallback.onNoMore();
                    } else {
                        if (null != mBean.getMsg()) {
                            mOnDataCallback.onFailure(mBean.getMsg());
                        }
                    }
                } else {
                    mOnDataCallback.onFailure("数据为空");
                }

            }

            @Override
            public void onNetWorkError() {
                mOnDataCallback.onFailure("网络异常");
            }

            @Override
            public void Error(Response<String> response) {
                // HTTP errors go to onError, which the presenter passes on as a failure.
                mOnDataCallback.onError(response.message());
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
