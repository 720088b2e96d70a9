/*
 * Fetches one page of the user's favorite list over HTTP and reports the parsed result to the
 * registered OnDataCallback. The query sends titles as the type filter, the current user ID, the
 * page number and a fixed page size of 10.
 */
package com.obtetix.mindcherish.ui.my.history.tab.course.tab2;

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

public class HistoryCollectionModel implements HistoryCollectionContract.Model {

    /**
     * Must be set before a response arrives, because every branch calls it without a null check;
     * the presenter sets it before each request.
     */
    private HistoryCollectionContract.Model.OnDataCallback mOnDataCallback;

    @Override
    public void requestData(final int tabPos, String titles, String tag, final int page) {
        String uid = MindApplication.getInstance().getUserid()+"";
        Map<String, String> map = new HashMap<>();
        map.put("arctype", titles);
        map.put("visiter_userid",uid);
        map.put("page", String.valueOf(page));
        map.put("rows", String.valueOf(10));
        OkGoUtils.GET(0, Url.logURL + "/v1/favorite/lists", map, "", new OkGoUtilsInterFace() {
            @Override
            public void onSuccess(Response<String> response, int id) {
                Gson g = new Gson();
                FavoriteListBean2 resultBean = g.fromJson(response.body(), new TypeToken<FavoriteListBean2>() {
                }.getType());
                // Code 0 with a rows list means success and code 2 means no more data. Any other
                // code fails with the server's message. An empty body parses to a null bean and
                // gives a fixed failure message.
                if(resultBean!=null){
                    if(resultBean.getCode() == 0 && resultBean.getData() != null && resultBean.getData().getRows() != null){
                        mOnDataCallback.onSuccess(resultBean.getData().getRows(),page);
                    }else if(resultBean.getCode() == 2){
                        mOnDataCallback.onNoMore(resultBean.getMsg());
                    }else {
                        mOnDataCallback.onFailure(resultBean.getMsg());
                    }
                }else{
                    mOnDataCallback.onFailure("数据为空");
                }

            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {

            }

            @Override
            public void Error(Response<String> response) {
                mOnDataCallback.onFailure(response.message());
            }

            @Override
            public void onNetWorkError() {
                mOnDataCallback.onFailure("网络异常");
            }

            @Override
            public void onFinsh() {

            }
        });
    }

    @Override
    public void setOnDataCallback(OnDataCallback onDataCallback) {
        mOnDataCallback = onDataCallback;
    }
}
