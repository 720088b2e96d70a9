/*
 * Sends the feed and like requests over HTTP through OkGoUtils, parses each JSON reply with Gson,
 * and reports the outcome through the one stored OnDataCallback. setOnDataCallback has to run
 * before either request, because every response branch calls that field directly. The list request
 * pages by page number and, once a page has loaded, by the last news id seen; the score request
 * adds or removes a "good" score on one archive. Both requests share the same callback field.
 */
package com.obtetix.mindcherish.ui.home.tab.fastnews;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.obtetix.mindcherish.bean.bean2.BaseBean;
import com.obtetix.mindcherish.bean.bean2.home.HomeFastNewsBean;
import com.obtetix.mindcherish.constant.Url;
import com.obtetix.mindcherish.http.OkGoUtils;
import com.obtetix.mindcherish.http.OkGoUtilsInterFace;

import java.util.HashMap;
import java.util.Map;

public class HomeFastNewsModel implements HomeFastNewsContract.Model {
    private OnDataCallback mOnDataCallback;

    @Override
    public void requestData(final int page, String newsId) {
        // Each page asks for 10 rows in descending news_id order; news_id is sent only when
        // non-empty, so the first page goes without a cursor.
        Map<String, String> params = new HashMap<>();
        params.put("rows", String.valueOf(10));
        params.put("page", String.valueOf(page));
        params.put("for", "pull-up-lastest");
        params.put("orderby", "news_id");
        params.put("sort", "desc");
        params.put("belong_to", "puoke");
        if (!TextUtils.isEmpty(newsId)) {
            params.put("news_id", newsId);
        }
        OkGoUtils.GET(0, Url.logURL + "/v1/news/lists", params, "", new OkGoUtilsInterFace() {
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
            public void onSuccess(Response<String> response, int code) {
                // Routing of a reply: code 0 with non-null data and rows goes to onSuccess with
                // the requested page, code 2 to onNoMore, and any other reply with a non-null msg
                // to onFailure. A reply with code 0 but missing data or rows goes to the later
                // branches. A reply that is not code 0 or 2 and has a null msg triggers no
                // callback. A body that parses to null reports a fixed failure text.
                Gson gson = new Gson();
                HomeFastNewsBean object = gson.fromJson(response.body(), new TypeToken<HomeFastNewsBean>() {
                }.getType());
                if (object != null) {
                    if (object.getCode() == 0 && object.getData() != null && object.getData().getRows() != null) {
                        mOnDataCallback.onSuccess(object.getData().getRows(), page);
                    } else if (object.getCode() == 2) {
                        mOnDataCallback.onNoMore(object.getMsg());
                    } else if (object.getMsg() != null) {
                        mOnDataCallback.onFailure(object.getMsg());
                    }
                } else {
                    mOnDataCallback.onFailure("数据为空");
                }
            }

            @Override
            public void onNetWorkError() {
                // Network errors go to onFailure, so the view handles them the same way as a
                // server failure message.
                mOnDataCallback.onFailure("网络异常");
            }
        });
    }

    @Override
    public void requestScoreData(String localNewsScore, String archiveId) {
        Map<String, String> params = new HashMap<>();
        String url = "";
        String finalGoodTag = "";
        // Toggles the like state: when the item's current score is "good" the delete endpoint is
        // used and the resulting tag is "0"; otherwise the add endpoint is used with tag "1". The
        // score parameter is "good" in both cases.
        if (!TextUtils.isEmpty(localNewsScore) && "good".equals(localNewsScore)) {
            url = "/v1/score/delete";
            finalGoodTag = "0";
        } else {
            url = "/v1/score/add";
            finalGoodTag = "1";
        }
        params.put("archive_id", archiveId);
        params.put("score", "good");
        // finalGoodTag is reassigned above, so it is not effectively final; this final copy is
        // what the anonymous callback captures.
        final String finalGoodTag1 = finalGoodTag;
        OkGoUtils.POST(0, Url.logURL + url, params, "", new OkGoUtilsInterFace() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {

            }

            @Override
            public void Error(Response<String> response) {
                mOnDataCallback.onScoreFailure(response.message());
            }

            @Override
            public void onFinsh() {

            }

            @Override
            public void onSuccess(Response<String> response, int code) {
                Gson gson = new Gson();
                BaseBean object = gson.fromJson(response.body(), new TypeToken<BaseBean>() {
                }.getType());
                if (object != null) {
                    // Code 0 reports the tag chosen before the request; a non-zero code with a
                    // null msg reports nothing, so the fragment's pending-score flag is not
                    // cleared.
                    if (object.getCode() == 0) {
                        mOnDataCallback.onScoreSuccess(finalGoodTag1);
                    } else if (object.getMsg() != null) {
                        mOnDataCallback.onScoreFailure(object.getMsg());
                    }
                } else {
                    mOnDataCallback.onScoreFailure("数据为空");
                }
            }

            @Override
            public void onNetWorkError() {
                mOnDataCallback.onScoreFailure("网络异常");
            }
        });
    }

    @Override
    public void setOnDataCallback(OnDataCallback callback) {
        mOnDataCallback = callback;
    }
}
