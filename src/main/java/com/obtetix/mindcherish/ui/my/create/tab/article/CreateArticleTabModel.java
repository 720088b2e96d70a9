/*
 * Fetches one page of articles over HTTP with fixed query keys, parses the JSON body with Gson
 * into CreateArticleBean, and reports exactly one outcome per response to the registered callback.
 * setOnDataCallback must be called before requestData, because every outcome goes through
 * mOnDataCallback; the presenter sets it just before each request.
 */
package com.obtetix.mindcherish.ui.my.create.tab.article;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.obtetix.mindcherish.bean.bean2.create.CreateArticleBean;
import com.obtetix.mindcherish.http.OkGoUtils;
import com.obtetix.mindcherish.http.OkGoUtilsInterFace;

import java.util.HashMap;
import java.util.Map;

public class CreateArticleTabModel implements CreateArticleTabContract.Model {
    private CreateArticleTabContract.Model.OnDataCallback mOnDataCallback;

    /**
     * The page size is fixed at 10 rows. tabPos, titles and tag do not reach the query.
     */
    @Override
    public void requestData(int tabPos, String titles, String url, int page, String userId, String tag) {
        Map<String, String> params = new HashMap<>();
        params.put("author_userid", userId);
        params.put("page", String.valueOf(page));
        params.put("rows", String.valueOf(10));
        OkGoUtils.GET(0, url, params, "", new OkGoUtilsInterFace() {
            @Override
            public void Error(Response<String> response) {
                // An HTTP error is reported as a failure carrying the response's status message.
                mOnDataCallback.onFailure(response.message());
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {

            }

            @Override
            public void onNetWorkError() {
                // A network failure passes a fixed message, which the fragment shows for later
                // pages.
                mOnDataCallback.onFailure("网络异常");

            }

            @Override
            public void onSuccess(Response<String> response, int requestCode) {
                CreateArticleBean bean = new Gson().fromJson(response.body(), new TypeToken<CreateArticleBean>() {
                }.getType());
                if (bean != null) {
                    // Code 0 with rows is success; code 2 means no more data; code 0 without rows
                    // is reported as a failure.
                    if (bean.getCode() == 0 && bean.getData() != null && bean.getData().getRows() != null) {
                        mOnDataCallback.onSuccess(bean.getData().getRows());
                    } else if (bean.getCode() == 2) {
                        mOnDataCallback.onNoMore(bean.getMsg());
                    } else {
                        mOnDataCallback.onFailure(bean.getMsg() != null ? bean.getMsg() : "数据为空");
                    }
                } else {
                    // A body that parses to null takes the same failure path as a response with no
                    // rows.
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
        mOnDataCallback = onDataCallback;
    }
}
