/*
 * Sends the notification list and delete requests as GET calls and maps each outcome onto the one
 * OnDataCallback set through setOnDataCallback. That callback must be set before either request,
 * because every handler calls it without a null check. Both success handlers parse the body with
 * Gson and branch on the returned code.
 */
package com.obtetix.mindcherish.ui.message.tab.notify;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.obtetix.mindcherish.bean.bean2.BaseBean;
import com.obtetix.mindcherish.bean.bean2.message.NotifyMessageBean;
import com.obtetix.mindcherish.constant.Url;
import com.obtetix.mindcherish.http.OkGoUtils;
import com.obtetix.mindcherish.http.OkGoUtilsInterFace;

import java.util.HashMap;

public class NotifyMessageModel implements NotifyMessageContract.Model{
    /**
     * Shared by both requests; whichever callback is registered last receives every later outcome,
     * including those of requests already in flight.
     */
    private OnDataCallback mOnDataCallback;

    @Override
    public void requestData(int page) {
        // Each page asks for 10 rows, and the untypes value goes out as one comma-separated
        // string.
        HashMap params = new HashMap();
        params.put("page",String.valueOf(page));
        params.put("rows",String.valueOf(10));
        params.put("untypes","award,score,comment,atuser");
        OkGoUtils.GET(0, Url.logURL + "/v1/notification/lists", params, "", new OkGoUtilsInterFace() {
            // HTTP errors pass the response's status message on as the failure text.
            @Override
            public void Error(Response<String> response) {
                mOnDataCallback.onFailure(response.message());
            }

            @Override
            public void onNetWorkError() {
                mOnDataCallback.onFailure("网络异常");
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {

            }
            // Code 0 with non-null data and rows reports the rows, even when the list is empty;
            // code 2 reports no more data; another code with a message reports failure. A null
            // parse result reports a fixed failure text.
            @Override
            public void onSuccess(Response<String> response, int requestCode) {
                NotifyMessageBean notifyMessageBean = new Gson().fromJson(response.body(), new TypeToken<NotifyMessageBean>(){}.getType());
                if (notifyMessageBean!=null){
                    if (notifyMessageBean.getCode()==0 && notifyMessageBean.getData()!=null && notifyMessageBean.getData().getRows()!=null){
                        mOnDataCallback.onSuccess(notifyMessageBean.getData().getRows());
                    }else if (notifyMessageBean.getCode()==2){
                        mOnDataCallback.onNoMore(notifyMessageBean.getMsg());
                    }else if (notifyMessageBean.getMsg()!=null){
                        mOnDataCallback.onFailure(notifyMessageBean.getMsg());
                    }
                }else {
                    mOnDataCallback.onFailure("数据为空");
                }
            }
            @Override
            public void onFinsh() {

            }
        });
    }

    /**
     * The id is sent as a query parameter; code 0 counts as deleted, and another code with a
     * message is reported as a delete failure.
     */
    @Override
    public void requestDeleteData(String id) {
        HashMap map=new HashMap<>();
        map.put("id",id);
        OkGoUtils.GET(0, Url.logURL + "/v1/notification/delete", map, "", new OkGoUtilsInterFace() {
            @Override
            public void Error(Response<String> response) {
                mOnDataCallback.onDeleteFailure(response.message());
            }

            @Override
            public void onNetWorkError() {
                mOnDataCallback.onFailure("网络异常");
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {

            }
            @Override
            public void onSuccess(Response<String> response, int requestCode) {
                BaseBean baseBean = new Gson().fromJson(response.body(), new TypeToken<BaseBean>(){}.getType());
                if (baseBean!=null){
                    if (baseBean.getCode()==0){
                        mOnDataCallback.onDeleteSuccess();
                    }else if (baseBean.getMsg()!=null){
                        mOnDataCallback.onDeleteFailure(baseBean.getMsg());
                    }
                }else {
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
        this.mOnDataCallback=onDataCallback;
    }
}
