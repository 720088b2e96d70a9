// Stand-in for the China Telecom account SDK's entry point, under the short name the given code
// uses (the SDK is not served). There is no China Telecom network here, so prelogin answers a
// failure without data.
package cn.com.chinatelecom.account.api;

import android.content.Context;

public class c_2 {
    private static final c_2 instance = new c_2();
    private Context context;
    private String appId;
    private String appSecret;
    private f_2 logger;

    // getInstance
    public static c_2 b() {
        return instance;
    }

    // init
    public void f(Context context, String appId, String appSecret, f_2 logger) {
        this.context = context;
        this.appId = appId;
        this.appSecret = appSecret;
        this.logger = logger;
    }

    // prelogin
    public void l(d_2 settings, e_2 listener) {
        // The settings' timeouts are ignored, and the listener is called at once on the caller's
        // thread.
        if (logger != null) {
            logger.info("CtAuth", "prelogin: no China Telecom network");
        }
        listener.onResult("{\"result\":-1,\"msg\":\"no China Telecom network\"}");
    }
}
