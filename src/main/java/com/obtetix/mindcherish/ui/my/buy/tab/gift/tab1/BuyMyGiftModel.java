/*
 * Runs the two network calls behind the gift list with OkGo and Gson and reports every outcome to
 * the one stored OnDataCallback. requestData GETs one page of the current user's gifts, ten rows
 * at a time, sorted ascending by exchange status. requestExchangeData POSTs an exchange code
 * either to redeem it or to transfer it to a phone number. Successful responses are parsed and
 * mapped to success, no-more or failure callbacks, and network or HTTP errors become onFailure.
 * setOnDataCallback must run before either request, because every handler dereferences the
 * callback.
 */
package com.obtetix.mindcherish.ui.my.buy.tab.gift.tab1;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.obtetix.mindcherish.MindApplication;
import com.obtetix.mindcherish.bean.bean2.BaseBean;
import com.obtetix.mindcherish.bean.bean2.buy.BuyGiftBean;
import com.obtetix.mindcherish.constant.Url;
import com.obtetix.mindcherish.http.OkGoUtils;
import com.obtetix.mindcherish.http.OkGoUtilsInterFace;

import java.util.HashMap;
import java.util.Map;

public class BuyMyGiftModel implements BuyMyGiftContract.Model {
    /**
     * Each setOnDataCallback call replaces this, so only the most recently set callback receives
     * results.
     */
    private OnDataCallback mOnDataCallback;

    @Override
    public void requestData(String url, int page) {
        // String concatenation turns whatever getUserid returns into text for the query map.
        String userId = MindApplication.getInstance().getUserid() + "";
        //创建请求参数
        String params = "";
        Map<String, String> map = new HashMap<>();
        map.put("payer_userid", userId);
        map.put("sort", "asc");
        map.put("orderby", "exchange_status");
        map.put("page", String.valueOf(page));
        // Page size is fixed at 10 here; the caller only picks the page, so page=2 is sent as
        // page=2 with rows=10.
        map.put("rows", String.valueOf(10));
        OkGoUtils.GET(0, url, map, params, new OkGoUtilsInterFace() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
            }

            @Override
            public void onSuccess(Response<String> response, int requestCode) {
                //解析json
                final Gson gson = new Gson();
                BuyGiftBean buyGiftBean = gson.fromJson(response.body(), new TypeToken<BuyGiftBean>() {
                }.getType());
                // A null parse result skips the code checks and is reported as failure with a
                // fixed message.
                if (buyGiftBean != null) {
                    // Code 0 with rows is success and code 2 is no more data; any other code is
                    // reported as a failure.
                    if (buyGiftBean.getCode() == 0 && buyGiftBean.getData() != null && buyGiftBean.getData().getRows() != null) {
                        mOnDataCallback.onSuccess(buyGiftBean.getData().getRows());
                    } else if (buyGiftBean.getCode() == 2) {
                        mOnDataCallback.onNoMore(buyGiftBean.getMsg());
                    } else {
                        // Code 0 with null data or null rows also ends up here, using the server
                        // message or the fixed fallback text.
                        mOnDataCallback.onFailure(buyGiftBean.getMsg() != null ? buyGiftBean.getMsg() : "数据为空");
                    }
                } else {
                    mOnDataCallback.onFailure("数据为空");
                }
            }

            @Override
            public void onNetWorkError() {
                mOnDataCallback.onFailure("网络异常");
            }

            @Override
            public void Error(Response<String> response) {
                // A non-success HTTP response passes its response message through unchanged.
                mOnDataCallback.onFailure(response.message());
            }

            @Override
            public void onFinsh() {
            }
        });


    }

    @Override
    public void requestExchangeData(String phone, String exchangeCode) {
        Map<String, String> map = new HashMap<>();
        String exchangePath;
        // "0" selects the redeem path with only the code. Any other value is sent as transfer_tel
        // to the transfer path.
        if ("0".equals(phone)) {
            exchangePath = "/v1/exchange_code/exchange";
        } else {
            exchangePath = "/v1/exchange_code/transfer";
            map.put("transfer_tel", phone);
        }
        map.put("exchange_code", exchangeCode);
        // The exchange URL joins Url.logURL with the path chosen above, whereas requestData takes
        // its full URL from the caller.
        OkGoUtils.POST(0, Url.logURL + exchangePath, map, "", new OkGoUtilsInterFace() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {

            }

            @Override
            public void onSuccess(Response<String> response, int requestCode) {
                //解析json
                final Gson gson = new Gson();
                BaseBean baseBean = gson.fromJson(response.body(), new TypeToken<BaseBean>() {
                }.getType());
                if (baseBean != null) {
                    // Only code 0 counts as a successful exchange.
                    if (baseBean.getCode() == 0) {
                        mOnDataCallback.onExchangeSuccess();
                    } else {
                        if (baseBean.getMsg() != null) {
                            mOnDataCallback.onExchangeFailure(baseBean.getMsg());
                        }
                    }
                } else {
                    // A null body here, and network or HTTP errors below, go to onFailure, the
                    // list-loading failure path, rather than onExchangeFailure.
                    mOnDataCallback.onFailure("数据为空");
                }
            }

            @Override
            public void onNetWorkError() {
                mOnDataCallback.onFailure("网络异常");
            }

            @Override
            public void Error(Response<String> response) {
                mOnDataCallback.onFailure(response.message());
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
