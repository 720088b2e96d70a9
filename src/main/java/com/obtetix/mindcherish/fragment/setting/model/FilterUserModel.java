/*
 * Sends GET requests to the filter_user list and delete endpoints, built from Url.logURL plus the
 * login query from Url.getLoginUrl. Each response is parsed with MyGson and reported through the
 * single OnDataCallback. setDataReceivedCallback must run before any response arrives, because
 * every success and error path calls mOnDataCallback.
 */
package com.obtetix.mindcherish.fragment.setting.model;

import com.obtetix.mindcherish.bean.Code;
import com.obtetix.mindcherish.constant.Url;
import com.obtetix.mindcherish.fragment.setting.bean.FilterUserBean;
import com.obtetix.mindcherish.fragment.setting.contract.FilterUserContract;
import com.obtetix.mindcherish.util.MyGson;
import com.obtetix.mindcherish.util.XUtils.MyCallBack;
import com.obtetix.mindcherish.util.XUtils.Myxhttp;

import java.util.HashMap;
import java.util.Map;

public class FilterUserModel implements FilterUserContract.Model {
    private OnDataCallback mOnDataCallback;
    /**
     * A new HashMap is assigned to this field at the start of each request.
     */
    private Map<String,String> map;
    @Override
    public void requestFilterUserData(int page) {
        String logURL = Url.logURL;
        String async = logURL + "/v1/filter_user/lists" + Url.getLoginUrl();
        map = new HashMap<>();
        // The page size is fixed at 10 rows, and only entries of filter type expert_question are
        // listed.
        map.put("rows","10");
        map.put("filter_type","expert_question");
        new Myxhttp().GetPage(async, page, map, new MyCallBack<String>() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // Network errors are reported as a fixed failure message; onFinished adds nothing
                // beyond the superclass.
                mOnDataCallback.onFailure("请求失败");
            }
            
            @Override
            public void onFinished() {
                super.onFinished();
            }
            
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                FilterUserBean filterUserBean = new MyGson().Gson(result, FilterUserBean.class);
                if (filterUserBean == null){
                    mOnDataCallback.onFailure("数据为空");
                }else {
                    // Code 0 with data delivers the rows and total. Code 2 means no more data and
                    // reports total 0. Any other code forwards the server's msg as a failure.
                    if (filterUserBean.getCode() == 0 && filterUserBean.getData() != null && filterUserBean.getData() != null)
                        mOnDataCallback.onFilterUserSuccess(filterUserBean.getData().getRows(),filterUserBean.getData().getTotal());
                    else if (filterUserBean.getCode() == 2)
                        mOnDataCallback.onSuccessNoMoreData(0);
                    else {
                        mOnDataCallback.onFailure(filterUserBean.getMsg());
                    }
                }
            }
        });
    }

    @Override
    public void requestFilterUserDeleteData(String filter_id, String filter_type,final int position) {
        String logURL = Url.logURL;
        String async = logURL + "/v1/filter_user/delete" + Url.getLoginUrl();
        map = new HashMap<>();
        map.put("filtered_id",filter_id);
        map.put("filter_type",filter_type);
        new Myxhttp().Get(async, map, new MyCallBack<String>() {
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
                Code data = new MyGson().Gson(result, Code.class);
                // A response that parses to null becomes a failure, and only code 0 counts as a
                // successful delete.
                if (data == null)
                    mOnDataCallback.onFailure("数据为空");
                else if (data.getCode() == 0)
                    mOnDataCallback.onFilterUserDeleteSuccess(data,position);
                else {
                    mOnDataCallback.onFailure(data.getMsg());
                }
            }
        });
    }

    @Override
    public void setDataReceivedCallback(OnDataCallback onDataCallback) {
        this.mOnDataCallback = onDataCallback;
    }
}
