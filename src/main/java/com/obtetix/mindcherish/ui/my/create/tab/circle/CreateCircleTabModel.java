/*
 * Fetches one page of circle rows for the application's user id over HTTP and reports the outcome
 * through the callback registered with setOnDataCallback. requestData builds the query and sends
 * it to the URL given as ideFlag. The response listener parses the body with Gson and picks
 * success, no-more or failure from its code. Network and HTTP errors also end in failure.
 */
package com.obtetix.mindcherish.ui.my.create.tab.circle;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.obtetix.mindcherish.MindApplication;
import com.obtetix.mindcherish.bean.bean2.buy.BuyCircleBean;
import com.obtetix.mindcherish.http.OkGoUtils;
import com.obtetix.mindcherish.http.OkGoUtilsInterFace;

import java.util.HashMap;
import java.util.Map;

public class CreateCircleTabModel implements CreateCircleTabContract.Model {

    /**
     * Only one callback is kept; a later setOnDataCallback replaces it, and requestData needs it
     * set before any response arrives.
     */
    private CreateCircleTabContract.Model.OnDataCallback mOnDataCallback;

    @Override
    public void requestData(int tabPos, String title, String ideFlag, final int page) {
        final String userId = MindApplication.getInstance().getUserid()+"";
        final Map<String, String> futuremap = new HashMap<>();
        // Rows are ordered by join_at and use the application's user id as owner_userid. They are
        // fetched 10 per page, with the page number from the caller.
        futuremap.put("orderby", "join_at");
        futuremap.put("owner_userid", userId);
        futuremap.put("get_lastest_dynamic_amount", "1"); //	获取帖子最新动态的帖子数量
        futuremap.put("page", String.valueOf(page));
        futuremap.put("rows", String.valueOf(10));

        OkGoUtils.GET(0, ideFlag, futuremap, "", new OkGoUtilsInterFace() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {

            }

            @Override
            public void onSuccess(Response<String> response, int where) {

                final Gson gson = new Gson();
                BuyCircleBean bean = gson.fromJson(response.body(),
                        new TypeToken<BuyCircleBean>() {
                        }.getType());

                if (bean != null) {
                    // Only code 0 with both data and rows present counts as success; code 0 with
                    // null rows falls through to failure.
                    if ((bean.getCode() == 0) && (bean.getData() != null) && (bean.getData().getRows() != null)) {
                        mOnDataCallback.onSuccess(bean.getData().getRows(), page);
                    } else if(bean.getCode() == 2){
                        mOnDataCallback.onNoMore(bean.getMsg());
                    } else {
                        // Other codes are reported as a failure, with a default text when no message
                        // is sent.
                        mOnDataCallback.onFailure(bean.getMsg() != null ? bean.getMsg() : "数据为空");
                    }
                } else {
                    // A body that Gson parses to null is reported as a failure with the default
                    // text.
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
    public void setOnDataCallback(CreateCircleTabContract.Model.OnDataCallback onDataCallback) {
        mOnDataCallback = onDataCallback;
    }
}
