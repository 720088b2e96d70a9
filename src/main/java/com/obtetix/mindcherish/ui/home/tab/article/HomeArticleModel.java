/*
 * Fetches the article label list with one GET request and reports the result to the single
 * registered OnDataCallback. requestData sends fixed query parameters, parses the body with Gson,
 * and sorts the outcome by response code into onSuccess, onNoMore, onFailure or onError. The
 * callback field is used without a null check, so setOnDataCallback must run before any response
 * arrives.
 */
package com.obtetix.mindcherish.ui.home.tab.article;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.obtetix.mindcherish.bean.bean2.home.HomeArticleLabelListBean;
import com.obtetix.mindcherish.constant.Url;
import com.obtetix.mindcherish.http.OkGoUtils;
import com.obtetix.mindcherish.http.OkGoUtilsInterFace;

import java.util.HashMap;
import java.util.Map;

public class HomeArticleModel implements HomeArticleContract.Model {
    private OnDataCallback mOnDataCallback;

    @Override
    public void requestData() {
        //头条的标签列表数据
        Map<String, String> params = new HashMap<>();
        // Only page 1 is requested, so at most 100 labels come back, ascending by the sort field.
        params.put("page", String.valueOf(1));
        params.put("rows", String.valueOf(100));
        params.put("orderby", "sort");
        params.put("sort", "asc");
        params.put("arctype", "article");
        OkGoUtils.GET(0, Url.logURL + "/v1/label/lists", params, "", new OkGoUtilsInterFace() {
            /**
             * 请求成功
             *
             * @param response 响应
             * @param whatRequest 请求序列
             */
            @Override
            public void onSuccess(Response<String> response, int whatRequest) {
                // 解析响应数据并存储到Bean中
                HomeArticleLabelListBean homeArticleLabelListBean = new Gson().fromJson(response.body(), new TypeToken<HomeArticleLabelListBean>() {
                }.getType());
                // Gson returns null for an empty body, which lands in the 数据为空 failure below.
                if (homeArticleLabelListBean != null ){
                    // Code 0 alone is not enough: with null data or rows the check fails, and
                    // since the code is not 2 it reaches the failure branch.
                    if( homeArticleLabelListBean.getCode() == 0 && homeArticleLabelListBean.getData() != null && homeArticleLabelListBean.getData().getRows() != null){
                        mOnDataCallback.onSuccess(homeArticleLabelListBean.getData().getRows());
                    }else if (homeArticleLabelListBean.getCode() == 2){
                        mOnDataCallback.onNoMore();
                    }else {
                        // With a null msg no callback is made, so the presenter hears nothing for
                        // this request.
                        if (homeArticleLabelListBean.getMsg() != null)
                            mOnDataCallback.onFailure(homeArticleLabelListBean.getMsg());

                    }

                }else {
                    mOnDataCallback.onFailure("数据为空");
                }

            }

            /**
             * 请求出错
             *
             * @param response 响应
             */
            @Override
            public void Error(Response<String> response) {
                // Transport errors go to onError, which the presenter passes on as a failure.
                mOnDataCallback.onError(response.message());
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
            }
            @Override
            public void onFinsh() {
            }

            /**
             * 网络异常
             */
            @Override
            public void onNetWorkError() {
                // A network failure is reported through onFailure, not onError.
                mOnDataCallback.onFailure("网络异常");
            }
        });
    }

    @Override
    public void setOnDataCallback(OnDataCallback callback) {
        this.mOnDataCallback = callback;
    }
}
