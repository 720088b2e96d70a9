/*
 * Fetches one page of the current user's expired ask invitations and routes the parsed result to
 * the registered callback. Each request sends the user id, the has_expire status, the page number
 * and a fixed row count of 10 as parameters. The response body is parsed with Gson into
 * CreateAskExpireBean, and its code selects success, no-more, nothing or failure.
 */
package com.obtetix.mindcherish.ui.my.create.tab.ask.tab3;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.obtetix.mindcherish.MindApplication;
import com.obtetix.mindcherish.bean.bean2.create.CreateAskExpireBean;
import com.obtetix.mindcherish.http.OkGoUtils;
import com.obtetix.mindcherish.http.OkGoUtilsInterFace;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class CreateAskExpireModel implements CreateAskExpireContract.Model {
    private OnDataCallback mOnDataCallback;

    @Override
    public void requestData(String url, int page) {
        // String concatenation turns the user id into a string whatever its type.
        String s = "" + MindApplication.getInstance().getUserid();
        Map<String, String> map=new HashMap<>();
        map.put("questioner_userid",s);
        map.put("invite_status","has_expire");
        map.put("page",String.valueOf(page));
        // Fixed page size; with page=2 the server is asked for the second block of 10 rows.
        map.put("rows",String.valueOf(10));

        // Request code 0 is handed back to onSuccess, which does not use it.
        OkGoUtils.GET(0, url, map, "", new OkGoUtilsInterFace() {
            @Override
            public void onSuccess(Response<String> response, int requestCode) {
                Gson gson=new Gson();
                Type type = new TypeToken<CreateAskExpireBean>() {
                }.getType();
                CreateAskExpireBean mData = gson.fromJson(response.body(), type);

                if(mData!=null){
                    // Code 0 counts as success only when data and its rows are present; a 0 with
                    // missing rows falls through to the failure branch.
                    if(mData.getCode()==0 && mData.getData() !=null && mData.getData().getRows()!=null){
                        mOnDataCallback.onSuccess(mData.getData().getRows());
                    }else if(mData.getCode()==2){
                        mOnDataCallback.onNoMore(mData.getMsg());
                    }else if(mData.getCode() == 502){
                        // code 502 is ignored here
                    }else{
                        // Unknown codes are reported as a failure, with a default text when no
                        // message is sent.
                        mOnDataCallback.onFailure(mData.getMsg() != null ? mData.getMsg() : "数据为空");
                    }

                }else{
                    // A body that parses to null is reported as empty data.
                    mOnDataCallback.onFailure("数据为空");
                }


            }

            @Override
            public void onNetWorkError() {
                mOnDataCallback.onFailure("网络异常");

            }

            @Override
            public void Error(Response<String> response) {
                // HTTP-level errors pass the response's message text on to the view.
                mOnDataCallback.onFailure(response.message());

            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {

            }

            @Override
            public void onFinsh() {

            }
        });
    }

    @Override
    public void setOnDataCallback(OnDataCallback mOnDataCallback) {
        this.mOnDataCallback = mOnDataCallback;
    }
}
