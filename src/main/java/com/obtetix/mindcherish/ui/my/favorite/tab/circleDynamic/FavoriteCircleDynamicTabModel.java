/*
 * Fetches one page of a user's favorites and toggles a "good" score on an item over HTTP,
 * reporting every outcome through one callback held in a field. Both requests parse the response
 * body with Gson into a bean and choose a callback by its result code. setOnDataCallback must run
 * before any response arrives, because each non-empty handler calls mOnDataCallback without a null
 * check.
 */
package com.obtetix.mindcherish.ui.my.favorite.tab.circleDynamic;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.obtetix.mindcherish.MindApplication;
import com.obtetix.mindcherish.bean.FavoriteListBean2;
import com.obtetix.mindcherish.bean.bean2.BaseBean;
import com.obtetix.mindcherish.constant.Url;
import com.obtetix.mindcherish.http.OkGoUtils;
import com.obtetix.mindcherish.http.OkGoUtilsInterFace;

import java.util.HashMap;
import java.util.Map;

public class FavoriteCircleDynamicTabModel implements FavoriteCircleDynamicTabContract.Model {
    /**
     * Single listener shared by both requests; each setOnDataCallback call replaces it rather than
     * adding another.
     */
    private FavoriteCircleDynamicTabContract.Model.OnDataCallback mOnDataCallback;

    @Override
    public void requestData(String titles, String tag, int page) {
        String userid = MindApplication.getInstance().getUserid() + "";
        Map<String, String> map = new HashMap<>();
        map.put("arctype", titles);
        map.put("favoriter_userid", userid);
        map.put("page", String.valueOf(page));
        // Page size is fixed at 10 rows, and page is sent unchanged.
        map.put("rows", String.valueOf(10));
        String url = Url.logURL + "/v1/favorite/lists";
        OkGoUtils.GET(0, url, map, "", new OkGoUtilsInterFace() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {

            }

            @Override
            public void onSuccess(Response<String> response, int whichFlag) {
                FavoriteListBean2 bean = new Gson().fromJson(response.body(), new TypeToken<FavoriteListBean2>() {
                }.getType());
                if (bean != null) {
                    // Rows are delivered only when code is 0 and both data and its row list are
                    // present; a code of 0 with missing rows falls through to the failure branch,
                    // and code 2 is reported as end of list through onNoMore.
                    if ((bean.getCode() == 0) && (bean.getData() != null) && (bean.getData().getRows() != null)) {
                        mOnDataCallback.onSuccess(bean.getData().getRows());
                    } else if (bean.getCode() == 2) {
                        mOnDataCallback.onNoMore(bean.getMsg());
                    } else {
                        // A null message becomes an empty string, so onFailure never receives null
                        // from this branch.
                        if (bean.getMsg() != null) {
                            mOnDataCallback.onFailure(bean.getMsg());
                        } else {
                            mOnDataCallback.onFailure("");
                        }
                    }
                } else {
                    // Gson returns null for an empty body, which lands here with a fixed message.
                    mOnDataCallback.onFailure("数据为空");
                }
            }

            @Override
            public void Error(Response<String> response) {
                // HTTP-level errors pass the response's status message straight to onFailure.
                mOnDataCallback.onFailure(response.message());
            }

            @Override
            public void onFinsh() {

            }

            @Override
            public void onNetWorkError() {
                mOnDataCallback.onFailure("网络异常");
            }
        });
    }

    @Override
    public void requestScoreData(String myScore, String archiveId) {
        Map<String, String> map = new HashMap<>();
        String url = "";
        String goodTag = "";
        // A current score of good means the item is already liked, so this removes it and reports
        // 0; any other value, including null or empty, adds it and reports 1. Example: myScore
        // "good" gives /v1/score/delete and tag 0, while myScore "" gives /v1/score/add and tag 1.
        if (!TextUtils.isEmpty(myScore) && "good".equals(myScore)) {//已点过赞
            url = "/v1/score/delete";
            goodTag = "0";
        } else {
            url = "/v1/score/add";
            goodTag = "1";
        }
        map.put("archive_id", archiveId);
        // Add and delete both send score good; only the path differs.
        map.put("score", "good");
        url = Url.logURL + url;
        // Copied into an effectively final local so the anonymous callback can capture it.
        String finalGoodTag = goodTag;
        OkGoUtils.POST(0, url, map, "", new OkGoUtilsInterFace() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {

            }

            @Override
            public void onSuccess(Response<String> response, int whichFlag) {
                BaseBean bean = new Gson().fromJson(response.body(), new TypeToken<BaseBean>() {
                }.getType());
                if (bean != null) {
                    if ((bean.getCode() == 0)) {
                        // The view receives the new state, 1 after an add and 0 after a delete,
                        // not the previous one.
                        mOnDataCallback.onScoreSuccess(finalGoodTag);

                    } else {
                        if (bean.getMsg() != null) {
                            mOnDataCallback.onScoreFailure(bean.getMsg());
                        } else {
                            mOnDataCallback.onScoreFailure("");
                        }
                    }
                } else {
                    // Unlike a non-zero code, an unparsable body, an HTTP error or a network error
                    // is reported through onFailure, the same path the list request uses.
                    mOnDataCallback.onFailure("数据为空");
                }
            }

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
        });
    }

    @Override
    public void setOnDataCallback(OnDataCallback callback) {
        // The presenter sets this right before each request, so the field is filled before
        // responses come back.
        mOnDataCallback = callback;
    }
}
