/*
 * Fetches one page of the visitor's history with a GET to /v1/favorite/lists and routes the
 * outcome to the registered OnDataCallback. The query carries titles as arctype, the current user
 * id, the page and a fixed 10 rows; tag is accepted but not sent. The success, error and
 * network-error paths all dereference the callback, so setOnDataCallback must come before
 * requestData, as the presenter arranges.
 */
package com.obtetix.mindcherish.ui.my.history.tab.fastnews;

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

public class HistoryFastNewsTabModel implements HistoryFastNewsTabContract.Model {
    private HistoryFastNewsTabContract.Model.OnDataCallback mOnDataCallback;
    @Override
    public void requestData(String titles, String tag, int page) {
        // Passed back with the rows so the presenter can tell page 1 from later pages.
        final int pageNum = page;
        String userId = "" + MindApplication.getInstance().getUserid();
        Map<String, String> map = new HashMap<>();
        map.put("arctype", titles);
        map.put("visiter_userid", userId);
        map.put("page", String.valueOf(page));
        map.put("rows", String.valueOf(10));
        OkGoUtils.GET(0, Url.logURL + "/v1/favorite/lists", map, "", new OkGoUtilsInterFace() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {

            }

            @Override
            public void onSuccess(Response<String> response, int requestCode) {

                FavoriteListBean2 bean = new Gson().fromJson(response.body(),
                        new TypeToken<FavoriteListBean2>() {
                        }.getType());

                if (bean != null) {

                    // A code 0 reply without data or rows is not code 2 either, so it lands in the
                    // failure branch with the server message or an empty string.
                    if (bean.getCode() == 0 && bean.getData() != null && bean.getData().getRows() != null) {

                        mOnDataCallback.onSuccess(bean.getData().getRows(), pageNum);

                    } else if (bean.getCode() == 2) {
                        mOnDataCallback.onNoMore(bean.getMsg());
                    } else {
                        if (bean.getMsg() != null) {
                            mOnDataCallback.onFailure(bean.getMsg());
                        } else {
                            mOnDataCallback.onFailure("");
                        }
                    }
                } else {
                    // Gson yields null for an empty body, which is reported as a failure with a
                    // fixed message.
                    mOnDataCallback.onFailure("数据为空");
                }
            }

            @Override
            public void Error(Response<String> response) {
                mOnDataCallback.onFailure(response.message());
            }

            @Override
            public void onFinsh() {

            }

            @Override
            public void onNetWorkError() {
                mOnDataCallback.onFailure("网络异常");
            }
        });
    }

    @Override
    public void setOnDataCallback(HistoryFastNewsTabContract.Model.OnDataCallback onDataCallback) {
        mOnDataCallback = onDataCallback;
    }
}
