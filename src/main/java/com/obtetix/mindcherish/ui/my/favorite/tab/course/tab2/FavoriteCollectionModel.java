/*
 * Fetches one page of the current user's favorites with a GET to the favorite list endpoint and
 * reports the outcome through the callback given to setOnDataCallback. The reply body is parsed
 * with Gson and sent to onSuccess, onNoMore or onFailure according to its code. Error responses
 * and network errors also end in onFailure. setOnDataCallback must be called before requestData,
 * because every reply path uses the callback without checking it.
 */
package com.obtetix.mindcherish.ui.my.favorite.tab.course.tab2;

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

public class FavoriteCollectionModel implements FavoriteCollectionContract.Model{
    private OnDataCallback mOnDataCallback;


    @Override
    public void requestData(int pos, String titles, String tag, final int page) {
        String userid = "" + MindApplication.getInstance().getUserid();
        Map<String, String> map = new HashMap<>();
        // titles is sent as arctype and the page size is fixed at 10 rows. The pos and tag
        // parameters are not sent.
        map.put("arctype",titles);
        map.put("favoriter_userid",userid);
        map.put("page", String.valueOf(page));
        map.put("rows", String.valueOf(10));

        OkGoUtils.GET(0, Url.logURL + "/v1/favorite/lists", map, "",
                new OkGoUtilsInterFace() {

                    @Override
                    public void onSuccess(Response<String> response, int reconnectType) {
                        Gson g = new Gson();
                        //后页面的json数据解析
                        FavoriteListBean2 bean = g.fromJson(response.body(), new TypeToken<FavoriteListBean2>() {
                        }.getType());
                        // Gson returns null for an empty body, and that case is reported as a
                        // failure with a fixed message.
                        if (bean != null) {
                            // Code 0 with rows counts as success even when rows is empty; code 2
                            // means no more data; any other code is a failure.
                            if (bean.getCode() == 0 && bean.getData() != null && bean.getData().getRows() != null) {
                                mOnDataCallback.onSuccess(bean.getData().getRows());
                            } else if (bean.getCode() == 2) {
                                mOnDataCallback.onNoMore(bean.getMsg());
                            } else {
                                mOnDataCallback.onFailure(bean.getMsg());
                            }
                        } else {
                            mOnDataCallback.onFailure("数据为空");
                        }
                    }

                    @Override
                    public void Error(Response<String> response) {
                        // An error response reports its message as the failure text.
                        mOnDataCallback.onFailure(response.message());

                    }

                    @Override
                    public void onFinsh() {

                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {

                    }

                    @Override
                    public void onNetWorkError() {
                        // A network error reports a fixed failure text, which reaches the view
                        // through setError.
                        mOnDataCallback.onFailure("网络异常");

                    }
                });
    }

    @Override
    public void setOnDataCallback(OnDataCallback onDataCallback) {
        this.mOnDataCallback = onDataCallback;
    }

}
