/*
 * Fetches one page of favorite-list rows for the current user and reports the outcome through the
 * registered OnDataCallback. requestData builds the query from titles, the user id and the page,
 * sends a GET request, and parses the body with Gson into FavoriteListBean2. Response code 0 with
 * rows leads to onSuccess, code 2 to onNoMore, and anything else to onFailure. setOnDataCallback
 * must be called before a response arrives, because every handler calls the callback without a
 * null check.
 */
package com.obtetix.mindcherish.ui.my.history.tab.topic;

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

public class HistoryTopicTabModel implements HistoryTopicTabContract.Model {

    private OnDataCallback mOnDataCallback;

    @Override
    public void requestData(String titles, String tag, final int page) {
        // The user id is read from the application instance on every request and sent as a string.
        String uid = MindApplication.getInstance().getUserid() + "";
        Map<String, String> mMap = new HashMap<>();
        mMap.put("arctype", titles);
        mMap.put("visiter_userid", uid);
        mMap.put("page", String.valueOf(page));
        // The page size is fixed at 10 rows per request.
        mMap.put("rows", String.valueOf(10));

        OkGoUtils.GET(0, Url.logURL + "/v1/favorite/lists", mMap, "", new OkGoUtilsInterFace() {

            @Override
            public void onStart(Request<String, ? extends Request> request) {

            }

            @Override
            public void onSuccess(Response<String> response, int code) {
                Gson gson = new Gson();
                FavoriteListBean2 mFavoriteListBean = gson.fromJson(response.body(), new TypeToken<FavoriteListBean2>() {

                }.getType());

                if (mFavoriteListBean != null) {
                    // Success needs code 0 and non-null data and rows; code 0 with missing data
                    // falls through to the failure branch.
                    if (mFavoriteListBean.getCode() == 0 && mFavoriteListBean.getData() != null && mFavoriteListBean.getData().getRows() != null) {
                        // The requested page is passed back so the presenter can reset its date
                        // grouping on page 1.
                        mOnDataCallback.onSuccess(mFavoriteListBean.getData().getRows(), page);
                    } else if (mFavoriteListBean.getCode() == 2) {
                        mOnDataCallback.onNoMore(mFavoriteListBean.getMsg());
                    } else {
                        // A missing server message becomes an empty string, so the view's error
                        // handler never receives null from this branch.
                        if (mFavoriteListBean.getMsg() != null) {
                            mOnDataCallback.onFailure(mFavoriteListBean.getMsg());
                        } else {
                            mOnDataCallback.onFailure("");
                        }
                    }
                } else {
                    // A body that parses to null is reported as a failure with a fixed message.
                    mOnDataCallback.onFailure("数据为空");
                }
            }

            @Override
            public void Error(Response<String> response) {
                // HTTP-level errors pass the response's own message to the view.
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
    public void setOnDataCallback(OnDataCallback mOnDataCallback) {
        this.mOnDataCallback = mOnDataCallback;
    }
}
