/*
 * CT2 operator auth, kept as one process-wide instance that holds the operator SDK handle and a
 * Ct2AuthHelper. initApp stores the pre-login credentials and setApp stores the login credentials,
 * both in static fields. getToken goes through the helper with appId and appSecret, while
 * preGetPhoneInfo goes through the SDK with preAppId and preAppKey. A pre-login response caches
 * accessCode, operatorType and gwAuth on the instance, and login consumes that cache once without
 * calling out, so login succeeds only after a pre-login. getToken and pre-login succeed only with
 * result code 0, operator type CT and a non-empty token or access code.
 */
package cn.jiguang.verifysdk.operator.auth.impl.ct2;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import cn.com.chinatelecom.account.api.c_2;
import cn.com.chinatelecom.account.api.d_2;
import cn.com.chinatelecom.account.api.e_2;
import cn.com.chinatelecom.account.api.f_2;
import cn.jiguang.verifysdk.operator.auth.AuthCallback;
import cn.jiguang.verifysdk.operator.auth.BaseAuth;
import cn.jiguang.verifysdk.operator.auth.impl.ct2.callback.TokenListener;
import cn.jiguang.verifysdk.util.Logger;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class Ct2Auth extends BaseAuth {
    /**
     * Shared by getToken and preGetPhoneInfo; any of these result codes gives status 2017.
     */
    public static final List<Integer> RETRY_CODES = new ArrayList<Integer>() {
        {
            add(-6);
            add(-20005);
            add(-20006);
        }
    };
    protected static final String operatorCode = CODE_CT2;
    protected static Context appContext;
    /**
     * Static, so every instance shares them; setApp sets them and getToken reads them.
     */
    public static String appId;
    public static String appSecret;
    /**
     * Set by initApp and read by preGetPhoneInfo.
     */
    public static String preAppId;
    public static String preAppKey;
    private static BaseAuth instance;
    public Ct2AuthHelper authHelper;
    private c_2 ctSdk;
    protected int loginType;
    /**
     * accessCode, operatorType and gwAuth hold the latest pre-login data until login reads and
     * clears them.
     */
    private String accessCode;
    protected int preLoginType;
    private String operatorType;
    private String gwAuth;

    /**
     * Returns null when the SDK classes are missing or creation throws, and tries again on the
     * next call while instance is null.
     */
    public static BaseAuth create(Context context) {
        if (instance == null) {
            synchronized (Ct2Auth.class) {
                if (instance == null) {
                    try {
                        c_2 sdk = c_2.b();
                        Ct2AuthHelper authHelper = Ct2AuthHelper.getInstance();
                        Ct2Auth authImpl = new Ct2Auth();
                        authImpl.authHelper = authHelper;
                        authImpl.ctSdk = sdk;
                        appContext = context.getApplicationContext();
                        instance = authImpl;
                    } catch (NoClassDefFoundError ignored) {
                        Logger.debug("Ct2AuthImpl", "init Did not find ct sdk " + operatorCode);
                    } catch (Throwable throwable) {
                        Logger.verbose("Ct2AuthImpl", "init ct sdk failed:", throwable);
                    }
                }
            }
        }
        return instance;
    }

    @Override
    public void getToken(final AuthCallback callback) {
        Logger.debug("Ct2AuthImpl", "getToken appId: " + appId);
        // Re-initialises the helper on each call with the current static credentials, which stay
        // null until setApp runs.
        authHelper.init(appContext, appId, appSecret);
        authHelper.getToken(new TokenListener() {
            @Override
            public void onResult(int code, String token, String msg, String operatorType) {
                Logger.debug("Ct2AuthImpl", "ct getToken code=" + code + " token=" + token + " message=" + msg + " operator=" + operatorType);
                boolean support = false;
                // Example: code 0 with operatorType CU is not a success, is neither a retry code
                // nor 30901, and so reports 2001.
                if (code == 0 && BaseAuth.CODE_CT.equals(operatorType) && !TextUtils.isEmpty(token)) {
                    support = true;
                }
                int status;
                if (support) {
                    status = 2000;
                } else if (RETRY_CODES.contains(code)) {
                    status = 2017;
                } else if (code == 30901) {
                    status = 6006;
                } else {
                    status = 2001;
                }
                callback.onAuthResult(operatorCode, "", status, operatorType, code, msg, token, "", "", null);
            }

            @Override
            public void onFail(int code, String msg) {
                Logger.debug("Ct2AuthImpl", "onFail code:" + code + ",msg:" + msg);
                // Every failure from the helper reports 2001 with an empty token and an empty
                // operator.
                callback.onAuthResult(operatorCode, "", 2001, "", code, msg, "", "", "", null);
            }
        });
    }

    @Override
    public void initApp(String appId, String appKey, int preLoginType, Bundle bundle) {
        Ct2Auth.preAppId = appId;
        Ct2Auth.preAppKey = appKey;
        this.preLoginType = preLoginType;
    }

    @Override
    public String getOperatorName() {
        return operatorCode;
    }

    @Override
    public void preGetPhoneInfo(final AuthCallback callback) {
        Logger.debug("Ct2AuthImpl", "preGetPhoneInfo appId: " + appId);

        // The anonymous listener forwards the SDK's debug, info and warn messages to Logger.
        ctSdk.f(appContext, preAppId, preAppKey, new f_2() {
            @Override
            public void debug(String tag, String msg) {
                Logger.debug(tag, msg);
            }

            @Override
            public void info(String tag, String msg) {
                Logger.info(tag, msg);
            }

            @Override
            public void warn(String tag, String msg, Throwable throwable) {
                Logger.warn(tag, msg + " throwable = " + throwable.getMessage());
            }
        });
        d_2 params = new d_2(10 * 1000, 10 * 1000, 20 * 1000);
        e_2 listener = new e_2() {

            @Override
            public void onResult(String result) {
                try {

                    Logger.debug("Ct2AuthImpl", "onResult:" + result);
                    // Text that does not parse throws into the catch, which reports 7001 with the
                    // raw text.
                    JSONObject object = new JSONObject(result);
                    // A missing result field reads as 0, so success then depends on operatorType
                    // and accessCode alone.
                    int code = object.optInt("result");
                    String msg = object.optString("msg");
                    JSONObject ctPhoneLoginInfo = object.optJSONObject("data");
                    String accessCode = null;
                    String msisdn = null;
                    String operatorType = null;
                    long yunAuth_deadline;

                    if (ctPhoneLoginInfo != null) {
                        accessCode = ctPhoneLoginInfo.optString("accessCode");
                        // The cache is written whenever data is present, even for a response later
                        // judged a failure; login checks only that accessCode and gwAuth are
                        // non-empty.
                        Ct2Auth.this.accessCode = accessCode;
                        msisdn = ctPhoneLoginInfo.optString("number");
                        operatorType = ctPhoneLoginInfo.optString("operatorType");
                        Ct2Auth.this.operatorType = operatorType;
                        String gwAuth = ctPhoneLoginInfo.optString("gwAuth");
                        Ct2Auth.this.gwAuth = gwAuth;
                        // Read only for the log line.
                        yunAuth_deadline = ctPhoneLoginInfo.optInt("expiredTime");
                        Logger.info("Ct2AuthImpl", "[parseLoginAccessCodeFromCt] ct prelogin expire time = " + yunAuth_deadline);
                    }


                    int status;
                    boolean support = false;
                    if (code == 0 && BaseAuth.CODE_CT.equals(operatorType) && !TextUtils.isEmpty(accessCode)) {
                        support = true;
                    }

                    if (support) {
                        status = 7000;
                    } else if (RETRY_CODES.contains(code)) {
                        status = 2017;
                    } else if (code == 30901) {
                        status = 6006;
                    } else {
                        status = 7001;
                    }

                    Bundle ext = new Bundle();
                    // gwAuth here is the cached field, because the local of that name exists only
                    // inside the if block. Without data, it carries a value from an earlier
                    // response.
                    ext.putString("ct2_gwAuth", gwAuth);

                    callback.onAuthResult(operatorCode, result, status, operatorType, code, msg, accessCode, msisdn, null, ext);
                } catch (Throwable throwable) {
                    Logger.warn("Ct2AuthImpl", "ct prelogin e: " + throwable);
                    String msg = throwable.getMessage();
                    callback.onAuthResult(operatorCode, result, 7001, "", -1, msg, "", "", "", null);
                }
            }
        };
        ctSdk.l(params, listener);
    }

    @Override
    public void setApp(String appId, String appKey, int loginAuthType, Bundle bundle) {
        Ct2Auth.appId = appId;
        Ct2Auth.appSecret = appKey;
        this.loginType = loginAuthType;
    }

    @Override
    public void login(final AuthCallback callback) {
        // The cached pre-login result is used only once
        String accessCode = this.accessCode;
        String gwAuth = this.gwAuth;
        String operatorType = this.operatorType;

        // Cleared before the check, so a second login without a new pre-login reports 6006.
        // Example: after a pre-login caches accessCode a and gwAuth g, the first login gives 6000
        // with access code a, and the next gives 6006.
        this.accessCode = null;
        this.gwAuth = null;
        this.operatorType = null;

        Logger.debug("Ct2AuthImpl", "login appId: " + appId);

        int status;
        Bundle ext = null;
        if (!TextUtils.isEmpty(accessCode) && !TextUtils.isEmpty(gwAuth)) {
            status = 6000;
            ext = new Bundle();
            ext.putString("ct2_gwAuth", gwAuth);
        } else {
            status = 6006;
            Logger.warn("Ct2AuthImpl", "ct login e . prelogin result invalid . ");
        }

        // The raw result code is always 0 here, and operatorType is null when no pre-login data
        // was cached.
        callback.onAuthResult(operatorCode, "", status, operatorType, 0, "", accessCode, "", "", ext);

    }

}
