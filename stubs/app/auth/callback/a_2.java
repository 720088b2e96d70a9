// Stand-in for the China Mobile quick-login SDK's helper, under the short name the given code uses
// (the SDK is not served). There is no China Mobile network here, so phone info, token and sign-in
// requests answer 200027 (no mobile data network), never 103000.
package app.auth.callback;

import android.content.Context;

import d.b.a.a.b_2;

import org.json.JSONException;
import org.json.JSONObject;

public class a_2 {
    private static a_2 instance;
    private static boolean debug;
    private b_2 themeConfig;

    private a_2() {
    }

    public static synchronized a_2 n(Context context) {
        if (instance == null) {
            instance = new a_2();
        }
        return instance;
    }

    public static void z(boolean enable) {
        debug = enable;
    }

    // clears the cached prelogin result
    public void j() {
    }

    // the SDK version
    public Object o(Context context) {
        return "";
    }

    // phone info (prelogin)
    public void q(String appId, String appKey, e_2 listener) {
        noNetwork(listener);
    }

    // token
    public void v(String appId, String appKey, e_2 listener) {
        noNetwork(listener);
    }

    // sign-in through the SDK's page
    public void s(String appId, String appKey, e_2 listener) {
        noNetwork(listener);
    }

    // closes the SDK's page; none is shown
    public void x() {
    }

    // the look of the SDK's page
    public void y(b_2 config) {
        themeConfig = config;
    }

    private void noNetwork(e_2 listener) {
        JSONObject json = new JSONObject();
        try {
            json.put("resultCode", 200027);
            json.put("resultDesc", "no mobile data network");
            json.put("desc", "no mobile data network");
        } catch (JSONException ignore) {
        }
        listener.onGetTokenComplete(200027, json);
    }
}
