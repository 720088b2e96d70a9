/*
 * Fetches one page of the current user's favorites and reports the result through a single stored
 * callback. The success response is parsed with Gson and mapped to exactly one of onSuccess,
 * onNoMore or onFailure, and HTTP and network errors also go to onFailure. setOnDataCallback must
 * run before any response arrives, because every branch calls the stored callback.
 */
package com.obtetix.mindcherish.ui.my.favorite.tab.live;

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

public class FavoriteLiveTabModel implements FavoriteLiveTabContract.Model {
    private OnDataCallback mOnDataCallback;

    @Override
    public void requestData(String id, String channel_id, int page) {
        // Appending "" turns the user id into a string whatever its type.
        String userid = MindApplication.getInstance().getUserid() + "";
        Map<String, String> map = new HashMap<>();
        map.put("arctype", id);
        map.put("favoriter_userid", userid);
        map.put("page", String.valueOf(page));
        // The page size is fixed at 10 rows per request.
        map.put("rows", String.valueOf(10));

        OkGoUtils.GET(0, Url.logURL + "/v1/favorite/lists", map, "", new OkGoUtilsInterFace() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {

            }

            @Override
            public void onFinsh() {

            }

            @Override
            public void onSuccess(Response<String> response, int RequestCode) {
                FavoriteListBean2 bean = new Gson().fromJson(response.body(), new TypeToken<FavoriteListBean2>() {
                }.getType());
                if (bean != null) {
                    // Code 0 counts as success only when both the data and its rows are non-null.
                    // Code 0 with null rows falls through to onFailure with the server's message.
                    if (bean.getCode() == 0 && bean.getData() != null && bean.getData().getRows() != null) {
                        mOnDataCallback.onSuccess(bean.getData().getRows());
                    } else if (bean.getCode() == 2) {
                        mOnDataCallback.onNoMore(bean.getMsg());
                    } else {
                        mOnDataCallback.onFailure(bean.getMsg());
                    }
                } else {
                    // Gson returns null for an empty body, which lands here with a fixed message.
                    mOnDataCallback.onFailure("数据为空");
                }
            }

            @Override
            public void Error(Response<String> response) {
                // HTTP errors pass the response's status message through as the failure text.
                mOnDataCallback.onFailure(response.message());
            }

            @Override
            public void onNetWorkError() {
                mOnDataCallback.onFailure("网络异常");
            }
        });
    }

    @Override
    public void setOnDataCallback(FavoriteLiveTabContract.Model.OnDataCallback onDataCallback) {
        this.mOnDataCallback = onDataCallback;
    }

}
