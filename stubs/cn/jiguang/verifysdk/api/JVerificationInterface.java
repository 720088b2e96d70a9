// Stand-in for JVerification's JVerificationInterface (the SDK is not served): one-key sign-in
// through the phone operator. There is no operator gateway here, so verification is not available
// and token, prelogin and sign-in fail, unless a test's own call has handed in a phone token
// (setPhoneToken). No sign-in page is shown.
package cn.jiguang.verifysdk.api;

import android.content.Context;

public class JVerificationInterface {
    private static final String OPERATOR = "CM";
    private static boolean debugMode;
    private static Context context;
    private static JVerifyUIConfig portraitConfig;
    private static JVerifyUIConfig landscapeConfig;
    private static String phoneToken;

    /**
     * A test's own call: the token the operator hands back from now on; null for none, the
     * default.
     */
    public static void setPhoneToken(String token) {
        phoneToken = token;
    }

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context c, RequestCallback<String> callback) {
        context = c.getApplicationContext();
        // Always answers 8000 at once, with no request made, whatever the context or network.
        callback.onResult(8000, "init success");
    }

    public static boolean checkVerifyEnable(Context c) {
        return phoneToken != null;
    }

    /**
     * The timeout is ignored, and the listener is called at once on the caller's thread.
     */
    public static void getToken(Context c, int timeout, VerifyListener listener) {
        if (phoneToken == null) {
            listener.onResult(2016, "network type not supported", null);
        } else {
            listener.onResult(2000, phoneToken, OPERATOR);
        }
    }

    public static void preLogin(Context c, int timeout, PreLoginListener listener) {
        if (phoneToken != null) {
            listener.onResult(7000, "preLogin success");
        } else {
            listener.onResult(7001, "preLogin failed");
        }
    }

    public static void loginAuth(Context c, boolean autoFinish, VerifyListener listener, AuthPageEventListener eventListener) {
        if (phoneToken == null) {
            listener.onResult(6001, "login failed", null);
        } else {
            listener.onResult(6000, phoneToken, OPERATOR);
        }
    }

    /**
     * Does nothing, whereas JVerification drops its cached prelogin result here.
     */
    public static void clearPreLoginCache() {
    }

    public static void dismissLoginAuthActivity() {
    }

    public static void dismissLoginAuthActivity(boolean needCloseAnim, RequestCallback<String> callback) {
        callback.onResult(0, "no login page");
    }

    public static void setCustomUIWithConfig(JVerifyUIConfig portrait, JVerifyUIConfig landscape) {
        portraitConfig = portrait;
        landscapeConfig = landscape;
    }
}
