/*
 * Loads pages of a circle list filtered by a label id and reports each outcome to a registered
 * OnDataCallback, which must be set with setDataReceivedCallback before the request. The query
 * holds label_id, rows=10 and flag_order; page goes separately to Myxhttp.GetPage, and MyGson
 * parses the reply. Reply codes are routed as in the draft list, except that code 0 without data
 * or rows makes no callback.
 */
package com.obtetix.mindcherish.activity.my.model;

import com.obtetix.mindcherish.activity.circle.bean.FindCircleListsBean;
import com.obtetix.mindcherish.activity.my.contract.HotCircleRecomdContract;
import com.obtetix.mindcherish.constant.Url;
import com.obtetix.mindcherish.util.MyGson;
import com.obtetix.mindcherish.util.XUtils.MyCallBack;
import com.obtetix.mindcherish.util.XUtils.Myxhttp;

import java.util.HashMap;
import java.util.Map;

/**
 * 圈子列表数据Model层
 */
public class HotCircleRecomdModel implements HotCircleRecomdContract.Model {
    /**
     * Replaced with a new map on each request; it holds only the latest query.
     */
    private Map<String, String> map;
    private HotCircleRecomdContract.Model.OnDataCallback mOnDataCallback;//数据加载后需传递的回调接口

    @Override
    public void requestHotCircleRecomdListsData(int page, final String id) {
        String logURL = Url.logURL;
        String url = logURL + "/v1/circle/lists" + Url.getLoginUrl();
        map = new HashMap<>();
        map.put("label_id", id);
        map.put("rows", "10");
        // The flag_order value is sent as-is on every request.
        map.put("flag_order", "t");
        new Myxhttp().GetPage(url, page, map, new MyCallBack<String>() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                mOnDataCallback.onFailure("请求失败");
            }

            @Override
            public void onFinished() {
                super.onFinished();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                FindCircleListsBean bean = new MyGson().Gson(result, FindCircleListsBean.class);
                // A reply that MyGson cannot turn into a bean is reported as a failure.
                if (bean == null) {
                    mOnDataCallback.onFailure("数据为空");
                } else if (bean.getCode() == 0 || bean.getCode() == 2) {
                    // Rows and total go to the callback only when code is 0 and both data and rows
                    // are present. In that branch, code 0 with null rows reaches no callback at
                    // all.
                    if (bean.getCode() == 0 && bean.getData() != null
                            && bean.getData().getRows() != null) {
                        mOnDataCallback.onHotCircleRecomdListsSuccess(
                                bean.getData().getRows(),//列表数据
                                bean.getData().getTotal()//总页数，用于可以加载更多监听器的返回值
                        );
                    } else if (bean.getCode() == 2) {
                        // Code 2 signals no further pages and always reports a total of 0.
                        mOnDataCallback.onSuccessNoMoreData(0);
                    }
                } else {
                    // Codes other than 0 and 2 pass the reply's msg to onFailure.
                    mOnDataCallback.onFailure(bean.getMsg());
                }
            }
        });
    }

    @Override
    public void setDataReceivedCallback(HotCircleRecomdContract.Model.OnDataCallback callback) {
        mOnDataCallback = callback;
    }
}
