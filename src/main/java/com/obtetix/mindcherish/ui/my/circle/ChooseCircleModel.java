/*
 * Loads circle lists for the circle-picking screen and reports each outcome through one callback
 * object. Each request method builds query parameters, sends a GET to a circle endpoint and parses
 * the JSON body with Gson into a bean. A code of 0 with non-null rows is a success, and a code of
 * 2 means no more pages (join and choose lists only). Any other result, including a null bean, a
 * server error or a network error, goes to that list's failure method. `setOnDataCallback` must
 * run before any request, because every branch calls the callback without a null check.
 */
package com.obtetix.mindcherish.ui.my.circle;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.obtetix.mindcherish.bean.bean2.buy.BuyCircleBean;
import com.obtetix.mindcherish.bean.bean2.circle.ChooseCircleBean;
import com.obtetix.mindcherish.constant.Url;
import com.obtetix.mindcherish.http.OkGoUtils;
import com.obtetix.mindcherish.http.OkGoUtilsInterFace;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChooseCircleModel implements ChooseCircleContract.Model {
    /**
     * Shared by all three requests; each call to `setOnDataCallback` replaces it, so the last one
     * set receives every later response.
     */
    private ChooseCircleContract.Model.OnDataCallback mOnDataCallback;
    //查看我创建的圈子和我加入的圈子
    @Override
    public void requestJoinCircleData(final String userid, final int page, final List<BuyCircleBean.DataBean.RowsBean> myCreateData) {
        // Only the user, ordering, page and a fixed page size of 10 go to the server.
        // `myCreateData` and `userid` are not sent; they are handed back in the callbacks so the
        // presenter can place created circles ahead of joined ones.
        final Map<String, String> params = new HashMap<>();
        params.put("joiner_userid", userid);
        params.put("orderby", "join_at");
        params.put("get_lastest_dynamic_amount", "1");
        params.put("page", String.valueOf(page));
        params.put("rows", String.valueOf(10));
        OkGoUtils.GET(0,Url.logURL + "/v1/circle_user/circles",params,"", new OkGoUtilsInterFace() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {

            }

            @Override
            public void onSuccess(Response<String> response, int requect) {
                Gson gson = new Gson();
                // Gson returns null for an empty body, which is why the result is null-checked
                // before use.
                BuyCircleBean bcb = gson.fromJson(response.body(),
                        new TypeToken<BuyCircleBean>() {
                        }.getType());
                if (bcb != null) {
                    // An empty but non-null rows list still counts as success, so the presenter
                    // receives an empty page rather than a failure.
                    if (bcb.getCode() == 0 && bcb.getData().getRows() != null) {
                        // The page number is echoed back so the presenter can reset its section
                        // headers when page 1 arrives.
                        mOnDataCallback.onJoinCircleSuccess(bcb.getData().getRows(), page,myCreateData,userid);
                    } else if (bcb.getCode() == 2) {
                        // Code 2 signals the end of paging; the created-circle list is carried
                        // along to the view with the message.
                        mOnDataCallback.onNoMore(bcb.getMsg(),myCreateData);
                    } else {
                        // A failure with a null message is reported with a default text.
                        mOnDataCallback.onJoinFailure(bcb.getMsg() != null ? bcb.getMsg() : "数据为空",myCreateData);
                    }
                } else {
                    // Reached when the body parses to null, for example when it is empty.
                    mOnDataCallback.onJoinFailure("数据为空",myCreateData);
                }
            }

            @Override
            public void Error(Response<String> response) {
                // Server errors are reported like network errors, with myCreateData.
                mOnDataCallback.onJoinFailure(response.message(),myCreateData);
            }

            @Override
            public void onFinsh() {

            }

            @Override
            public void onNetWorkError() {
                // Network errors carry a fixed text instead of a server message.
                mOnDataCallback.onJoinFailure("网络异常",myCreateData);
            }
        });
    }

    @Override
    public void requestMyCreateCircleData(String userid) {
        // Unlike the joined list, this filters by owner and always asks for page 1 without a rows
        // value, so the server's default page size applies.
        final Map<String, String> params = new HashMap<>();
        params.put("owner_userid", userid);
        params.put("orderby", "join_at");
        params.put("get_lastest_dynamic_amount", "1");
        params.put("page", String.valueOf(1));
        OkGoUtils.GET(0,Url.logURL + "/v1/circle_user/circles",params,"", new OkGoUtilsInterFace() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {

            }

            @Override
            public void onSuccess(Response<String> response, int requect) {
                Gson gson = new Gson();
                BuyCircleBean bcb = gson.fromJson(response.body(),
                        new TypeToken<BuyCircleBean>() {
                        }.getType());
                if (bcb != null) {
                    // This list has no code-2 branch, so any non-zero code is reported as a
                    // failure.
                    if (bcb.getCode() == 0 && bcb.getData().getRows() != null) {
                        mOnDataCallback.onMyCreateCircleSuccess(bcb.getData().getRows());
                    } else {
                        mOnDataCallback.onMyCreateFailure(bcb.getMsg() != null ? bcb.getMsg() : "数据为空");
                    }
                } else {
                    mOnDataCallback.onMyCreateFailure("数据为空");
                }
            }

            @Override
            public void Error(Response<String> response) {
                // The HTTP response message becomes the failure text.
                mOnDataCallback.onMyCreateFailure(response.message());
            }

            @Override
            public void onFinsh() {

            }

            @Override
            public void onNetWorkError() {
                mOnDataCallback.onMyCreateFailure("网络异常");
            }
        });
    }

    @Override
    public void setOnDataCallback(OnDataCallback onDataCallback) {
        // Must be called before any request method.
        mOnDataCallback = onDataCallback;
    }

    @Override
    public void requestChooseCircleData(final String userid, final int page, String key,String tag) {
        // The search key is sent unchanged, even when it is null or empty.
        final Map<String, String> params = new HashMap<>();
        params.put("key",key);
        // The tag chooses the user filter. With "from_send_circle_article" or
        // "from_send_circle_state", the list is limited to circles the user owns. A null, empty or
        // other tag sends `member_userid` instead.
        if (!TextUtils.isEmpty(tag) && (tag.equals("from_send_circle_article")|| tag.equals("from_send_circle_state"))){
            //只能是自己创建的圈子
            params.put("owner_userid", userid);
        }else {
            params.put("member_userid", userid);
        }
        params.put("page",String.valueOf(page));
        // This uses a different endpoint from the other two requests and parses into
        // `ChooseCircleBean`.
        OkGoUtils.GET(0, Url.logURL + "/v1/circle/lists", params,"", new OkGoUtilsInterFace() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {

            }

            @Override
            public void onSuccess(Response<String> response, int requect) {
                Gson gson = new Gson();
                ChooseCircleBean bcb = gson.fromJson(response.body(),
                        new TypeToken<ChooseCircleBean>() {
                        }.getType());
                if (bcb != null) {
                    if (bcb.getCode() == 0 && bcb.getData().getRows() != null) {
                        // Rows and page go to the callback; the code 2 and failure branches below
                        // mirror the joined-list handling.
                        mOnDataCallback.onChooseCircleSuccess(bcb.getData().getRows(), page);
                    } else if (bcb.getCode() == 2) {
                        mOnDataCallback.onChooseNoMore(bcb.getMsg());
                    } else {
                        mOnDataCallback.onChooseFailure(bcb.getMsg() != null ? bcb.getMsg() : "数据为空");
                    }
                } else {
                    mOnDataCallback.onChooseFailure("数据为空");
                }
            }

            @Override
            public void Error(Response<String> response) {
                mOnDataCallback.onChooseFailure(response.message());
            }

            @Override
            public void onFinsh() {

            }

            @Override
            public void onNetWorkError() {
                // Network errors here also carry the fixed text.
                mOnDataCallback.onChooseFailure("网络异常");
            }
        });
    }
}
