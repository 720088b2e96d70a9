/*
 * Fetches one page of the current user's favorites of one type and reports the result through the
 * single callback set by setOnDataCallback. The request carries the type, the user id, the page
 * and a fixed page size. The reply body is parsed with Gson into FavoriteListBean2 and sorted into
 * success, no-more or failure. Network errors and error responses are reported as failures too.
 */
package com.obtetix.mindcherish.ui.my.favorite.tab.topic;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.obtetix.mindcherish.MindApplication;
import com.obtetix.mindcherish.bean.FavoriteListBean2;
import com.obtetix.mindcherish.constant.Url;
import com.obtetix.mindcherish.http.OkGoUtils;
import com.obtetix.mindcherish.http.OkGoUtilsInterFace;

import java.util.HashMap;
import java.util.Map;

public class FavoriteTopicTabModel implements FavoriteTopicTabContract.Model {
    /**
     * Must be set before a reply arrives, because every reply branch calls it without a null
     * check.
     */
    private OnDataCallback mOnDataCallback;

    @Override
    public void requestData(String title, String tag, int page) {
        // Appending the user id to an empty string turns it into text for the query map.
        final String favoriter_userid = MindApplication.getInstance().getUserid() + "";
        final Map<String, String> map = new HashMap<>();
        map.put("arctype", title);
        map.put("favoriter_userid", favoriter_userid);
        map.put("page", String.valueOf(page));
        // Page size is fixed at 10 rows per request.
        map.put("rows", String.valueOf(10));

        OkGoUtils.GET(0, Url.logURL + "/v1/favorite/lists", map, "", new OkGoUtilsInterFace() {
            @Override
            public void onSuccess(Response<String> response, int requestCode) {
                FavoriteListBean2 questionBean = new Gson().fromJson(response.body(), new TypeToken<FavoriteListBean2>() {
                }.getType());
                if (questionBean != null) {
                    // Code 0 with data and rows counts as success even when rows is empty. Code 0
                    // without rows falls through to a failure carrying the server message.
                    if (questionBean.getCode() == 0 && questionBean.getData() != null && questionBean.getData().getRows() != null) {
                        // 请求成功，并且有数据
                        mOnDataCallback.onSuccess(questionBean.getData().getRows());
                    } else if (questionBean.getCode() == 2) {
                        // Code 2 is reported as no more rows, separately from errors.
                        mOnDataCallback.onNoMore(questionBean.getMsg());
                    } else {
                        mOnDataCallback.onFailure(questionBean.getMsg());
                    }
                } else {
                    // A null parse result is reported as a failure with a fixed message.
                    mOnDataCallback.onFailure("数据为空");
                }
            }

            @Override
            public void onNetWorkError() {
                mOnDataCallback.onFailure("网络异常");
            }

            @Override
            public void Error(Response<String> response) {
                mOnDataCallback.onFailure(response.message());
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
    public void setOnDataCallback(OnDataCallback onDataCallback) {
        this.mOnDataCallback = onDataCallback;
    }
}
