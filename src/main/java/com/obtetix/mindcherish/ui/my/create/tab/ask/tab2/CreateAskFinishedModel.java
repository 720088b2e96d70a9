/*
 * Makes the two network calls for the answered-questions list and sends every result to the single
 * callback set by setOnDataCallback, which must be set before either request finishes. requestData
 * sends a GET for one page of ten rows, filtered to the given questioner and to answered
 * invitations. It parses the JSON with Gson and maps the response code to success, no-more or
 * failure. requestScoreData toggles a "good" score on one archive by POSTing to the add or delete
 * endpoint and reports the resulting tag.
 */
package com.obtetix.mindcherish.ui.my.create.tab.ask.tab2;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.obtetix.mindcherish.bean.bean2.BaseBean;
import com.obtetix.mindcherish.bean.bean2.create.CreateAskFinishedBean;
import com.obtetix.mindcherish.constant.Url;
import com.obtetix.mindcherish.http.OkGoUtils;
import com.obtetix.mindcherish.http.OkGoUtilsInterFace;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class CreateAskFinishedModel implements CreateAskFinishedContract.Model {
    /**
     * Shared by both requests and replaced on every presenter call, so the most recently set
     * callback receives both list and score results.
     */
    private OnDataCallback mOnDataCallback;


    @Override
    public void requestData(String apiClient, int page, String identify,String tag) {
        Map<String, String> map = new HashMap<>();
        map.put("questioner_userid",identify);
        map.put("invite_status", "has_answer");
        map.put("page",String.valueOf(page));
        // The page size is fixed at ten rows here.
        map.put("rows",String.valueOf(10));
        OkGoUtils.GET(0, apiClient, map, "", new OkGoUtilsInterFace() {
            @Override
            public void Error(Response<String> response) {
                // HTTP errors report the response message, and network errors report a fixed
                // message.
                mOnDataCallback.onFailure(response.message());
            }

            @Override
            public void onNetWorkError() {
                mOnDataCallback.onFailure("网络异常");
            }

            @Override
            public void onSuccess(Response<String> response, int requestCode) {
                Gson gson = new Gson();
                Type type = new TypeToken<CreateAskFinishedBean>() {
                }.getType();
                CreateAskFinishedBean mBean = gson.fromJson(response.body(), type);

                if (mBean != null) {
                    // Code 0 counts as success only with non-null data and rows; code 0 with
                    // missing rows falls through to the failure branch.
                    if (mBean.getCode() == 0&& mBean.getData() != null&&mBean.getData().getRows() != null) {
                        mOnDataCallback.onSuccess(mBean.getData().getRows());
                    } else if(mBean.getCode() == 2){
                        // Code 2 goes to onNoMore with the server's message.
                        mOnDataCallback.onNoMore(mBean.getMsg());
                    }else {
                        // For code 502 no callback fires. The fragment then gets no result for that
                        // request; any other code is reported as a failure.
                        if(mBean.getCode() == 502){
                            // code 502 is deliberately not reported
                        }else{
                            mOnDataCallback.onFailure(mBean.getMsg() != null ? mBean.getMsg() : "数据为空");
                        }
                    }

                } else {
                    // A null parse result, such as from an empty body, is reported as a failure.
                    mOnDataCallback.onFailure("数据为空");
                }
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {

            }

            @Override
            public void onFinsh() {

            }
        });
    }

    @Override
    public void requestScoreData(String myScore, String identify) {
        Map<String, String> map = new HashMap<>();
        String urls = "";
        // Kept final so the callback can report it. For example, myScore "good" picks delete and
        // tag "0", while null, empty or any other value picks add and tag "1".
        final String finalGoodTag;
        // an existing "good" score is removed, otherwise one is added
        if(!TextUtils.isEmpty(myScore)){
            if("good".equals(myScore)){
                urls = Url.logURL + "/v1/score/delete";
                finalGoodTag = "0";
            }else{
                urls = Url.logURL + "/v1/score/add";
                finalGoodTag = "1";
            }
        }else{
            urls = Url.logURL + "/v1/score/add";
            finalGoodTag = "1";
        }

        map.put("archive_id",identify);
        // The score value sent is always good; only the endpoint decides between adding and
        // deleting.
        map.put("score","good");

        OkGoUtils.POST(0,urls,map, "", new OkGoUtilsInterFace() {
            @Override
            public void Error(Response<String> response) {
                mOnDataCallback.onScoreFailure(response.message());
            }

            @Override
            public void onNetWorkError() {
                mOnDataCallback.onScoreFailure("网络异常");
            }

            @Override
            public void onSuccess(Response<String> response, int requestCode) {
                Gson gson = new Gson();
                Type type = new TypeToken<BaseBean>() {
                }.getType();
                BaseBean mBean = gson.fromJson(response.body(), type);

                if (mBean != null) {
                    if (mBean.getCode() == 0) {
                        // On success the callback receives the tag chosen before the request, not
                        // a value taken from the response.
                        mOnDataCallback.onScoreSuccess(finalGoodTag);
                    } else {

                        // Any non-zero code reports a failure, so the fragment's isConnect flag is
                        // cleared.
                        mOnDataCallback.onScoreFailure(mBean.getMsg() != null ? mBean.getMsg() : "数据为空");
                    }

                } else {
                    mOnDataCallback.onScoreFailure("数据为空");
                }
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {

            }

            @Override
            public void onFinsh() {

            }
        });
    }


    @Override
    public void setOnDataCallback(OnDataCallback onDataCallback) {
        this.mOnDataCallback = onDataCallback;
    }
}
