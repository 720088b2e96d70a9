/*
 * Sends a GET request for one page of invitations the current user has had refused, then parses
 * the JSON body with Gson. Response code 0 with data and rows goes to onSuccess, code 2 goes to
 * onNoMore, and other codes, an unparseable body, network errors and HTTP errors go to onFailure.
 * The callback is used from the asynchronous OkGo listener, so setOnDataCallback must be called
 * before requestData. The presenter does this before every request.
 */
package com.obtetix.mindcherish.ui.my.create.tab.ask.tab4;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.obtetix.mindcherish.MindApplication;
import com.obtetix.mindcherish.bean.bean2.create.CreateAskRefuseBean;
import com.obtetix.mindcherish.http.OkGoUtils;
import com.obtetix.mindcherish.http.OkGoUtilsInterFace;

import java.util.HashMap;
import java.util.Map;

public class CreateAskRefuseModel implements CreateAskRefuseContract.Model {
    private OnDataCallback mOnDataCallback;

    @Override
    public void requestData(String url,int page) {
        // The user id is turned into a string by concatenation, whatever type getUserid returns.
        String  userId =  MindApplication.getInstance().getUserid() +"" ;
        Map<String,String > map = new HashMap<>();
        map.put("questioner_userid",userId);
        map.put("invite_status","has_refuse");
        map.put("page",String.valueOf(page));
        // The page size sent to the server is always 10, whatever page is asked for.
        map.put("rows",String.valueOf(10));
        OkGoUtils.GET(0,url,map,"",new OkGoUtilsInterFace(){
            @Override
            public void onStart(Request<String, ? extends Request> request) {}
            @Override
            public void onSuccess(Response<String> response, int requestCode) {
                Gson gson = new Gson();
                CreateAskRefuseBean replacedBean = gson.fromJson(response.body(),new TypeToken<CreateAskRefuseBean>(){}.getType());
                if(replacedBean != null) {
                    // A code of 0 counts as success even when the rows list is empty. A code of 0
                    // with null data or rows falls through to the failure branch.
                    if(replacedBean.getCode() == 0 && replacedBean.getData() != null && replacedBean.getData().getRows() != null) {
                        mOnDataCallback.onSuccess(replacedBean.getData().getRows());
                    }else if(replacedBean.getCode() == 2) {
                        mOnDataCallback.onNoMore(replacedBean.getMsg());
                    } else if(replacedBean.getCode() == 502) {
                        // 502 is ignored without notifying the callback
                    } else {
                        // A failure with a null msg is reported with a default text.
                        mOnDataCallback.onFailure(replacedBean.getMsg() != null ? replacedBean.getMsg() : "数据为空");
                    }
                }else {
                    // A body that Gson parses to null, such as an empty response, is reported as a
                    // failure with the default text.
                    mOnDataCallback.onFailure("数据为空");
                }
            }

            @Override
            public void onFinsh() {}
            @Override
            public void onNetWorkError() {
                mOnDataCallback.onFailure("网络异常");
            }
            @Override
            public void Error(Response<String> response) {
                // An HTTP-level error passes the response's message through to the view's error
                // handling.
                mOnDataCallback.onFailure(response.message());
            }
        });
    }

    @Override
    public void setOnDataCallback(OnDataCallback onDataCallback) {
        this.mOnDataCallback = onDataCallback;
    }
}
