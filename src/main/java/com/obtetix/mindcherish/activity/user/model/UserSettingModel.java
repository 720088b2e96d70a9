/*
 * Sends the edited nickname and face URL as a POST to the user edit endpoint and turns the JSON
 * reply's code into a call on the registered OnDataCallback.
 */
package com.obtetix.mindcherish.activity.user.model;

import android.content.Context;

import com.obtetix.mindcherish.activity.user.contract.UserSettingContract;
import com.obtetix.mindcherish.bean.Code;
import com.obtetix.mindcherish.constant.Url;
import com.obtetix.mindcherish.util.MyGson;
import com.obtetix.mindcherish.util.XUtils.MyCallBack;
import com.obtetix.mindcherish.util.XUtils.Myxhttp;

import java.util.HashMap;
import java.util.Map;

public class UserSettingModel implements UserSettingContract.Model {

    /**
     * Set by the presenter before each request; the response handler dereferences it without a
     * null check.
     */
    private OnDataCallback mOnDataCallback;

    @Override
    public void requestUserSettingData(final Context context, String nikename,String iconUrl) {
        String addressUrl = Url.logURL + "/v1/user/edit" + Url.getLoginUrl();
        Map<String, Object> params = new HashMap<>();
        params.put("nickname",nikename);
        params.put("face_url", iconUrl);
        Myxhttp myxhttp = new Myxhttp();
        // Only onSuccess is overridden, so network errors go to MyCallBack's own handling and the
        // callback hears nothing of them.
        myxhttp.Post(addressUrl, params, new MyCallBack<String>(){
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Code code = new MyGson().Gson(result, Code.class);
                // Code 0 is success; any other code passes the server message on as the failure
                // text.
                if (code.getCode() == 0) {
                    mOnDataCallback.onSuccess();
                } else {
                    mOnDataCallback.onFailure(code.getMsg());
                }
            }
        });

    }

    @Override
    public void setDataReceivedCallback(OnDataCallback onDataCallback) {
        mOnDataCallback = onDataCallback;
    }
}
