/*
 * Serves a circle discovery screen with two independent GET requests that share one registered
 * callback. The first is a paged list of circle dynamics with flag r at twenty rows per page; the
 * second is the first page of up to five circles for a label id with flag_order t. Each reply is
 * parsed by MyGson into its own bean type and routed by its code field to a success method or to
 * onFailure. setDataReceivedCallback must run before either request, because every handled branch
 * calls the callback. The map field is replaced by whichever request runs last.
 */
package com.obtetix.mindcherish.activity.circle.model;

import com.obtetix.mindcherish.activity.circle.bean.FindCircleListsBean;
import com.obtetix.mindcherish.activity.circle.bean.FindDynamicCircleBean;
import com.obtetix.mindcherish.activity.circle.contract.FindCircleHotRecomdContract;
import com.obtetix.mindcherish.constant.Url;
import com.obtetix.mindcherish.util.MyGson;
import com.obtetix.mindcherish.util.XUtils.MyCallBack;
import com.obtetix.mindcherish.util.XUtils.Myxhttp;

import java.util.HashMap;
import java.util.Map;

public class FindCircleHotRecomdModel implements FindCircleHotRecomdContract.Model {
    private OnDataCallback mOnDataCallback;
    private Map<String, String> map;

    @Override
    public void requestCircleDynamicListsData(int page) {
        // The login parameters from Url are appended to the path before the paged GET.
        String url = Url.logURL + "/v1/circle_dynamic/lists" + new Url().getLoginUrl();
        map = new HashMap<>();
        map.put("rows", "20");
        map.put("flag", "r");
        new Myxhttp().GetPage(url, page, map, new MyCallBack<String>() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // Both requests report transport errors through the same onFailure method with the
                // same fixed message.
                mOnDataCallback.onFailure("请求失败");
            }

            @Override
            public void onFinished() {
                super.onFinished();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // A null parse result is reported as empty data.
                FindDynamicCircleBean bean = new MyGson().Gson(result, FindDynamicCircleBean.class);
                if (bean == null) {
                    mOnDataCallback.onFailure("数据为空");
                } else if (bean.getCode() == 0 || bean.getCode() == 2) {
                    // Code 2, or code 0 with no data or rows, is reported through onFailure so the
                    // caller always leaves its loading state through this path.
                    if (bean.getCode() == 0 && bean.getData() != null
                            && bean.getData().getRows() != null) {
                        mOnDataCallback.onCircleDynamicListsSuccess(bean.getData().getRows());
                    } else {
                        mOnDataCallback.onFailure(bean.getMsg());
                    }
                } else {
                    // Any code other than 0 or 2 forwards the server's message.
                    mOnDataCallback.onFailure(bean.getMsg());
                }
            }
        });
    }

    @Override
    public void requestHotCircleRecomdListsData(String id) {
        // Always asks for page 1; the label id selects which circles are listed.
        String url = Url.logURL + "/v1/circle/lists" + new Url().getLoginUrl();
        map = new HashMap<>();
        map.put("label_id", id);
        map.put("rows", "5");
        map.put("flag_order", "t");
        new Myxhttp().GetPage(url, 1, map, new MyCallBack<String>() {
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
                if (bean == null) {
                    mOnDataCallback.onFailure("数据为空");
                } else if (bean.getCode() == 0 || bean.getCode() == 2) {
                    // onHotCircleRecomdListsSuccess is called only for code 0 with both data and
                    // rows present.
                    if (bean.getCode() == 0 && bean.getData() != null) {
                        if (bean.getData().getRows() != null) {
                            mOnDataCallback.onHotCircleRecomdListsSuccess(bean.getData().getRows());
                        }
                    }
                } else {
                    // Codes other than 0 and 2 forward the server's message to onFailure.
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
