/*
 * Fetches, for the live classroom tab, the list of live labels and the live banner posters from
 * the server, parses each JSON reply with Gson and reports the outcome through one shared
 * OnDataCallback. The presenter must register itself via setOnDataCallback before calling
 * requestData or requestBannerData, because both reply handlers use the field without a null
 * check. Label replies end in onSuccess, onNoMore, onFailure or onError, and banner replies end in
 * onBannerSuccess or onBannerFailure.
 */
package com.obtetix.mindcherish.ui.classroom.tab.live;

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

public class ClassRoomLiveModel implements ClassRoomLiveContract.Model {

    /**
     * Single listener for both requests; a later setOnDataCallback replaces it, also for any reply
     * still in flight.
     */
    private OnDataCallback mOnDataCallback;

    @Override
    public void requestData() {
        // One request asks for page 1 with up to 100 rows, ordered by the sort field ascending, so
        // all live labels are expected in a single reply and no paging is done here.
        final Map<String, String> param = new HashMap<>();
        param.put("page", String.valueOf(1));
        param.put("rows", String.valueOf(100));
        param.put("orderby", "sort");
        param.put("sort", "asc");
        param.put("arctype", "live");//直播类型
        OkGoUtils.GET(0, Url.logURL + "/v1/label/lists", param, "", new OkGoUtilsInterFace() {
            @Override
            public void onSuccess(Response<String> response, int toLoginCode) {
                HomeArticleLabelListBean bean = new Gson().fromJson(response.body(), new TypeToken<HomeArticleLabelListBean>() {
                }.getType());
                if (bean != null) {
                    // Code 0 with rows present is success, while code 0 with null data or rows
                    // falls to the last branch; e.g. a reply {code:0,data:null,msg:"x"} reports
                    // failure "x". Code 2 means no data, and any other code is reported only if
                    // the server sent a message, otherwise the callback hears nothing.
                    if (bean.getCode() == 0 && bean.getData() != null && bean.getData().getRows() != null) {//正常获取数据
                        mOnDataCallback.onSuccess(bean.getData().getRows());
                    } else if (bean.getCode() == 2) {//无更多数据
                        mOnDataCallback.onNoMore();
                    } else {//失败
                        if (bean.getMsg() != null) {
                            mOnDataCallback.onFailure(bean.getMsg());
                        }
                    }
                } else {//数据为空
                    // Gson returns null for an empty body, which lands here.
                    mOnDataCallback.onFailure("数据为空");
                }
            }

            @Override
            public void Error(Response<String> response) {
                // HTTP-level errors go to onError, network errors to onFailure; the presenter
                // reports both to the view as a failure.
                mOnDataCallback.onError(response.message());
            }

            @Override
            public void onNetWorkError() {
                // Connection problems are reported with a fixed message rather than one from the
                // server.
                mOnDataCallback.onFailure("网络异常");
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
    public void requestBannerData() {
        OkGoUtils.GET(0, Url.logURL + "/v1/poster/live", null, "", new OkGoUtilsInterFace() {
            @Override
            public void onSuccess(Response<String> response, int toLoginCode) {
                HomeRecomdBannerBean bean = new Gson().fromJson(response.body(), new TypeToken<HomeRecomdBannerBean>() {
                }.getType());
                if (bean != null) {
                    // Banner success needs code 0 and non-null data; the rows are passed on as
                    // they are and may be null, while code 0 with null data reports nothing.
                    if (bean.getCode() == 0) {//正常获取数据
                        if (bean.getData() != null) {
                            if (bean.getData() != null) {
                                mOnDataCallback.onBannerSuccess(bean.getData().getRows());
                            }
                        }
                    } else {//失败
                        if (bean.getMsg() != null) {
                            mOnDataCallback.onBannerFailure(bean.getMsg());
                        }
                    }
                } else {//数据为空
                    mOnDataCallback.onBannerFailure("数据为空");
                }
            }

            @Override
            public void Error(Response<String> response) {
                // Unlike the label request, HTTP errors here go straight to the banner failure
                // callback.
                mOnDataCallback.onBannerFailure(response.message());
            }

            @Override
            public void onNetWorkError() {
                mOnDataCallback.onBannerFailure("网络异常");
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
    public void setOnDataCallback(OnDataCallback callback) {
        // Replaces the previous listener; the presenter calls this before each request.
        this.mOnDataCallback = callback;
    }
}
