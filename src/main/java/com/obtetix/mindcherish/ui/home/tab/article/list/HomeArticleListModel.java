/*
 * Fetches article pages and banner posters with GET requests, parses the JSON bodies with Gson and
 * reports each outcome to one stored OnDataCallback. A server code of 0 with rows means success.
 * On the list request, code 2 means no more rows, and other codes report the server message as a
 * failure. Error replies and network loss go to the callback as well. The list reply echoes the
 * page it was asked for.
 */
package com.obtetix.mindcherish.ui.home.tab.article.list;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.obtetix.mindcherish.bean.bean2.BannerBean2;
import com.obtetix.mindcherish.bean.bean2.create.CreateArticleBean;
import com.obtetix.mindcherish.constant.Url;
import com.obtetix.mindcherish.http.OkGoUtils;
import com.obtetix.mindcherish.http.OkGoUtilsInterFace;

import java.util.HashMap;
import java.util.Map;

public class HomeArticleListModel implements HomeArticleListContract.Model {
    /**
     * Both requests share this one callback. It is read when a reply arrives, so whichever
     * callback is set at that moment receives it.
     */
    private OnDataCallback mOnDataCallback;
    @Override
    public void requestData(final int page, String labelId) {
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        // The page size is fixed at 10 rows.
        params.put("rows", String.valueOf(10));
        // Left out for the all-labels tab, where labelId is empty or null.
        if (!TextUtils.isEmpty(labelId)) {
            params.put("label_id", labelId);
        }
        params.put("flag_order","t");
        //用来获取文章列表的标识符
        params.put("flag","ia");
        OkGoUtils.GET(0,  Url.logURL + "/v1/article/lists", params, "",new OkGoUtilsInterFace(){
            @Override
            public void onStart(Request<String, ? extends Request> request) {

            }

            @Override
            public void Error(Response<String> response) {
                mOnDataCallback.onError(response.message());
            }

            @Override
            public void onNetWorkError() {
                mOnDataCallback.onFailure("网络异常");
            }

            @Override
            public void onSuccess(Response<String> response, int requestCode) {
                // Gson yields null for an empty body, and that case ends in the last branch below.
                CreateArticleBean bean = new Gson().fromJson(response.body(),new TypeToken<CreateArticleBean>(){}.getType());
                if(bean != null) {
                    // A code 0 reply that lacks data or rows skips this branch and the code 2
                    // check, and falls to the message branch.
                    if (bean.getCode() == 0 && bean.getData() != null && bean.getData().getRows() != null) {
                        mOnDataCallback.onSuccess(page, bean.getData().getRows());
                    }else if(bean.getCode() == 2){
                        mOnDataCallback.onNoMore(bean.getMsg());
                    }else{
                        // If the server sends no message, no callback runs for this reply.
                        if(bean.getMsg() != null) {
                            mOnDataCallback.onFailure(bean.getMsg());
                        }
                    }
                }else{
                    mOnDataCallback.onFailure("数据为空");
                }
            }

            @Override
            public void onFinsh() {

            }
        });
    }

    @Override
    public void requestBannerData() {
        // The banner request sends no query parameters.
        OkGoUtils.GET(0, Url.logURL + "/v1/poster/article", null, "",new OkGoUtilsInterFace(){
            @Override
            public void onStart(Request<String, ? extends Request> request) {

            }

            @Override
            public void Error(Response<String> response) {
                mOnDataCallback.onError(response.message());
            }

            @Override
            public void onNetWorkError() {
                mOnDataCallback.onBannerFailure("网络异常");
            }

            @Override
            public void onSuccess(Response<String> response, int requestCode) {
                BannerBean2 bean = new Gson().fromJson(response.body(),new TypeToken<BannerBean2>(){}.getType());
                if(bean != null) {
                    // There is no no-more case here. Any non-zero code is a banner failure,
                    // reported only when a message is present.
                    if(bean.getCode() == 0 && bean.getData() != null && bean.getData().getRows() != null) {
                        mOnDataCallback.onBannerSuccess(bean.getData().getRows());
                    }else{
                        if(bean.getMsg() != null) {
                            mOnDataCallback.onBannerFailure(bean.getMsg());
                        }
                    }
                }else{
                    mOnDataCallback.onBannerFailure("数据为空");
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
