/*
 * Fetches one page of the current user's bought collections with a GET request and turns the JSON
 * reply into exactly one call on the registered OnDataCallback: rows on success, no-more for code
 * 2, or a failure message otherwise. setOnDataCallback must be called before requestData, because
 * the success, error and network-error paths all call the callback without a null check.
 */
package com.obtetix.mindcherish.ui.my.buy.tab.collection;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.obtetix.mindcherish.MindApplication;
import com.obtetix.mindcherish.bean.bean2.buy.BuyCollectionBean;
import com.obtetix.mindcherish.http.OkGoUtils;
import com.obtetix.mindcherish.http.OkGoUtilsInterFace;

import java.util.HashMap;
import java.util.Map;

public class BuyCollectionTabModel implements BuyCollectionTabContract.Model{

    private OnDataCallback mOnDataCallback;

    @Override
    public void requestData(int tabPos, final String titles, String url, int page) {

        // Concatenating with an empty string turns the user id into the text sent as
        // joiner_userid.
        String user_id = MindApplication.getInstance().getUserid() + "";

        //请求参数
        Map<String,String> keyStrMap=new HashMap<>();

        keyStrMap.put("joiner_userid",user_id);
        keyStrMap.put("page",String.valueOf(page));
        // The page size sent to the server is fixed at 10 rows here.
        keyStrMap.put("rows",String.valueOf(10));

        OkGoUtils.GET(0, url, keyStrMap,"", new OkGoUtilsInterFace() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {

            }

            @Override
            public void onSuccess(Response<String> response, int RequestCode) {

                BuyCollectionBean buyCollectionBean = new Gson().fromJson(response.body(), new TypeToken<BuyCollectionBean>(){}.getType());

                if(null != buyCollectionBean){
                    // Code 0 counts as success only with non-null data and rows; an empty rows
                    // list still goes to onSuccess and the fragment treats it as no data, while
                    // code 0 without rows falls through to onFailure.
                    if(buyCollectionBean.getCode() == 0 && buyCollectionBean.getData() != null && buyCollectionBean.getData().getRows() !=null){
                        mOnDataCallback.onSuccess(buyCollectionBean.getData().getRows());
                    } else if(buyCollectionBean.getCode() == 2){
                        mOnDataCallback.onNoMore(buyCollectionBean.getMsg());
                    }else {
                        // Failure codes with a null message are reported with a default text.
                        mOnDataCallback.onFailure(buyCollectionBean.getMsg() != null ? buyCollectionBean.getMsg() : "数据为空");
                    }
                }else {
                    // A null parse result is reported as an empty-data failure.
                    mOnDataCallback.onFailure("数据为空");
                }
            }

            @Override
            public void Error(Response<String> response) {
                // HTTP errors pass the response's status message through unchanged.
                mOnDataCallback.onFailure(response.message());
            }

            @Override
            public void onFinsh() {

            }

            @Override
            public void onNetWorkError() {
                // Network failures report a fixed message instead of a server text.
                mOnDataCallback.onFailure("网络异常");
            }
        });
    }


    @Override
    public void setOnDataCallback(OnDataCallback onDataCallback) {
        this.mOnDataCallback = onDataCallback;
    }

}
