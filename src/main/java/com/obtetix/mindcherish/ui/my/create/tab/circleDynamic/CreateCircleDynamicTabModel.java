/*
 * Performs the network calls for the tab: requestData fetches one page of circle dynamic rows with
 * a GET, and requestScoreData adds or removes a "good" score on one archive with a POST. Both
 * parse the response body with Gson and report the outcome to the OnDataCallback set through
 * setOnDataCallback. That callback must be set before either request is made, because every result
 * path uses it without a null check.
 */
package com.obtetix.mindcherish.ui.my.create.tab.circleDynamic;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.obtetix.mindcherish.bean.bean2.BaseBean;
import com.obtetix.mindcherish.bean.bean2.buy.BuyCircleDynamicBean;
import com.obtetix.mindcherish.constant.Url;
import com.obtetix.mindcherish.http.OkGoUtils;
import com.obtetix.mindcherish.http.OkGoUtilsInterFace;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class CreateCircleDynamicTabModel implements CreateCircleDynamicTabContract.Model {

    /**
     * Replaced on each setOnDataCallback call, so only the most recent callback receives results.
     */
    private OnDataCallback mOnDataCallback;


    @Override
    public void requestData(int tabPos,String titles,String url,int page,String userId,String tag) {
        // userId goes into both author_userid and userid, and rows is fixed at 10 items per page.
        Map<String, String> map = new HashMap<>();
        map.put("author_userid",userId);
        map.put("userid", userId);
        map.put("page", String.valueOf(page));
        map.put("rows", String.valueOf(10));

        // tabPos, titles and tag are not sent; only url and the query map shape the request.
        OkGoUtils.GET(0, url, map, "", new OkGoUtilsInterFace() {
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
            public void onSuccess(Response<String> response, int requestCode) {
                Type type = new TypeToken<BuyCircleDynamicBean>() {
                }.getType();
                BuyCircleDynamicBean buyDynamicBean = new Gson().fromJson(response.body(), type);
                if (buyDynamicBean != null) {
                    // Success needs code 0 plus non-null data and rows, and an empty rows list
                    // still counts as success and reaches setData. Code 0 with missing data or
                    // rows falls through to the failure branch below.
                    if (buyDynamicBean.getCode() == 0 && buyDynamicBean.getData() != null && buyDynamicBean.getData().getRows() != null) {
                        mOnDataCallback.onSuccess(buyDynamicBean.getData().getRows());
                    } else {
                        if (buyDynamicBean.getCode() == 2) {
                            mOnDataCallback.onNoMore(buyDynamicBean.getMsg());
                        } else {
                            // Any other code is reported as a failure.
                            mOnDataCallback.onFailure(buyDynamicBean.getMsg() != null ? buyDynamicBean.getMsg() : "数据为空");
                        }
                    }

                } else {
                    // A null parse result, as Gson returns for an empty body, is reported with a
                    // fixed message.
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
        String path;
        String finalGoodTag;
        Map map = new HashMap();
        // Example: myScore "good" posts to /v1/score/delete and sets finalGoodTag to "0"; any
        // other value, including null, posts to /v1/score/add with "1".
        if (!TextUtils.isEmpty(myScore) && "good".equals(myScore)) {
            path = "/v1/score/delete";
            finalGoodTag = "0";
        } else {
            path = "/v1/score/add";
            finalGoodTag = "1";
        }
        map.put("archive_id", archiveId);
        // The score field is always "good"; only the path decides between add and delete.
        map.put("score", "good");

        OkGoUtils.POST(0, Url.logURL + path, map, "", new OkGoUtilsInterFace() {
            @Override
            public void Error(Response<String> response) {
                mOnDataCallback.onScoreFailure(response.message());
            }

            @Override
            public void onNetWorkError() {
                mOnDataCallback.onScoreFailure("网络异常");
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {

            }

            @Override
            public void onSuccess(Response<String> response, int requestCode) {
                Type type = new TypeToken<BaseBean>() {
                }.getType();
                BaseBean baseBean = new Gson().fromJson(response.body(), type);
                if (baseBean != null) {
                    if (baseBean.getCode() == 0 ) {
                        // finalGoodTag is fixed before the request is sent, so success reports the
                        // state the toggle aimed for.
                        mOnDataCallback.onScoreSuccess(finalGoodTag);
                    } else {
                        // Any non-zero code reports a failure, so the fragment's isConnect is
                        // cleared and later taps are handled.
                        mOnDataCallback.onScoreFailure(baseBean.getMsg() != null ? baseBean.getMsg() : "数据为空");
                    }

                } else {
                    mOnDataCallback.onScoreFailure("数据为空");
                }
            }

            @Override
            public void onFinsh() {

            }
        });
    }


    @Override
    public void setOnDataCallback(OnDataCallback onDataCallback) {
        mOnDataCallback = onDataCallback;
    }
}
