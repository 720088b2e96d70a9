/*
 * Fetches banner rows and article pages with OkGoUtils GET requests, parses each JSON body with
 * Gson and reports the result through the single registered callback. A code of 0 with non-null
 * data and rows counts as success. For pages, code 2 means there are no more rows. Any other code
 * is reported as a failure only when the server sent a message. A null parse result becomes a
 * "数据为空" failure, network errors become failures with "网络异常", and HTTP errors go to onError.
 */
package com.obtetix.mindcherish.ui.home.tab.article.list2;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.obtetix.mindcherish.bean.bean2.BannerBean2;
import com.obtetix.mindcherish.constant.Url;
import com.obtetix.mindcherish.http.OkGoUtils;
import com.obtetix.mindcherish.http.OkGoUtilsInterFace;

import java.util.HashMap;
import java.util.Map;

public class HomeArticleListModelV2 implements HomeArticleListContractV2.Model {
    /**
     * Replaced by the presenter before each request; both response handlers read it when the
     * response arrives.
     */
    private OnDataCallback mOnDataCallback;

    @Override
    public void requestBannerData() {
        OkGoUtils.GET(0, Url.logURL + "/v1/poster/article", null, "", new OkGoUtilsInterFace() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {

            }

            @Override
            public void Error(Response<String> response) {
                // HTTP errors go to onError, which the presenter passes on as a data failure.
                mOnDataCallback.onError(response.message());
            }

            @Override
            public void onFinsh() {

            }

            @Override
            public void onNetWorkError() {
                // A network error is reported as a banner failure, so the fragment hides the
                // banner and still requests the article page.
                mOnDataCallback.onBannerFailure("网络异常");
            }

            @Override
            public void onSuccess(Response<String> response, int id) {
                String reponsedata = response.body();
                BannerBean2 bean = new Gson().fromJson(reponsedata, new TypeToken<BannerBean2>() {
                }.getType());

                if (bean != null) {
                    if (bean.getCode() == 0 && bean.getData() != null && bean.getData().getRows() != null) {
                        mOnDataCallback.onBannerSuccess(bean.getData().getRows());
                    } else {
                        // With a non-zero code and a null message, no callback fires for this
                        // response.
                        if (bean.getMsg() != null) {
                            mOnDataCallback.onBannerFailure(bean.getMsg());
                        }
                    }
                } else {
                    mOnDataCallback.onBannerFailure("数据为空");
                }
            }
        });
    }

    @Override
    public void requestData(int page,String labelId) {
        Map<String, String> maps = new HashMap<>();
        // Sends the page number as text, a fixed size of 10 rows and a fixed pair of content
        // types.
        maps.put("page", String.valueOf(page));
        maps.put("rows", String.valueOf(10));
        maps.put("types","article_add,zone_add");

        OkGoUtils.GET(0, Url.logURL + "/v1/tops/lists", maps, "", new OkGoUtilsInterFace() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {

            }

            @Override
            public void Error(Response<String> response) {
                mOnDataCallback.onError(response.message());
            }

            @Override
            public void onFinsh() {

            }

            @Override
            public void onNetWorkError() {
                mOnDataCallback.onFailure("网络异常");
            }

            @Override
            public void onSuccess(Response<String> response, int id) {
                String reponsedata = response.body();
                CreateArticleBeanV2 bean = new Gson().fromJson(reponsedata, new TypeToken<CreateArticleBeanV2>() {
                }.getType());

                if (bean != null) {
                    if (bean.getCode() == 0 && bean.getData() != null && bean.getData().getRows() != null) {
                        // Passes back the page that was requested along with its rows; for
                        // example, page 2 returns the second set of 10 rows.
                        mOnDataCallback.onSuccess(page, bean.getData().getRows());
                    }else{
                        // Code 2 marks the end of the list and goes to onNoMore instead of
                        // onFailure.
                        if (bean.getCode() == 2) {
                            mOnDataCallback.onNoMore(bean.getMsg());
                        } else {
                            if (bean.getMsg() != null) {
                                mOnDataCallback.onFailure(bean.getMsg());
                            }
                        }
                    }
                } else {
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
