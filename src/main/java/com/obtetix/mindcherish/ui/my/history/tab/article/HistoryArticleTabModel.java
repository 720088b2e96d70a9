/*
 * Fetches one page of the current user's favorite-list records with an HTTP GET and reports the
 * result to the single registered OnDataCallback. requestData builds the query from the type, the
 * page and the user id, with a fixed page size. The response body is parsed with Gson into
 * FavoriteListBean2. Code 0 with rows leads to onSuccess and code 2 leads to onNoMore; every other
 * outcome, including transport and network errors, leads to onFailure. setOnDataCallback must be
 * called before any response arrives.
 */
package com.obtetix.mindcherish.ui.my.history.tab.article;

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

public class HistoryArticleTabModel implements HistoryArticleTabContract.Model {

    private OnDataCallback mOnDataCallback;

    @Override
    public void requestData(String type, String orderBy,int page) {
        // Concatenating with an empty string turns the user id into text, whatever its type.
        String visiter_userid = "" + MindApplication.getInstance().getUserid();
        Map<String, String> params = new HashMap<>();
        params.put("arctype", type);
        params.put("visiter_userid", visiter_userid);
        params.put("page", String.valueOf(page));
        // The page size is fixed, so the server is asked for ten rows per page.
        params.put("rows",String.valueOf(10));
        OkGoUtils.GET(0, Url.logURL + "/v1/favorite/lists", params, "", new OkGoUtilsInterFace() {
            @Override
            public void Error(Response<String> response) {
                mOnDataCallback.onFailure(response.message());
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {

            }

            @Override
            public void onNetWorkError() {
                mOnDataCallback.onFailure("网络异常");

            }

            @Override
            public void onSuccess(Response<String> response, int requestCode) {
                Gson gson = new Gson();
                FavoriteListBean2 bean = gson.fromJson(response.body(), new TypeToken<FavoriteListBean2>() {
                }.getType());
                // A null parse result is reported as a failure with a fixed message.
                if (null != bean) {
                    // Code 0 counts as success only if both data and its rows are present;
                    // otherwise it falls through to the failure branch with the server's message.
                    if (bean.getCode() == 0 && bean.getData()!=null && bean.getData().getRows() != null) {
                        // page is the argument captured from requestData, so the callback learns
                        // which page this answer belongs to.
                        mOnDataCallback.onSuccess(bean.getData().getRows(),page);
                    } else if (bean.getCode() == 2) {
                        mOnDataCallback.onNoMore(bean.getMsg());
                    } else {
                        mOnDataCallback.onFailure(bean.getMsg());
                    }
                } else {
                    mOnDataCallback.onFailure("数据为空");
                }
            }

            @Override
            public void onFinsh() {

            }


        });

    }


    @Override
    public void setOnDataCallback(OnDataCallback onDataCallback) {
        this.mOnDataCallback = onDataCallback;
    }
}
