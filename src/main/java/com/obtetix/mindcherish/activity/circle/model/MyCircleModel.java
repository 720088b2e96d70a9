/*
 * Loads the circles a given user has joined, ordered by join_at at eight rows per page, and
 * reports through the callback set by setDataReceivedCallback, which must be set before
 * requestData. The type argument adds a request for the latest dynamic amount only when it equals
 * his_circle. A reply with code 0 and rows gives the list and total, and code 2 gives
 * no-more-data. Code 105, like code 0 without rows, is reported as empty data.
 */
package com.obtetix.mindcherish.activity.circle.model;

import com.obtetix.mindcherish.activity.circle.contract.MyCircleContract;
import com.obtetix.mindcherish.activity.my.bean.CircleUserBean;
import com.obtetix.mindcherish.constant.Url;
import com.obtetix.mindcherish.util.MyGson;
import com.obtetix.mindcherish.util.XUtils.MyCallBack;
import com.obtetix.mindcherish.util.XUtils.Myxhttp;

import java.util.HashMap;
import java.util.Map;

public class MyCircleModel implements MyCircleContract.Model {

    private OnDataCallback callback;
    private Map<String, String> map;

    @Override
    public void requestData(int page, String id, String type) {
        String url = Url.logURL + "/v1/circle_user/circles" + new Url().getLoginUrl();
        map = new HashMap<>();
        map.put("joiner_userid", id);
        map.put("orderby", "join_at");
        // type must be non-null, since equals is called on it before any request is sent.
        if (type.equals("his_circle")) {
            map.put("get_lastest_dynamic_amount", "1");
        }
        map.put("rows", "8");
        new Myxhttp().GetPage(url, page, map, new MyCallBack<String>() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                callback.onFailure("请求失败");
            }

            @Override
            public void onFinished() {
                super.onFinished();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                CircleUserBean bean = new MyGson().Gson(result, CircleUserBean.class);
                if (bean == null) {
                    callback.onFailure("数据为空");
                } else if (bean.getCode() == 0 || bean.getCode() == 2||bean.getCode()==105) {
                    if (bean.getCode() == 0 && bean.getData() != null && bean.getData().getRows() != null) {
                        callback.onSuccess(bean.getData().getRows(), bean.getData().getTotal());
                    } else if (bean.getCode() == 2) {
                        // Code 2 is reported as no more data, with 0 as the argument.
                        callback.onSuccessNoMoreData(0);
                    } else {
                        callback.onFailure("数据为空");
                    }
                } else {
                    // Any code outside 0, 2 and 105 forwards the server's message.
                    callback.onFailure(bean.getMsg());
                }
            }
        });
    }

    @Override
    public void setDataReceivedCallback(OnDataCallback onDataCallback) {
        callback = onDataCallback;
    }
}
