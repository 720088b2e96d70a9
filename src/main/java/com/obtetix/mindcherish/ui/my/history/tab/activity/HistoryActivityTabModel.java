/*
 * Fetches one page of favorite-list rows with an HTTP GET and reports the result through the
 * callback given to setOnDataCallback, which must be set before requestData because every response
 * path calls it. The request sends titles as arctype, the current user's id, the page number and a
 * fixed row count of 10. The body is parsed with Gson, and exactly one of onSuccess, onNoMore or
 * onFailure is called for it.
 */
package com.obtetix.mindcherish.ui.my.history.tab.activity;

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

public class HistoryActivityTabModel implements HistoryActivityTabContract.Model {
    private OnDataCallback mOnDataCallback;

    @Override
    public void requestData(final String titles, String tag,final int page) {
        String ARCTYPE = titles;
        String VISITER_USERID = MindApplication.getInstance().getUserid()+"";
        Map<String,String> params = new HashMap<>();
        params.put("arctype", ARCTYPE);
        params.put("visiter_userid", VISITER_USERID);
        // The same page value is handed back in onSuccess so the presenter can tell a first page
        // from a later one.
        params.put("page", String.valueOf(page));
        params.put("rows", String.valueOf(10));
        OkGoUtils.GET(0,Url.logURL + "/v1/favorite/lists", params,"", new OkGoUtilsInterFace() {
            @Override
            public void Error(Response<String> response) {
                // An HTTP-level error passes the response's message on as the failure text.
                mOnDataCallback.onFailure(response.message());

            }

            @Override
            public void onNetWorkError() {
                mOnDataCallback.onFailure("网络异常");
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {

            }

            @Override
            public void onFinsh() {

            }

            @Override
            public void onSuccess(Response<String> response, int requestCode) {
                // Gson returns null for an empty body, which then takes the 数据为空 failure branch
                // below.
                FavoriteListBean2 listBean2 = new Gson().fromJson(response.body(), new TypeToken<FavoriteListBean2>() {
                }.getType());
                if (listBean2 != null ) {
                    // Code 0 counts as success only when data and rows are both present; otherwise
                    // it falls through to the failure below.
                    if (listBean2.getCode() == 0 && listBean2.getData() != null && listBean2.getData().getRows() != null ) {//成功
                        mOnDataCallback.onSuccess(listBean2.getData().getRows(), page);
                    }else if( listBean2.getCode() == 2){//没有更多
                        // The server message is passed on, and the fragment uses it only to decide
                        // whether to show its toast.
                        mOnDataCallback.onNoMore(listBean2.getMsg());
                    }else {
                        mOnDataCallback.onFailure(listBean2.getMsg());//失败
                    }


                } else {
                    mOnDataCallback.onFailure("数据为空");//错误提示
                }
                }
        });
    }

    @Override
    public void setOnDataCallback(OnDataCallback onDataCallback) {
        this.mOnDataCallback = onDataCallback;
    }
}
