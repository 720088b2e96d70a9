/*
 * Fetches one page of circle rows over HTTP and reports the outcome through the single callback
 * set by setOnDataCallback. The response body is parsed with Gson into BuyCircleBean. Its code and
 * data then choose between success, no-more and failure.
 */
package com.obtetix.mindcherish.ui.my.buy.tab.circle;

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

/**
 * 购买专区里的圈子列表模型层
 */
public class BuyCircleTabModel implements BuyCircleTabContract.Model {

    private OnDataCallback mOnDataCallback;

    /**
     * The callback must be set before this runs, since every response branch calls it. The query
     * sorts by payment_fee descending, filters by the current user as joiner, and asks for the
     * given page at 10 rows per page. The page is kept final so onSuccess can pass it back.
     */
    @Override
    public void requestData(int pos, String title, String url, final int page) {
        String userid = "" + MindApplication.getInstance().getUserid();
        Map<String, String> params = new HashMap<>();
        params.put("orderby", "payment_fee");
        params.put("sort", "desc");
        params.put("joiner_userid", userid);
        params.put("get_lastest_dynamic_amount", "1");
        params.put("page", String.valueOf(page));
        params.put("rows", String.valueOf(10));

        OkGoUtils.GET(0, url, params, "", new OkGoUtilsInterFace() {
            @Override
            public void onNetWorkError() {
                mOnDataCallback.onFailure("网络异常");
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {

            }

            @Override
            public void Error(Response<String> response) {
                mOnDataCallback.onFailure(response.message());
            }

            @Override
            public void onSuccess(Response<String> response, int num) {
                // A body that parses to null falls through to onFailure with the default
                // empty-data text.
                Gson gson = new Gson();
                BuyCircleBean buyCircleBean = gson.fromJson(response.body(), new TypeToken<BuyCircleBean>() {
                }.getType());
                if (buyCircleBean != null) {
                    // Code 0 with rows is success; code 2 means no more data and goes to onNoMore;
                    // any other code reaches onFailure, with a default text when no message is
                    // present.
                    if (buyCircleBean.getCode() == 0 && buyCircleBean.getData() != null && buyCircleBean.getData().getRows() != null) {
                        mOnDataCallback.onSuccess(buyCircleBean.getData().getRows(), page);
                    } else if (buyCircleBean.getCode() == 2) {
                        mOnDataCallback.onNoMore(buyCircleBean.getMsg());
                    } else {
                        mOnDataCallback.onFailure(buyCircleBean.getMsg() != null ? buyCircleBean.getMsg() : "数据为空");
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
    public void setOnDataCallback(OnDataCallback onDataCallback) {
        this.mOnDataCallback = onDataCallback;
    }


}
