/*
 * Fetches one page of a circle's members, filtered by a search key and ordered by role descending
 * at ten rows per page, and reports the outcome through the callback registered with
 * setDataReceivedCallback. That callback must be set before a request is made, because every
 * response branch calls it. A reply with code 0 and rows yields the list and total, code 2 yields
 * the no-more-data signal, and any other code passes the server's message to onFailure.
 */
package com.obtetix.mindcherish.activity.circle.model;

import com.obtetix.mindcherish.activity.circle.bean.CircleUserListsBean;
import com.obtetix.mindcherish.activity.circle.contract.AtUserContract;
import com.obtetix.mindcherish.constant.Url;
import com.obtetix.mindcherish.util.MyGson;
import com.obtetix.mindcherish.util.XUtils.MyCallBack;
import com.obtetix.mindcherish.util.XUtils.Myxhttp;

import java.util.HashMap;
import java.util.Map;

public class AtUserModel implements AtUserContract.Model {
    private OnDataCallback mOnDataCallback;
    /**
     * Rebuilt on every request to hold its query parameters.
     */
    private Map<String, String> map;

    @Override
    public void requestCircleUserListsData(int page, String circle_id, String key) {
        String url = Url.logURL + "/v1/circle_user/lists" + new Url().getLoginUrl();
        map = new HashMap<>();
        map.put("circle_id", circle_id);
        map.put("rows", "10");
        map.put("orderby", "role");
        map.put("sort", "desc");
        map.put("key", key);

        new Myxhttp().GetPage(url, page, map, new MyCallBack<String>() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // Transport errors are reported with a fixed failure message, not the exception.
                mOnDataCallback.onFailure("请求失败");
            }

            @Override
            public void onFinished() {
                super.onFinished();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                CircleUserListsBean bean = new MyGson().Gson(result, CircleUserListsBean.class);
                if (bean == null) {
                    mOnDataCallback.onFailure("数据为空");
                } else if (bean.getCode() == 0 || bean.getCode() == 2) {
                    // Code 0 without data or rows falls through to the final else and is reported
                    // as empty data.
                    if (bean.getCode() == 0 && bean.getData() != null && bean.getData().getRows() != null) {
                        mOnDataCallback.onCircleUserListsSuccess(bean.getData().getRows(), bean.getData().getTotal());
                    } else if (bean.getCode() == 2) {
                        // Code 2 is reported as no more data, with 0 as the argument.
                        mOnDataCallback.onSuccessNoMoreData(0);
                    } else {
                        mOnDataCallback.onFailure("数据为空");
                    }
                } else {
                    mOnDataCallback.onFailure(bean.getMsg());
                }
            }
        });
    }

    @Override
    public void setDataReceivedCallback(OnDataCallback onDataCallback) {
        mOnDataCallback = onDataCallback;
    }
}
