/*
 * Sends the two network requests behind the history tab and reports each outcome through the
 * single OnDataCallback given to setOnDataCallback, which must be set before any response arrives.
 * requestData fetches one page of favorites for the current user and sorts the reply into success,
 * no-more or failure by its code. requestScoreData adds or deletes a good score on one item. Both
 * parse the response body with Gson.
 */
package com.obtetix.mindcherish.ui.my.history.tab.circleDynamic;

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

public class HistoryCircleDynamicTabModel implements HistoryCircleDynamicTabContract.Model {

    /**
     * Shared by both requests; a later setOnDataCallback call replaces the receiver for any reply
     * still pending.
     */
    private OnDataCallback mOnDataCallback;

    @Override
    public void requestData(String titles, String tag, int page) {
        // Appending an empty string turns the user id into its text form for the query map.
        String user_id = MindApplication.getInstance().getUserid()+"";
        Map<String, String> map = new HashMap<>();
        map.put("arctype", titles);
        map.put("visiter_userid", user_id);
        map.put("page", String.valueOf(page));
        // Page size is fixed at 10 rows per request.
        map.put("rows", String.valueOf(10));

        OkGoUtils.GET(0, Url.logURL + "/v1/favorite/lists", map, "", new OkGoUtilsInterFace() {
            @Override
            public void onFinsh() {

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
            public void onSuccess(Response<String> response, int requestCode) {
                FavoriteListBean2 bean = new Gson().fromJson(response.body(), new TypeToken<FavoriteListBean2>() {
                }.getType());
                if (bean != null) {
                    // Code 0 counts as success only when data and rows are present; code 0 without
                    // rows falls to the failure branch. The page captured from the request is
                    // passed back so the presenter can reset its day headers on page 1.
                    if (bean.getCode() == 0 && bean.getData() != null && bean.getData().getRows() != null) {
                        mOnDataCallback.onSuccess(bean.getData().getRows(),page);
                    } else if (bean.getCode() == 2) {
                        mOnDataCallback.onNoMore(bean.getMsg());
                    } else {
                        // A null message is replaced by an empty string, so the view never
                        // receives null here.
                        if (bean.getMsg() != null) {
                            mOnDataCallback.onFailure(bean.getMsg());
                        } else {
                            mOnDataCallback.onFailure("");
                        }
                    }
                } else {
                    mOnDataCallback.onFailure("数据为空");
                }
            }
        });
    }

    @Override
    public void requestScoreData(String myScore,String archiveId) {
        Map<String, String> map = new HashMap<>();

        String scoreTag;
        String goodTag;
        // A current state of "good" means the item is already scored, so the delete endpoint is
        // used and the new tag is "0"; any other value, including null or empty, adds and yields
        // "1".
        if (!TextUtils.isEmpty(myScore) && "good".equals(myScore)) {//点赞，取消点赞
            scoreTag = "/v1/score/delete";
            goodTag = "0";
        } else {//取消点赞，点赞
            scoreTag = "/v1/score/add";
            goodTag = "1";
        }

        map.put("archive_id", archiveId);
        // The score type sent is always "good"; only the endpoint decides between add and delete.
        map.put("score", "good");
        // This copy is what the callback reports on success, telling the adapter the item's new
        // state.
        String finalGoodTag = goodTag;
        OkGoUtils.POST(0, Url.logURL + scoreTag, map, "", new OkGoUtilsInterFace() {
            @Override
            public void onFinsh() {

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
            public void onSuccess(Response<String> response, int requestCode) {
                BaseBean bean = new Gson().fromJson(response.body(), new TypeToken<BaseBean>() {
                }.getType());

                // Network errors and an unparsed body go to onFailure, the list error path, while
                // a non-zero code goes to onScoreFailure.
                if (bean != null) {
                    if (bean.getCode() == 0) {
                        mOnDataCallback.onScoreSuccess(finalGoodTag);
                    }
                    else {
                        if (bean.getMsg() != null) {
                            mOnDataCallback.onScoreFailure(bean.getMsg());
                        } else {
                            mOnDataCallback.onScoreFailure("");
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
        mOnDataCallback = onDataCallback;
    }
}
