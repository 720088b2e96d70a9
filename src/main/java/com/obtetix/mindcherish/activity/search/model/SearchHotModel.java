/*
 * Requests search data from the server over HTTP GET and reports the outcome through the callback
 * registered with setDataReceivedCallback. One request fetches expanded results for a typed key;
 * the other fetches the hot-search list. Both build the URL from Url.logURL, a fixed path and
 * Url.getLoginUrl(), then parse the response into SearchHotBean. The response code decides whether
 * the success, no-more-data or failure callback is called. The callback must be registered before
 * a request, because every response path dereferences it.
 */
package com.obtetix.mindcherish.activity.search.model;

import com.obtetix.mindcherish.activity.search.contract.SearchHotContract;
import com.obtetix.mindcherish.bean.SearchHotBean;
import com.obtetix.mindcherish.constant.Url;
import com.obtetix.mindcherish.util.MyGson;
import com.obtetix.mindcherish.util.XUtils.MyCallBack;
import com.obtetix.mindcherish.util.XUtils.Myxhttp;

import java.util.HashMap;

public class SearchHotModel implements SearchHotContract.Model {

    private OnDataCallback mOnDataCallback;

    public SearchHotModel() {

    }

    @Override
    public void requestSearchExpandedData(String key) {
        String logURL = Url.logURL;
        String url = logURL + "/v1/xunsearch/expanded" + Url.getLoginUrl();
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("key", key);
        Myxhttp myxhttp = new Myxhttp();
        myxhttp.Get(url, params, new MyCallBack<String>() {

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // Transport errors go to the generic onFailure even for this request, not to
                // onSearchExpandedFailure.
                mOnDataCallback.onFailure("请求失败");
            }

            @Override
            public void onFinished() {
                super.onFinished();
            }

            @Override
            public void onSuccess(String bean) {
                super.onSuccess(bean);
                SearchHotBean mSearchHotBean = new MyGson().Gson(bean, SearchHotBean.class);
                // Response codes 0 and 2 both count as success when data is present. Without data,
                // code 2 reports no more data and code 0 is treated as empty. Example: code 2 with
                // null data calls onSuccessNoMoreData, code 0 with null data calls
                // onSearchExpandedFailure, and code 1 forwards the server's message.
                if (mSearchHotBean == null) {
                    mOnDataCallback.onSearchExpandedFailure("数据为空");
                } else if (0 == mSearchHotBean.getCode() || 2 == mSearchHotBean.getCode()) {
                    if (mSearchHotBean.getData() != null) {
                        mOnDataCallback.onSearchExpandedSuccess(mSearchHotBean);
                    } else {
                        if (2 == (mSearchHotBean.getCode())) {
                            mOnDataCallback.onSuccessNoMoreData();
                        } else {
                            mOnDataCallback.onSearchExpandedFailure("数据为空");
                        }
                    }
                } else {
                    mOnDataCallback.onSearchExpandedFailure(mSearchHotBean.getMsg());
                }
            }
        });
    }

    @Override
    public void requestSearchHotData() {
        String logURL = Url.logURL;
        String url = logURL + "/v1/xunsearch/hot" + Url.getLoginUrl();
        Myxhttp myxhttp = new Myxhttp();
        // No query parameters are sent for the hot list.
        myxhttp.Get(url, null, new MyCallBack<String>() {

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
            public void onSuccess(String bean) {
                super.onSuccess(bean);
                // Uses the same classification as the expanded request, but every failure goes to
                // onFailure and success goes to onSuccess.
                SearchHotBean mSearchHotBean = new MyGson().Gson(bean, SearchHotBean.class);
                if (mSearchHotBean == null) {
                    mOnDataCallback.onFailure("数据为空");
                } else if (0 == mSearchHotBean.getCode() || 2 == mSearchHotBean.getCode()) {
                    if (mSearchHotBean.getData() != null) {
                        mOnDataCallback.onSuccess(mSearchHotBean);
                    } else {
                        if (2 == (mSearchHotBean.getCode())) {
                            mOnDataCallback.onSuccessNoMoreData();
                        } else {
                            mOnDataCallback.onFailure("数据为空");
                        }
                    }
                } else {
                    mOnDataCallback.onFailure(mSearchHotBean.getMsg());
                }
            }
        });

    }

    @Override
    public void setDataReceivedCallback(OnDataCallback onDataCallback) {
        // Replaces any earlier callback. Responses to requests still in flight are then delivered
        // to the new one, because each response handler reads this field when it runs.
        mOnDataCallback = onDataCallback;
    }
}
