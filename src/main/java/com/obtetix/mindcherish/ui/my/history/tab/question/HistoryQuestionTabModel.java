/*
 * Sends the list and score requests through OkGoUtils and reports each outcome through one
 * OnDataCallback, which must be set before any reply arrives. Replies are parsed with Gson. For
 * the list, code 0 with rows gives success, code 2 gives no-more, and anything else gives failure.
 * For both requests, transport errors, network errors and bodies that parse to null go to
 * onFailure.
 */
package com.obtetix.mindcherish.ui.my.history.tab.question;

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

public class HistoryQuestionTabModel implements HistoryQuestionTabContract.Model {
    /**
     * Set by setOnDataCallback; the same listener receives both list replies and score replies.
     */
    private OnDataCallback mOnDataCallback;

    @Override
    public void requestData(String titles, String tag, int page) {
        // Concatenating with an empty string turns the user id into text whatever its type.
        String userId = "" + MindApplication.getInstance().getUserid();
        Map<String, String> params = new HashMap<>();
        params.put("arctype", titles);
        params.put("visiter_userid", userId);
        params.put("page", String.valueOf(page));
        // The page size is fixed at 10 rows, and the page number is sent as given, so paging is
        // 1-based when it comes from the fragment.
        params.put("rows", String.valueOf(10));
        OkGoUtils.GET(0, Url.logURL + "/v1/favorite/lists", params, "", new OkGoUtilsInterFace() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {

            }

            @Override
            public void onSuccess(Response<String> response, int req) {
                Gson gson = new Gson();
                FavoriteListBean2 bbs = gson.fromJson(response.body(), new TypeToken<FavoriteListBean2>() {
                }.getType());
                if (bbs != null) {
                    // Success needs code 0 and non-null data and rows; an empty rows list still
                    // counts as success and is passed on with the page.
                    if (bbs.getCode() == 0 && bbs.getData() != null && bbs.getData().getRows() != null) {
                        mOnDataCallback.onSuccess(bbs.getData().getRows(), page);
                    } else if (bbs.getCode() == 2) {
                        mOnDataCallback.onNoMore(bbs.getMsg());
                    } else {
                        mOnDataCallback.onFailure(bbs.getMsg());
                    }
                } else {
                    mOnDataCallback.onFailure("数据为空");
                }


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
    public void requestScoreData(String myScore, String archiveId) {
        Map<String, String> params = new HashMap<>();
        String tag;
        String finalGoodTag;
        // A current score of "good" means the item is already scored, so the request removes it
        // and reports "0". Any other value, including empty or null, adds it and reports "1". For
        // example, myScore "good" posts to /v1/score/delete.
        if (!TextUtils.isEmpty(myScore) && "good".equals(myScore)) {
            tag = "/v1/score/delete";
            finalGoodTag = "0";
        } else {
            tag = "/v1/score/add";
            finalGoodTag = "1";
        }

        params.put("archive_id", archiveId);
        // The score field is the same for both endpoints; only the path tells an add from a
        // delete.
        params.put("score", "good");
        OkGoUtils.POST(0, Url.logURL + tag, params, "", new OkGoUtilsInterFace() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {

            }

            @Override
            public void onSuccess(Response<String> response, int req) {
                Gson gson = new Gson();
                BaseBean bbs = gson.fromJson(response.body(), new TypeToken<BaseBean>() {
                }.getType());
                if (bbs != null) {
                    if (bbs.getCode() == 0) {
                        // The view receives the flag chosen above, not anything from the response
                        // body.
                        mOnDataCallback.onScoreSuccess(finalGoodTag);
                    } else {
                        mOnDataCallback.onScoreFailure(bbs.getMsg());
                    }
                } else {
                    mOnDataCallback.onFailure("数据为空");
                }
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
    public void setOnDataCallback(OnDataCallback callback) {
        mOnDataCallback = callback;
    }
}
