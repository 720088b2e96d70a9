/*
 * Fetches one page of favorite-list records for the current user over HTTP GET and parses the JSON
 * body with Gson. It maps the response code to one of the three OnDataCallback methods, and every
 * network outcome, including an HTTP error or a network error, ends in one of them. The callback
 * is read when the reply arrives, so it must be set before the request is made.
 */
package com.obtetix.mindcherish.ui.my.history.tab.live;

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

public class HistoryLiveTabModel implements HistoryLiveTabContract.Model {

    private HistoryLiveTabContract.Model.OnDataCallback mOnDataCallback;

    /**
     * page is final so the anonymous listener can capture it and echo it back in onSuccess.
     */
    @Override
    public void requestData(String arc_type, String title, final int page) {
        // Appending "" turns the user id into its string form for the query map.
        String uid = MindApplication.getInstance().getUserid() + "";

        Map<String, String> maps = new HashMap<>();
        maps.put("arctype", arc_type);
        maps.put("visiter_userid", uid);
        maps.put("page", String.valueOf(page));
        // Page size is fixed at 10 rows per request.
        maps.put("rows", String.valueOf(10));
        OkGoUtils.GET(0, Url.logURL + "/v1/favorite/lists", maps, "", new OkGoUtilsInterFace() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {

            }

            @Override
            public void onSuccess(Response<String> response, int requestCode) {
                // Gson returns null for an empty body, which leads to the failure branch below.
                FavoriteListBean2 mBean = new Gson().fromJson(response.body()
                        , new TypeToken<FavoriteListBean2>() {
                        }.getType());
                if (mBean != null) {
                    // code 0 with rows present means success, and code 2 means no more data. Any
                    // other code reports failure.
                    if (mBean.getCode() == 0 && null != mBean.getData() && null != mBean.getData().getRows()) {
                        mOnDataCallback.onSuccess(mBean.getData().getRows(), page);
                    } else if (mBean.getCode() == 2) {
                        mOnDataCallback.onNoMore(mBean.getMsg());
                    } else {
                        // A missing message is passed on as an empty string, so the view shows no
                        // toast for it.
                        if (null != mBean.getMsg()) {
                            mOnDataCallback.onFailure(mBean.getMsg());
                        } else {
                            mOnDataCallback.onFailure("");
                        }
                    }
                } else {
                    mOnDataCallback.onFailure("数据为空");
                }
            }

            @Override
            public void Error(Response<String> response) {
                // HTTP errors pass on the response's own message text.
                mOnDataCallback.onFailure(response.message());
            }

            @Override
            public void onNetWorkError() {
                mOnDataCallback.onFailure("网络异常");
            }

            @Override
            public void onFinsh() {

            }
        });

    }

    @Override
    public void setOnDataCallback(OnDataCallback mOnDataCallback) {
        this.mOnDataCallback = mOnDataCallback;
    }
}
