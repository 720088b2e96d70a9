/*
 * Loads pages of the user's drafts and deletes single drafts over HTTP. Each network error or
 * parsed reply ends in one call on the registered OnDraftDataCallback, so setOnDraftDataCallback
 * must run before either request. Both requests put their query parameters in a fresh map in the
 * shared map field and send it with Myxhttp, and MyGson parses the JSON reply.
 */
package com.obtetix.mindcherish.activity.my.model;

import com.obtetix.mindcherish.activity.my.contract.DraftListContract;
import com.obtetix.mindcherish.bean.Code;
import com.obtetix.mindcherish.bean.DraftListBean;
import com.obtetix.mindcherish.constant.Url;
import com.obtetix.mindcherish.util.MyGson;
import com.obtetix.mindcherish.util.XUtils.MyCallBack;
import com.obtetix.mindcherish.util.XUtils.Myxhttp;

import java.util.HashMap;
import java.util.Map;

/**
 * 草稿箱数据Model层
 */
public class DraftListModel implements DraftListContract.Model {
    /**
     * Query parameters of the latest request; each request replaces it with a new map before
     * filling it.
     */
    private Map<String, String> map;
    /**
     * Null until setOnDraftDataCallback runs, and every response handler below calls it without a
     * check.
     */
    private DraftListContract.Model.OnDraftDataCallback mOnDraftDataCallback;//草稿箱数据加载后需传递的回调接口

    /**
     * Sends rows=10 and type=selectType, with page passed separately to GetPage. A reply with code
     * 0 and rows becomes onSuccess, code 2 becomes onSuccessNoMoreData, and any other result
     * becomes onFailure.
     */
    @Override
    public void requestData(int page, String selectType) {
        map = new HashMap<>();
        map.put("rows", "10");
        String logURL = Url.logURL;
        // The URL is the base logURL, then the endpoint path, then the suffix returned by
        // Url.getLoginUrl().
        String url = logURL + "/v1/draft/lists" + Url.getLoginUrl();
        //将这两个字段放进去
        map.put("type", selectType);
        new Myxhttp().GetPage(url, page, map, new MyCallBack<String>() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                mOnDraftDataCallback.onFailure("请求失败");
            }

            @Override
            public void onFinished() {
                super.onFinished();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);

                // A null bean from MyGson is reported as a failure rather than passed on.
                DraftListBean bean = new MyGson().Gson(result, DraftListBean.class);
                if (bean == null) {
                    mOnDraftDataCallback.onFailure("数据为空");
                } else if (bean.getCode()==0||bean.getCode()==2) {
                    // Code 0 needs both data and rows to be non-null. For example, code 0 with
                    // data null falls through to the fixed failure message below.
                    if (bean.getCode() == 0 && bean.getData() != null
                            && bean.getData().getRows() != null) {
                        mOnDraftDataCallback.onSuccess(
                                bean.getData().getRows(),//列表数据
                                bean.getData().getTotal()//总页数，用于可以加载更多监听器的返回值
                        );
                    } else if (bean.getCode() == 2) {
                        // Code 2 marks the end of the list; the total sent is always 0 here.
                        mOnDraftDataCallback.onSuccessNoMoreData(0);
                    } else {
                        mOnDraftDataCallback.onFailure("数据为空");
                    }
                } else {
                    mOnDraftDataCallback.onFailure(bean.getMsg());
                }
            }
        });
    }

    /**
     * Sends only the id with the non-paged Get. Code 0 calls onDeleteSuccess, and other outcomes
     * use the same failure reporting as the list request. Both requests report through one shared
     * callback.
     */
    @Override
    public void requestDeleteData(String id) {
        map = new HashMap<>();
        String logURL = Url.logURL;
        String url = logURL + "/v1/draft/delete" + Url.getLoginUrl();
        map.put("id", id);
        new Myxhttp().Get(url, map, new MyCallBack<String>() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                mOnDraftDataCallback.onFailure("请求失败");
            }

            @Override
            public void onFinished() {
                super.onFinished();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Code bean=new MyGson().Gson(result,Code.class);
                if (bean==null){
                    mOnDraftDataCallback.onFailure("数据为空");
                }else if (bean.getCode()==0){
                    mOnDraftDataCallback.onDeleteSuccess();
                }else {
                    mOnDraftDataCallback.onFailure(bean.getMsg());
                }
            }
        });
    }

    @Override
    public void setOnDraftDataCallback(OnDraftDataCallback callback) {
        mOnDraftDataCallback = callback;
    }

}
