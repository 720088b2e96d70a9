/*
 * Fetches one page of the current user's list with a GET request and parses the response body into
 * FavoriteListBean2. A code of 0 with non-null data and rows becomes onSuccess. A code of 2
 * becomes onNoMore, and anything else becomes onFailure. Every path calls mOnDataCallback, so
 * setOnDataCallback must be called before requestData. The presenter does this before each
 * request.
 */
package com.obtetix.mindcherish.ui.my.history.tab.course.tab1;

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

public class HistoryCourseModel implements HistoryCourseContract.Model {
    private HistoryCourseContract.Model.OnDataCallback mOnDataCallback;

    @Override
    public void requestData(int tabPos, String titles, String url, final int page) {
        String userid = MindApplication.getInstance().getUserid() + "";

        Map<String, String> map = new HashMap<>();

        map.put("arctype", titles);
        map.put("visiter_userid", userid);
        // page is sent exactly as the fragment gives it, counting from 1.
        map.put("page", String.valueOf(page));
        // The page size is fixed at 10 rows.
        map.put("rows", String.valueOf(10));

        OkGoUtils.GET(0, Url.logURL + "/v1/favorite/lists", map, "", new OkGoUtilsInterFace() {
            @Override
            public void Error(Response<String> response) {
                // An HTTP error reports the response message as the failure text.
                mOnDataCallback.onFailure(response.message());
            }

            @Override
            public void onFinsh() {
            }

            @Override
            public void onNetWorkError() {
                mOnDataCallback.onFailure("网络异常");
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
            }

            @Override
            public void onSuccess(Response<String> response, int id) {
                Gson gson = new Gson();
                // Gson returns null for an empty body, which falls into the final else branch
                // below.
                FavoriteListBean2 info = gson.fromJson(response.body(), new TypeToken<FavoriteListBean2>() {
                }.getType());
                if (info != null) {
                    // A code of 0 with null data or null rows is neither accepted nor treated as
                    // "no more", so it ends in onFailure with the server's message.
                    if (info.getCode() == 0&&info.getData()!=null&&info.getData().getRows()!=null) {
                        // The requested page is passed back so the presenter knows whether to
                        // start a new run of date headers.
                        mOnDataCallback.onSuccess(info.getData().getRows(), page);
                    }else if (info.getCode() == 2) {
                        mOnDataCallback.onNoMore(info.getMsg());
                    }else {
                        mOnDataCallback.onFailure(info.getMsg());

                    }
                } else {
                    mOnDataCallback.onFailure("数据为空");
                }
            }
        });
    }

    @Override
    public void setOnDataCallback(HistoryCourseContract.Model.OnDataCallback onDataCallback) {
        this.mOnDataCallback = onDataCallback;

    }
}
