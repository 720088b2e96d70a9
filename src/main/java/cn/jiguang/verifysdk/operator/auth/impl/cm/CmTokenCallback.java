/*
 * Adapts the SDK's token-complete callback to onTokenResult, always marking the result as coming
 * from the UI SDK.
 */
package cn.jiguang.verifysdk.operator.auth.impl.cm;

import app.auth.callback.e_2;

import org.json.JSONObject;

public abstract class CmTokenCallback implements e_2 {

    @Override
    public void onGetTokenComplete(int code, JSONObject jsonObject) {
        onTokenResult(true, code, jsonObject);
    }

    public abstract void onTokenResult(boolean isUiSdk, int code, JSONObject result);
}
