/*
 * Fetches the course label list and the course banner list with HTTP GET, parses each JSON body
 * with Gson, and reports the outcome through the single OnDataCallback held in mOnDataCallback.
 * Both requests share that callback, so setOnDataCallback must be called before either request;
 * the presenter does this each time. Label replies map to onSuccess, onNoMore, onFailure or
 * onError, and banner replies to onBannerSuccess or onBannerFailure.
 */
package com.obtetix.mindcherish.ui.classroom.tab.course;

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

/**
 * 课堂-课程
 */
public class ClassRoomCourseModel implements ClassRoomCourseContract.Model {

    /**
     * The single listener for both requests; a later setOnDataCallback replaces it.
     */
    private OnDataCallback mOnDataCallback;

    @Override
    public void setOnDataCallback(OnDataCallback onDataCallback){
        mOnDataCallback=onDataCallback;
    }

    @Override
    public void requestData() {
        //获取数据
        Map<String,String> params = new HashMap<>();
        // Asks for page 1 with up to 100 rows, limited to course labels and sorted by the sort
        // field in ascending order, so at most 100 labels arrive in one reply.
        params.put("page", String.valueOf(1));
        params.put("rows", String.valueOf(100));
        params.put("orderby", "sort");
        params.put("sort", "asc");
        params.put("arctype", "course");
        OkGoUtils.GET(0, Url.logURL + "/v1/label/lists", params, "", new OkGoUtilsInterFace() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {

            }

            @Override
            public void onSuccess(Response<String> response, int id) {
                // Gson returns null for an empty body, which falls through to the failure in the
                // else branch below.
                HomeArticleLabelListBean bean = new Gson().fromJson(response.body(), new TypeToken<HomeArticleLabelListBean>() {
                }.getType());
                if (bean != null) {
                    // Code 0 with rows is a success and code 2 means no more data. Any other code
                    // is reported only when a message is present; without one, no callback is
                    // made.
                    if (bean.getCode() == 0 && bean.getData() != null && bean.getData().getRows() != null) {
                        mOnDataCallback.onSuccess(bean.getData().getRows());
                    } else if (bean.getCode() == 2) {
                        mOnDataCallback.onNoMore();
                    } else {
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
                // Network errors reach the presenter as an ordinary failure with a fixed message.
                mOnDataCallback.onFailure("网络异常");
            }

            @Override
            public void onFinsh() {

            }
        });
    }

    @Override
    public void requestBannerData() {

        // The banner request sends no query parameters.
        OkGoUtils.GET(0, Url.logURL + "/v1/poster/course", null, "", new OkGoUtilsInterFace() {

            @Override
            public void onStart(Request<String, ? extends Request> request) {

            }

            @Override
            public void onSuccess(Response<String> response, int id) {
                HomeRecomdBannerBean bean = new Gson().fromJson(response.body(), new TypeToken<HomeRecomdBannerBean>() {
                }.getType());
                if (bean != null) {
                    // Code 0 reports success only when data is present, and the rows passed on may
                    // be null; code 0 with null data makes no callback. Any other code fails only
                    // when a message is present.
                    if (bean.getCode() == 0) {
                        if (bean.getData() != null) {
                            if (bean.getData() != null) {
                                mOnDataCallback.onBannerSuccess(bean.getData().getRows());
                            }
                        }
                    } else {

                        if (bean.getMsg() != null) {
                            mOnDataCallback.onBannerFailure(bean.getMsg());
                        }
                    }
                } else {
                    mOnDataCallback.onBannerFailure("数据为空");
                }
            }

            @Override
            public void Error(Response<String> response) {
                // HTTP errors and network errors both end as banner failures. The fragment handles
                // these by hiding the banner and going on to the labels.
                mOnDataCallback.onBannerFailure(response.message());
            }

            @Override
            public void onNetWorkError() {

                mOnDataCallback.onBannerFailure("网络异常");
            }

            @Override
            public void onFinsh() {

            }
        });
    }
}
