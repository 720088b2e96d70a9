/*
 * Fetches one page of the current user's activity rows over HTTP and reports the parsed result
 * through the callback set by setOnDataCallback. The request carries the user id, the page number
 * and a fixed page size of 10. The response body is parsed as JSON and sorted into success,
 * no-more or failure by its code.
 */
package com.obtetix.mindcherish.ui.my.buy.tab.activity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.obtetix.mindcherish.MindApplication;
import com.obtetix.mindcherish.bean.bean2.buy.BuyActivityBean;
import com.obtetix.mindcherish.http.OkGoUtils;
import com.obtetix.mindcherish.http.OkGoUtilsInterFace;

import java.util.HashMap;
import java.util.Map;

public class BuyActivityTabModel implements BuyActivityTabContract.Model {
    private OnDataCallback mOnDataCallback;

    @Override
    public void requestData(int tabPos, String titles, String url, int page) {
        // Concatenating onto an empty string gives the id as text for the query map.
        String userid = "" + MindApplication.getInstance().getUserid();

        final Map<String, String> map = new HashMap<>();
        map.put("joiner_userid", userid);
        map.put("page", String.valueOf(page));
        map.put("rows", String.valueOf(10));


        OkGoUtils.GET(0, url, map, "", new OkGoUtilsInterFace() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {

            }

            @Override
            public void onSuccess(Response<String> response, int requestCode) {

                BuyActivityBean buyActivityBean = new Gson().fromJson(response.body(),
                        new TypeToken<BuyActivityBean>() {
                        }.getType());

                if (buyActivityBean != null) {
                    // Code 0 with non-null rows counts as success even when the rows list is
                    // empty, and the view then treats it as an empty page; code 2 means no more
                    // data; any other code fails with the server message or a fixed fallback.
                    if (buyActivityBean.getCode() == 0 && buyActivityBean.getData() != null
                            && buyActivityBean.getData().getRows() != null) {//有数据的情况
                        //设置数据
                        mOnDataCallback.onSuccess(buyActivityBean.getData().getRows());
                    } else if (buyActivityBean.getCode() == 2) {
                        mOnDataCallback.onNoMore(buyActivityBean.getMsg());
                    } else {
                        mOnDataCallback.onFailure(buyActivityBean.getMsg() != null ? buyActivityBean.getMsg() : "数据为空");
                    }

                } else {
                    mOnDataCallback.onFailure("数据为空");
                }

            }

            @Override
            public void Error(Response<String> response) {
                // HTTP-level errors report the response's message text as the failure.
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
    public void setOnDataCallback(OnDataCallback OnDataCallback) {
        this.mOnDataCallback = OnDataCallback;
    }
}
