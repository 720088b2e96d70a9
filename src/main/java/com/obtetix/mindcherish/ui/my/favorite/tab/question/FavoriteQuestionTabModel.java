/*
 * Sends the favorite-list and like-score HTTP requests and turns each JSON reply into one call on
 * the registered OnDataCallback. requestData issues a GET for one page of favorites and sorts the
 * reply by its code. requestScoreData issues a POST that adds or removes a good score, depending
 * on the row's current state. Both report through the single mOnDataCallback field, which must be
 * set before either is called.
 */
package com.obtetix.mindcherish.ui.my.favorite.tab.question;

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

public class FavoriteQuestionTabModel implements FavoriteQuestionTabContract.Model {

    /**
     * Shared by both requests and replaced on each setOnDataCallback call; if it is unset, any
     * reply would throw a NullPointerException.
     */
    private OnDataCallback mOnDataCallback;

    @Override
    public void requestData(final String titles, String tag, int page) {
        String userId = MindApplication.getInstance().getUserid() + "";
        Map<String, String> map = new HashMap<>();
        map.put("arctype", titles);//栏目类型
        map.put("favoriter_userid", userId);
        map.put("page", String.valueOf(page));
        // The page size is fixed at 10 rows per request.
        map.put("rows", String.valueOf(10));
        OkGoUtils.GET(0, Url.logURL + "/v1/favorite/lists", map, "", new OkGoUtilsInterFace() {
            @Override
            public void Error(Response<String> response) {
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
            public void onSuccess(Response<String> response, int outType) {
                FavoriteListBean2 result = new Gson().fromJson(response.body(), new TypeToken<FavoriteListBean2>() {
                }.getType());
                if (result != null) {
                    // Code 0 with data and rows present is a page of results, and code 2 means
                    // there are no more pages. Any other code, or code 0 with missing rows, is a
                    // failure that carries the server message or an empty string.
                    if (result.getCode() == 0 && result.getData() != null && result.getData().getRows() != null) {
                        mOnDataCallback.onSuccess(result.getData().getRows());
                    } else if (result.getCode() == 2) {
                        mOnDataCallback.onNoMore(result.getMsg());
                    } else {
                        if (result.getMsg() != null) {
                            mOnDataCallback.onFailure(result.getMsg());
                        } else {
                            mOnDataCallback.onFailure("");
                        }
                    }
                } else {
                    // Gson returns null here when the body is empty.
                    mOnDataCallback.onFailure("数据为空");
                }
            }

            @Override
            public void onFinsh() {

            }
        });
    }

    @Override
    public void requestScoreData(String myScore, String archiveId) {
        Map<String, String> map = new HashMap<>();
        String path = "";
        String finalGoodTag = "";
        // A row whose current score is "good" has its score deleted and the new tag becomes "0";
        // any other value, null included, adds a score and gives "1".
        if (!TextUtils.isEmpty(myScore) && "good".equals(myScore)) {
            path = "/v1/score/delete";
            finalGoodTag = "0";
        } else {
            path = "/v1/score/add";
            finalGoodTag = "1";
        }
        map.put("archive_id", archiveId);
        // The score value sent is "good" on both paths; only the endpoint differs.
        map.put("score", "good");
        // finalGoodTag is assigned twice, so it is not effectively final and the anonymous
        // callback cannot capture it; this copy can be captured.
        final String finalGoodTag1 = finalGoodTag;
        OkGoUtils.POST(0, Url.logURL + path, map, "", new OkGoUtilsInterFace() {
            @Override
            public void Error(Response<String> response) {
                // Transport errors on the score request go through onFailure, so the fragment
                // handles them in setError rather than setScoreErrorData.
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
            public void onSuccess(Response<String> response, int outType) {
                BaseBean result = new Gson().fromJson(response.body(), new TypeToken<BaseBean>() {
                }.getType());
                if (result != null) {
                    // Code 0 confirms the change and reports the tag computed before sending;
                    // other codes pass the server message, or an empty string, to onScoreFailure.
                    if (result.getCode() == 0) {
                        mOnDataCallback.onScoreSuccess(finalGoodTag1);
                    } else {
                        if (result.getMsg() != null) {
                            mOnDataCallback.onScoreFailure(result.getMsg());
                        } else {
                            mOnDataCallback.onScoreFailure("");
                        }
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
    public void setOnDataCallback(OnDataCallback callback) {
        this.mOnDataCallback = callback;
    }

}
