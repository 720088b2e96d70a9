/*
 * Opens the WeChat business webview for a pre-entrust request described by a JSON credential, and
 * receives WeChat SDK callbacks. launchEntrustWeb first requires non-empty pre_entrustweb_id and
 * appid fields. It creates the IWXAPI on first use and checks that the WeChat client is installed.
 * It then registers the app and sends the request. Every failure path returns false, including
 * JSON errors. Responses arriving in onResp are only logged.
 */
package com.pingplusplus.android;

import android.app.Activity;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessWebview;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

import org.jetbrains.annotations.NotNull;

public final class WxEntrustHandler implements IWXAPIEventHandler {
    /**
     * Created on the first launch with that call's appid and reused afterwards. A later call with
     * a different appid keeps this instance, though registerApp is called with the new appid.
     */
    private IWXAPI api;
    private Activity activity;

    public WxEntrustHandler(@NotNull Activity activity) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");

        this.activity = activity;

    }

    public final boolean launchEntrustWeb(@NotNull JSONObject data) {
        Intrinsics.checkParameterIsNotNull(data, "data");

        try {
            CharSequence preEntrustwebId;
            boolean isEmpty = false;
            // getString throws JSONException when the key is missing; the catch below turns that
            // into false.
            preEntrustwebId = data.getString("pre_entrustweb_id");
            Intrinsics.checkExpressionValueIsNotNull(preEntrustwebId, "preEntrustwebId");
            // A present but empty id is rejected and logged, not sent.
            if (preEntrustwebId.length() == 0) {
                isEmpty = true;
            }
            if(isEmpty) {
                PingppLog.d("credential 不正确，未包含正确的 'pre_entrustweb_id'");
                return false;
            }

            String appId = data.getString("appid");
            Intrinsics.checkExpressionValueIsNotNull(appId, "appId");
            if(appId.length() == 0) {
                PingppLog.d("credential 不正确，未包含正确的 'appid'");
                return false;
            }

            // Uses the application context rather than the activity, so the API object does not
            // hold the activity itself.
            if(this.api == null) {
                this.api = WXAPIFactory.createWXAPI(this.activity.getApplicationContext(), appId);
            }

            IWXAPI wxApi = this.api;
            // A null result from createWXAPI ends in NullPointerException, which the JSONException
            // catch does not handle.
            if(wxApi == null) {
                Intrinsics.throwNpe();
            }

            if(!wxApi.isWXAppInstalled()) {
                PingppLog.d("微信客户端未安装");
                return false;
            } else {
                wxApi = this.api;
                if(wxApi == null) {
                    Intrinsics.throwNpe();
                }

                // Registration runs before every send, not only when the API object is first
                // created.
                wxApi.registerApp(appId);
                WXOpenBusinessWebview.Req req = new WXOpenBusinessWebview.Req();
                req.businessType = 12;
                HashMap queryInfo = new HashMap();
                // The id is forwarded under the same key it was read from.
                queryInfo.put("pre_entrustweb_id", preEntrustwebId);
                req.queryInfo = queryInfo;
                wxApi = this.api;
                if(wxApi == null) {
                    Intrinsics.throwNpe();
                }

                // Returns sendReq's own boolean, which reports only whether the request was handed
                // off; the outcome arrives later in onResp.
                return wxApi.sendReq(req);
            }
        } catch (JSONException e) {
            // A malformed credential is printed and reported as false rather than thrown to the
            // caller.
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public void onReq(@NotNull BaseReq req) {
        Intrinsics.checkParameterIsNotNull(req, "req");
    }

    @Override
    public void onResp(@NotNull BaseResp resp) {
        Intrinsics.checkParameterIsNotNull(resp, "resp");
        // Only errCode and errStr are logged; the result is not passed on to any caller or
        // callback.
        PingppLog.d("onResp, resp.errCode: " + resp.errCode + ", resp.errStr: " + resp.errStr);
    }
}
