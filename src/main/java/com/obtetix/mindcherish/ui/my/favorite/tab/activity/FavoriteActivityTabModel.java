/*
 * Fetches one page of favorites in a category over HTTP GET and reports the parsed result through
 * the registered OnDataCallback, which must be set before requestData. The reply is sorted by its
 * code: rows on success, a no-more message on code 2, a failure otherwise.
 */
package com.obtetix.mindcherish.ui.my.favorite.tab.activity;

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

public class FavoriteActivityTabModel implements FavoriteActivityTabContract.Model {

    private OnDataCallback mOnDataCallback;

    @Override
    public void requestData(String titles,String timeOrNo,int page) {
        // The user id comes from MindApplication, not from the caller, so every request is for
        // that user.
        String nativeUserId = MindApplication.getInstance().getUserid() + "";
        Map<String, String> map = new HashMap<>();
        map.put("arctype", titles);
        map.put("favoriter_userid", nativeUserId);
        map.put("page", String.valueOf(page));
        // Page size is fixed at 10 rows per request.
        map.put("rows", String.valueOf(10));
        OkGoUtils.GET(0, Url.logURL+"/v1/favorite/lists", map, "", new OkGoUtilsInterFace() {

            @Override
            public void Error(Response<String> response) {
                mOnDataCallback.onFailure(response.message());
            }

            @Override
            public void onFinsh() {
            }

            @Override
            public void onNetWorkError() {
                mOnDataCallback.onFailure("网络异常");
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
            }

            @Override
            public void onSuccess(Response<String> response, int i) {
                Gson gson = new Gson();
                FavoriteListBean2 favoriteListBean = gson.fromJson(response.body(), new TypeToken<FavoriteListBean2>() {
                }.getType());
                if (favoriteListBean != null) {
                    // Success needs code 0 with non-null data and rows; for example, code 0 with
                    // null rows fails this test and, not being code 2, goes to onFailure with the
                    // server's message.
                    if (favoriteListBean.getCode() == 0 && favoriteListBean.getData() != null && favoriteListBean.getData().getRows() != null) {
                        mOnDataCallback.onSuccess(favoriteListBean.getData().getRows());
                    }else if(favoriteListBean.getCode() == 2){
                        mOnDataCallback.onNoMore(favoriteListBean.getMsg());
                    } else {
                        mOnDataCallback.onFailure(favoriteListBean.getMsg());
                    }
                }else{
                    // A body that parses to null is reported as a failure with a fixed message.
                    mOnDataCallback.onFailure("数据为空");
                }


            }
        });
    }

    @Override
    public void setOnDataCallback(OnDataCallback onDataCallback) {
        this.mOnDataCallback = onDataCallback;
    }
}
