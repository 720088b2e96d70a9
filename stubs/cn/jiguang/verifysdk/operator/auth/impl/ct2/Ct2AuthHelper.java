// Stand-in for JVerification's internal China Telecom token helper (the SDK is not served): there
// is no China Telecom network here, so a token request fails.
package cn.jiguang.verifysdk.operator.auth.impl.ct2;

import android.content.Context;

import cn.jiguang.verifysdk.operator.auth.impl.ct2.callback.TokenListener;

public class Ct2AuthHelper {
    private static final Ct2AuthHelper instance = new Ct2AuthHelper();
    private Context context;
    private String appId;
    private String appSecret;

    public static Ct2AuthHelper getInstance() {
        return instance;
    }

    public void init(Context context, String appId, String appSecret) {
        this.context = context;
        this.appId = appId;
        this.appSecret = appSecret;
    }

    public void getToken(TokenListener listener) {
        listener.onFail(-1, "no China Telecom network");
    }
}
