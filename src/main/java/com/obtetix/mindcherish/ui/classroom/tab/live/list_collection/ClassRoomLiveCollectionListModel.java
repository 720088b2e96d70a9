/*
 * Fetches one page of live-type collection entries with a GET request and reports the outcome to
 * the OnDataCallback set through setOnDataCallback. That callback must be set before requestData,
 * because the result handlers call it without a null check. A parsed response is sorted by its
 * code into success, no-more or failure, and transport problems go to onFailure or onError.
 */
package com.obtetix.mindcherish.ui.classroom.tab.live.list_collection;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.obtetix.mindcherish.bean.bean2.buy.BuyCollectionBean;
import com.obtetix.mindcherish.constant.Url;
import com.obtetix.mindcherish.http.OkGoUtils;
import com.obtetix.mindcherish.http.OkGoUtilsInterFace;

import java.util.HashMap;
import java.util.Map;

public class ClassRoomLiveCollectionListModel implements ClassRoomLiveCollectionListContract.Model{
    private ClassRoomLiveCollectionListContract.Model.OnDataCallback mOnDataCallback;

    @Override
    public void requestData(final int page, String id, String chooseType) {
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        // Page size is fixed at 10 rows and the content type at live; only page changes between
        // requests.
        params.put("rows", String.valueOf(10));
        params.put("contype","live");
        OkGoUtils.GET(0, Url.logURL + "/v1/collection/lists", params, "", new OkGoUtilsInterFace() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {

            }

            @Override
            public void onSuccess(Response<String> response, int id) {
                BuyCollectionBean mBuyCollectionBean;
                // A body that Gson cannot parse is treated like a null result and reported as
                // "数据为空".
                try {
                    mBuyCollectionBean = new Gson().fromJson(response.body(), new TypeToken<BuyCollectionBean>(){}.getType());
                } catch (JsonParseException e) {
                    mBuyCollectionBean = null;
                }
                if (mBuyCollectionBean != null) {
                    // Code 0 with non-null rows is success, passing page back unchanged from
                    // requestData; code 2 means no more data; any other code with a message fails
                    // with that message.
                    if (mBuyCollectionBean.getCode() == 0 && mBuyCollectionBean.getData() != null && mBuyCollectionBean.getData().getRows() != null) {
                        mOnDataCallback.onSuccess(page, mBuyCollectionBean.getData().getRows());
                        return;
                    } else if(mBuyCollectionBean.getCode() == 2 ){
                        mOnDataCallback.onNoMore(mBuyCollectionBean.getMsg());
                        return;
                    } else if (mBuyCollectionBean.getMsg() != null) {
                        mOnDataCallback.onFailure(mBuyCollectionBean.getMsg());
                        return;
                    }
                } else {
                    mOnDataCallback.onFailure("数据为空");
                }
            }

            @Override
            public void onFinsh() {

            }

            @Override
            public void onNetWorkError() {
                // A network error reports a fixed message through onFailure, while an HTTP error
                // passes the response's own message through onError.
                mOnDataCallback.onFailure("网络异常");
            }

            @Override
            public void Error(Response<String> response) {
                mOnDataCallback.onError(response.message());
            }
        });
    }

    @Override
    public void setOnDataCallback(ClassRoomLiveCollectionListContract.Model.OnDataCallback callback) {
        mOnDataCallback = callback;
    }


}
