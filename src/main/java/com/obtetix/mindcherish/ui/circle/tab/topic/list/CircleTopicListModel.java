/*
 * Sends the list and like requests for the topic pages and turns each reply into one call on the
 * stored OnDataCallback. requestData builds a GET with page, a fixed row count and a tab filter;
 * requestScoreData builds a POST to an add or a delete path. Both parse the body with Gson and
 * pick the callback from the reply code. The callback must be set with setOnDataCallback before a
 * request, which the presenter does before each call.
 */
package com.obtetix.mindcherish.ui.circle.tab.topic.list;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.obtetix.mindcherish.MindApplication;
import com.obtetix.mindcherish.bean.bean2.BaseBean;
import com.obtetix.mindcherish.bean.bean2.buy.BuyCircleDynamicBean;
import com.obtetix.mindcherish.constant.Url;
import com.obtetix.mindcherish.http.OkGoUtils;
import com.obtetix.mindcherish.http.OkGoUtilsInterFace;

import java.util.HashMap;
import java.util.Map;

public class CircleTopicListModel implements CircleTopicListContract.Model {
    private OnDataCallback mOnDataCallback;
    @Override
    public void requestData(int page, int pos) {
        String userId = MindApplication.getInstance().getUserid() + "";
        Map<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(page));
        // Row count is fixed at 10 per page.
        map.put("rows",String.valueOf(10));
        // Tab 0 filters by the current user id, tab 1 by the flag "r", and tab 2 adds no filter.
        if (pos == 0) {//我加入的
            map.put("member_userid", userId);
        } else if (pos == 1) {//精华
            map.put("flag", "r");
        }
        OkGoUtilsInterFace o = new OkGoUtilsInterFace() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {

            }

            @Override
            public void onSuccess(Response<String> response, int i) {
                BuyCircleDynamicBean bean = new Gson().fromJson(response.body(), new TypeToken<BuyCircleDynamicBean>() {
                }.getType());
                if (bean!=null) {
                    // Code 0 counts as success only with data and rows present; e.g. code 0 with
                    // null rows falls through to onFailure with the reply message. Code 2 is
                    // routed to onNoMore.
                    if (bean.getCode() == 0 && bean.getData() != null && bean.getData().getRows() != null) {
                        //成功
                        mOnDataCallback.onSuccess(page,bean.getData().getRows());
                    } else if (bean.getCode() == 2) {
                        //没有更多数据
                        mOnDataCallback.onNoMore(bean.getMsg());
                    } else {
                        // With a null message no callback is made for this reply.
                        if (bean.getMsg()!=null) {
                            mOnDataCallback.onFailure(bean.getMsg());
                        }
                    }
                }else{
                    mOnDataCallback.onFailure("数据为空");
                }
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
                // Network errors are reported through onFailure, not onError.
                mOnDataCallback.onFailure("网络异常");
            }
        };
        OkGoUtils.GET(0, Url.logURL + "/v1/circle_dynamic/lists", map, "",o
        );
    }

    @Override
    public void requestScoreData(String myScore, String archiveId) {
        //网络请求
        Map<String, String> map = new HashMap<>();
        String getUrl = "";
        // Final so the anonymous callback below can capture it and hand it back on success.
        final String finalGoodTag;
        // e.g. myScore "good" sends a delete and reports tag "0"; any other value, including null,
        // sends an add and reports "1".
        if (!TextUtils.isEmpty(myScore) && "good".equals(myScore)) {//已赞过
            getUrl = "/v1/score/delete";
            finalGoodTag = "0";
        } else {
            getUrl = "/v1/score/add";
            finalGoodTag = "1";
        }
        map.put("archive_id", archiveId);
        // score is "good" on both paths; only the URL path chooses between adding and removing.
        map.put("score", "good");
        OkGoUtilsInterFace o = new OkGoUtilsInterFace() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {

            }

            @Override
            public void onSuccess(Response<String> response, int i) {
                BaseBean bean = new Gson().fromJson(response.body(), new TypeToken<BaseBean>() {
                }.getType());
                if (bean != null) {
                    if (bean.getCode() == 0) {//赞成功
                        mOnDataCallback.onScoreSuccess(finalGoodTag);
                    } else {
                        if (bean.getMsg() != null) {
                            mOnDataCallback.onScoreFailure(bean.getMsg());
                        }
                    }
                } else {
                    mOnDataCallback.onScoreFailure("数据为空");
                }
            }

            @Override
            public void Error(Response<String> response) {
                // HTTP errors, network errors and an unparsable reply all end in onScoreFailure,
                // which lets the view reset its in-flight like guard in those cases.
                mOnDataCallback.onScoreFailure(response.message());
            }

            @Override
            public void onFinsh() {

            }

            @Override
            public void onNetWorkError() {
                mOnDataCallback.onScoreFailure("网络异常");

            }
        };
        OkGoUtils.POST(0, Url.logURL + getUrl, map, "", o
        );
    }

    @Override
    public void setOnDataCallback(OnDataCallback onDataCallback) {
        this.mOnDataCallback = onDataCallback;
    }
}
