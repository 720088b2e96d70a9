/*
 * Fetches one page of gifts transferred to the current user with a GET request and reports the
 * outcome through the registered callback. The query sorts ascending by exchange_status with a
 * fixed page size of 10. The body is parsed with Gson into BuyGiftBean and routed by its code to
 * onSuccess, onNoMore or onFailure.
 */
package com.obtetix.mindcherish.ui.my.buy.tab.gift.tab2;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.obtetix.mindcherish.MindApplication;
import com.obtetix.mindcherish.bean.bean2.buy.BuyGiftBean;
import com.obtetix.mindcherish.http.OkGoUtils;
import com.obtetix.mindcherish.http.OkGoUtilsInterFace;

import java.util.HashMap;
import java.util.Map;

public class BuyMyReceiveGiftModel implements BuyMyReceiveGiftContract.Model{

    /**
     * Only one callback is held; each setOnDataCallback call replaces the previous one.
     */
    private BuyMyReceiveGiftContract.Model.OnDataCallback mOnDataCallback;

    @Override
    public void requestData(String url, int page) {
        String userId = MindApplication.getInstance().getUserid()+"";
        Map<String, String> map = new HashMap<>();
        map.put("transfer_userid",userId);
        map.put("sort","asc");
        map.put("orderby","exchange_status");
        map.put("page", String.valueOf(page));
        // The page size is fixed here and is not read from the fragment.
        map.put("rows", String.valueOf(10));

        OkGoUtils.GET(0, url, map, "", new OkGoUtilsInterFace() {
            @Override
            public void onNetWorkError() {
                // A network error reports a fixed message rather than anything from the response.
                mOnDataCallback.onFailure("网络异常");
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {

            }

            @Override
            public void onSuccess(Response<String> response, int requestCode) {
                // Code 0 with rows means success, code 2 means the page is past the end, any other
                // code is reported as a failure.
                BuyGiftBean data = new Gson().fromJson(response.body(), new TypeToken<BuyGiftBean>() {}.getType());
                if (data != null) {
                    // Code 0 without data or rows is not a success: for example a body with code 0
                    // and null rows goes to the last branch and is reported as a failure.
                    if (data.getCode() == 0 && data.getData() != null && data.getData().getRows() != null) {
                        mOnDataCallback.onSuccess(data.getData().getRows());
                    } else if (data.getCode() == 2) {
                        mOnDataCallback.onNoMore(data.getMsg());
                    }else {
                        mOnDataCallback.onFailure(data.getMsg() != null ? data.getMsg() : "数据为空");
                    }
                }else {
                    mOnDataCallback.onFailure("数据为空");
                }
            }

            @Override
            public void Error(Response<String> response) {
                // An HTTP-level error forwards the response's status message as the failure text.
                mOnDataCallback.onFailure(response.message());
            }

            @Override
            public void onFinsh() {

            }
        });
    }

    @Override
    public void setOnDataCallback(BuyMyReceiveGiftContract.Model.OnDataCallback onDataCallback) {
        mOnDataCallback = onDataCallback;
    }
}
