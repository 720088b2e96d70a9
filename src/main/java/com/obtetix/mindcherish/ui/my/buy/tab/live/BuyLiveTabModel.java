/*
 * Fetches one page of the current user's purchased live rows with a GET to the given URL. It
 * parses the JSON body with Gson and reports the result to the one registered callback. Code 0
 * with rows means success and code 2 means no more. Any other code, a null body, an HTTP error or
 * a network error is reported as a failure.
 */
package com.obtetix.mindcherish.ui.my.buy.tab.live;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.obtetix.mindcherish.MindApplication;
import com.obtetix.mindcherish.bean.bean2.buy.BuyLiveBean;
import com.obtetix.mindcherish.http.OkGoUtils;
import com.obtetix.mindcherish.http.OkGoUtilsInterFace;

import java.util.HashMap;
import java.util.Map;

public class BuyLiveTabModel implements BuyLiveTabContract.Model {

    /**
     * Every response path calls this without a null check, so it must be set before requestData.
     * The presenter sets it before each request.
     */
    private OnDataCallback mOnDataCallback;

    @Override
    public void requestData(int tabPos, String titles, String url, int page) {
        String userId = MindApplication.getInstance().getUserid() + "";
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("joiner_userid", userId);
        paramMap.put("page", String.valueOf(page));
        // The page size is fixed at 10 rows.
        paramMap.put("rows", String.valueOf(10));
        OkGoUtils.GET(0, url, paramMap, "", new OkGoUtilsInterFace() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {

            }

            @Override
            public void onSuccess(Response<String> response, int requestCode) {
                Gson gson = new Gson();
                // The TypeToken gives Gson the full BuyLiveBean type to fill in.
                BuyLiveBean body = gson.fromJson(response.body(),
                        new TypeToken<BuyLiveBean>() {
                        }
                                .getType());

                if (body != null) {
                    // Code 0 with null data or null rows does not match the code 2 branch, so it
                    // is reported as a failure.
                    if (body.getCode() == 0 && body.getData() != null && body.getData().getRows() != null) {
                        mOnDataCallback.onSuccess(body.getData().getRows());
                    } else if (body.getCode() == 2) {
                        mOnDataCallback.onNoMore(body.getMsg());
                    } else {
                        // A failure code with a null message is reported with a default text.
                        mOnDataCallback.onFailure(body.getMsg() != null ? body.getMsg() : "数据为空");
                    }

                } else {
                    mOnDataCallback.onFailure("数据为空");
                }
            }

            @Override
            public void Error(Response<String> response) {
                // An HTTP error passes the response's own message on to the view.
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
    public void setOnDataCallback(OnDataCallback onDataCallback) {
        this.mOnDataCallback = onDataCallback;
    }

}
