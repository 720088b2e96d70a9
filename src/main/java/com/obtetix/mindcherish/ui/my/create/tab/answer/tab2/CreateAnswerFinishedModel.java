/*
 * Fetches an expert's answered questions page by page and toggles a 'good' score on an archive,
 * turning each JSON reply into calls on one registered OnDataCallback. setOnDataCallback must be
 * called before either request, because every branch calls that callback directly. List replies go
 * to onSuccess, onNoMore or onFailure, and score replies to onScoreSuccess or onScoreFailure. Both
 * requests use request code 0.
 */
package com.obtetix.mindcherish.ui.my.create.tab.answer.tab2;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.obtetix.mindcherish.bean.bean2.BaseBean;
import com.obtetix.mindcherish.bean.bean2.create.CreateAnswerFinishedBean;
import com.obtetix.mindcherish.constant.Url;
import com.obtetix.mindcherish.http.OkGoUtils;
import com.obtetix.mindcherish.http.OkGoUtilsInterFace;

import java.util.HashMap;
import java.util.Map;

public class CreateAnswerFinishedModel implements CreateAnswerFinishedContract.Model {
    /**
     * Receives the results of both requests. It is set once through setOnDataCallback and shared
     * by them.
     */
    private CreateAnswerFinishedContract.Model.OnDataCallback mOnDataCallback;

    /**
     * Answered questions of this expert, 10 rows per page. The tag parameter is not sent.
     */
    @Override
    public void requestData(String url, int page, String userId, String tag) {
        // Query parameters are the expert id, only invitations that have an answer, the page
        // number and a fixed page size of 10.
        Map<String, String> map = new HashMap<>();
        map.put("expert_userid", userId);
        map.put("invite_status", "has_answer");
        map.put("page", String.valueOf(page));
        map.put("rows", String.valueOf(10));
        OkGoUtils.GET(0, url, map, "", new OkGoUtilsInterFace() {

            @Override
            public void onStart(Request<String, ? extends Request> request) {

            }

            @Override
            public void onSuccess(Response<String> response, int requestCode) {
                CreateAnswerFinishedBean bean = new Gson().fromJson(response.body(), new TypeToken<CreateAnswerFinishedBean>() {
                }.getType());
                if (bean != null) {
                    // Code 0 with a rows list delivers the rows. Code 2 means there are no more
                    // pages and passes the server message to onNoMore. Any other code except 502
                    // is a failure, with '数据为空' when the message is null. Code 502 produces no
                    // callback at all.
                    if (bean.getCode() == 0 && bean.getData() != null && bean.getData().getRows() != null) {
                        mOnDataCallback.onSuccess(bean.getData().getRows());

                    } else if (bean.getCode() == 2) {
                        mOnDataCallback.onNoMore(bean.getMsg());

                    } else if (bean.getCode() != 502) {
                        mOnDataCallback.onFailure(bean.getMsg() != null ? bean.getMsg() : "数据为空");

                    }
                } else {
                    // An empty body makes Gson return null, which is reported as no data.
                    mOnDataCallback.onFailure("数据为空");

                }
            }

            @Override
            public void Error(Response<String> response) {
                // HTTP-level errors pass the response message through unchanged.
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
        String url;
        // This value is final so the anonymous callback can read it: '0' after a delete and '1'
        // after an add. For example, myScore 'good' posts to delete and reports '0'; null, empty
        // or any other value posts to add and reports '1'.
        final String finalGoodTag;
        // an existing "good" score is removed, otherwise one is added
        if (!TextUtils.isEmpty(myScore) && "good".equals(myScore)) {
            url = Url.logURL + "/v1/score/delete";
            finalGoodTag = "0";
        } else {
            url = Url.logURL + "/v1/score/add";
            finalGoodTag = "1";
        }
        Map<String, String> map = new HashMap<>();
        map.put("archive_id", archiveId);
        // The score value is always 'good'; only the endpoint decides whether it is added or
        // removed.
        map.put("score", "good");
        OkGoUtils.POST(0, url, map, "", new OkGoUtilsInterFace() {

            @Override
            public void onStart(Request<String, ? extends Request> request) {

            }

            @Override
            public void onSuccess(Response<String> response, int requestCode) {
                BaseBean bean = new Gson().fromJson(response.body(), new TypeToken<BaseBean>() {
                }.getType());
                if (bean != null) {
                    // Only code 0 counts as success. The tag reported is the one chosen before the
                    // request, not one read from the reply.
                    if (bean.getCode() == 0) {
                        mOnDataCallback.onScoreSuccess(finalGoodTag);
                    } else {
                        mOnDataCallback.onScoreFailure(bean.getMsg() != null ? bean.getMsg() : "数据为空");
                    }
                } else {
                    mOnDataCallback.onScoreFailure("数据为空");
                }
            }

            @Override
            public void Error(Response<String> response) {
                mOnDataCallback.onScoreFailure(response.message());
            }

            @Override
            public void onNetWorkError() {
                mOnDataCallback.onScoreFailure("网络异常");
            }

            @Override
            public void onFinsh() {
            }
        });
    }

    @Override
    public void setOnDataCallback(CreateAnswerFinishedContract.Model.OnDataCallback onDataCallback) {
        mOnDataCallback = onDataCallback;
    }
}
