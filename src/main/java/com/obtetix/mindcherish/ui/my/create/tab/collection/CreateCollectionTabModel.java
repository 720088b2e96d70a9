/*
 * Fetches one page of collection rows for a user and reports the outcome. requestData builds the
 * query (owner id, page, fixed row count), sends a GET through OkGoUtils to the given URL and
 * parses the body into BuyCollectionBean with Gson. Each response ends in one callback: rows on
 * code 0 with data, no-more on code 2, and failure otherwise or on an HTTP or network error.
 * setOnDataCallback must be called first, since every branch uses the stored callback.
 */
package com.obtetix.mindcherish.ui.my.create.tab.collection;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.obtetix.mindcherish.bean.bean2.buy.BuyCollectionBean;
import com.obtetix.mindcherish.http.OkGoUtils;
import com.obtetix.mindcherish.http.OkGoUtilsInterFace;

import java.util.HashMap;
import java.util.Map;

/**
 * @Description: 创作人中心-集合
 */

public class CreateCollectionTabModel implements CreateCollectionTabContract.Model {

    /**
     * One callback at a time; each setOnDataCallback replaces the previous one.
     */
    private CreateCollectionTabContract.Model.OnDataCallback mOnDataCallback;

    @Override
    public void requestData(int tabpos, String titles, String url, int page, String user, String tag) {

        Map<String, String> params = new HashMap<>();
        params.put("owner_userid", user);
        params.put("page", String.valueOf(page));
        // The page size is fixed at 10 rows, whatever paging the caller keeps.
        params.put("rows", String.valueOf(10));

        OkGoUtils.GET(0, url, params, "", new OkGoUtilsInterFace() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {

            }

            @Override
            public void onSuccess(Response<String> response, int i) {
                Gson gson = new Gson();
                BuyCollectionBean collectionBean = gson.fromJson(response.body(), new TypeToken<BuyCollectionBean>() {
                }.getType());
                // Gson gives null for an empty body, which ends up in the failure branch with the
                // fixed empty-data text.
                if (collectionBean != null) {
                    // Code 0 with a null data or rows falls through to the failure below.
                    if(collectionBean.getCode()==0&&collectionBean.getData()!=null&&collectionBean.getData().getRows()!=null){
                        mOnDataCallback.onSuccess(collectionBean.getData().getRows());
                    }else if (collectionBean.getCode()==2){
                        mOnDataCallback.onNoMore(collectionBean.getMsg());
                    }else {
                        // Uses the server message when present, else the fixed empty-data text.
                        mOnDataCallback.onFailure(collectionBean.getMsg() != null ? collectionBean.getMsg() : "数据为空");
                    }
                }else{
                    mOnDataCallback.onFailure("数据为空");
                }
            }

            @Override
            public void Error(Response<String> response) {
                // An HTTP error is reported with the response's status message.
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
    public void setOnDataCallback(OnDataCallback onDataCallback) {
        mOnDataCallback = onDataCallback;
    }

}
