/*
 * Fetches one page of live items by HTTP GET and turns the JSON reply into one of three callback
 * outcomes. The request carries the owner user id, the page number and a fixed page size. The
 * reply is parsed with Gson into BuyLiveBean and sorted by its code into data, no more data, or
 * failure. HTTP errors and network failures are also reported as failures, so the view learns the
 * request has ended.
 */
package com.obtetix.mindcherish.ui.my.create.tab.live;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.obtetix.mindcherish.bean.bean2.buy.BuyLiveBean;
import com.obtetix.mindcherish.http.OkGoUtils;
import com.obtetix.mindcherish.http.OkGoUtilsInterFace;

import java.util.HashMap;
import java.util.Map;

public class CreateLiveTabModel implements CreateLiveTabContract.Model {
    /**
     * Must be set before requestData, as the presenter does on every request; the reply handlers
     * call it directly.
     */
    private OnDataCallback mOnDataCallback;

    @Override
    public void requestData(int tabPos, String titles, String url, int page, String userId, String tag) {
        Map<String, String> map = new HashMap<>();
        map.put("owner_userid", userId);
        map.put("page", String.valueOf(page));
        // The page size is fixed at 10 rows per request.
        map.put("rows", String.valueOf(10));
        OkGoUtils.GET(0, url, map, "", new OkGoUtilsInterFace() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {

            }

            @Override
            public void onSuccess(Response<String> response, int id) {
                Gson gson = new Gson();
                BuyLiveBean bean = gson.fromJson(response.body(), new TypeToken<BuyLiveBean>() {
                }.getType());
                if (bean != null) {
                    // Code 0 with rows counts as data; code 0 without rows falls through to
                    // onFailure.
                    if (bean.getCode() == 0 && bean.getData() != null && bean.getData().getRows() != null) {
                        mOnDataCallback.onSuccess(bean.getData().getRows());
                    } else if (bean.getCode() == 2) {
                        // Code 2 means the server has no rows for this page; the view decides from
                        // its page number whether the list has ended or is empty.
                        mOnDataCallback.onNoMore(bean.getMsg());
                    } else {
                        // Any other code reports the server's message, or a fixed text when it
                        // sent none.
                        mOnDataCallback.onFailure(bean.getMsg() != null ? bean.getMsg() : "数据为空");
                    }
                } else {
                    mOnDataCallback.onFailure("数据为空");
                }
            }

            @Override
            public void Error(Response<String> response) {
                // HTTP-level failures pass the response's status message to the view.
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
    public void setOnDataCallback(OnDataCallback onDataCallback) {
        mOnDataCallback = onDataCallback;
    }
}
