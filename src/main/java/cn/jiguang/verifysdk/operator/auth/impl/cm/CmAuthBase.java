/*
 * Shared base for the CM auth classes: getInstance lazily builds one process-wide object, creating
 * the SDK handle and the concrete subclass through the registered Factory. initApp and setApp both
 * store appId and appKey, which getToken, login and preGetPhoneInfo pass to the SDK. Each call
 * hands the SDK a CmTokenCallback, and handleTokenResult, handleLoginAuth or handlePhoneInfo maps
 * its JSON result to one onAuthResult call with a status, operator, raw result code, message and
 * token. An exception while mapping still yields one callback, with status 2001, 6001 or 7001.
 */
package cn.jiguang.verifysdk.operator.auth.impl.cm;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import cn.jiguang.verifysdk.operator.auth.AuthCallback;
import cn.jiguang.verifysdk.operator.auth.BaseAuth;
import cn.jiguang.verifysdk.util.Logger;

import app.auth.callback.a_2;

import org.json.JSONObject;

public abstract class CmAuthBase extends BaseAuth {

    /**
     * Passed as the first argument of every callback and returned by getOperatorName; its text is
     * CM.
     */
    protected static final String operatorCode = CODE_CM_ALT;
    protected static Context appContext;
    /**
     * Stays null when creation fails, so each later getInstance call tries again.
     */
    protected static BaseAuth instance;
    /**
     * Must be set before the first getInstance. If it is null, factory.create throws, the
     * Throwable branch logs it, and getInstance returns null.
     */
    private static Factory factory;
    /**
     * Assigned by getInstance after the factory returns, so it is still null inside a subclass
     * constructor.
     */
    protected a_2 sdk;
    /**
     * Null until initApp or setApp runs; both write the same fields, so whichever runs later wins.
     */
    protected String appId;
    protected String appKey;

    public static void setFactory(Factory factory) {
        CmAuthBase.factory = factory;
    }

    public static BaseAuth getInstance(Context context) {
        if (instance == null) {
            synchronized (CmAuthBase.class) {
                if (instance == null) {
                    try {
                        a_2 sdk = a_2.n(context);
                        CmAuthBase authImpl = factory.create(context);
                        authImpl.sdk = sdk;
                        appContext = context.getApplicationContext();
                        instance = authImpl;
                    } catch (NoClassDefFoundError ignored) {
                        // A missing CM SDK class is logged at debug level and leaves instance
                        // null.
                        Logger.debug("CmAuthImplBase", "init Did not find cm sdk " + operatorCode);
                    } catch (Throwable throwable) {
                        Logger.verbose("CmAuthImplBase", "init cm sdk failed:", throwable);
                    }
                }
            }
        }
        return instance;
    }

    @Override
    public Object dispatch(int action, Object arg) {
        if (ACTION_SET_DEBUG == action) {
            // arg is cast to Boolean and unboxed, so a null arg throws NullPointerException. This
            // action and ACTION_CLEAR fall through to super and return null.
            a_2.z((Boolean) arg);
        } else if (ACTION_CLEAR == action) {
            sdk.j();
        } else if (ACTION_GET_SDK_VERSION == action) {
            // arg must be a Context; only its application context is passed on.
            return sdk.o(((Context) arg).getApplicationContext());
        }
        return super.dispatch(action, arg);
    }

    @Override
    public void getToken(final AuthCallback callback) {
        Logger.info("CmAuthImplBase", "getToken appId: " + appId);

        // The callback's code argument is ignored; the status comes from resultCode in the JSON.
        sdk.v(appId, appKey, new CmTokenCallback() {

            @Override
            public void onTokenResult(boolean isUiSdk, int code, JSONObject json) {
                handleTokenResult(json, callback);
            }
        });
    }

    private void handleTokenResult(JSONObject json, final AuthCallback callback) {
        try {
            boolean support = false;
            int code = json.optInt("resultCode", -1);
            String token = json.optString("token");
            String result = json.toString();
            String operator = "";
            // Only 103000 with a non-empty token gives status 2000 with operator CM. 105012 and
            // 105013 only name CT or CU as the operator and give 2001. Example:
            // {resultCode:105013} yields status 2001, operator CU, code 105013 and an empty token;
            // a missing resultCode becomes -1 with an empty operator.
            switch (code) {
                case 103000:
                    support = !TextUtils.isEmpty(token);
                    operator = CODE_CM;
                    break;
                case 105012:
                    operator = CODE_CT;
                    break;
                case 105013:
                    operator = CODE_CU;
                    break;
                default:
                    break;
            }
            String msg = json.optString("resultDesc");
            String traceId = json.optString("traceId");
            String authtype_cm = json.optString("authType");
            Bundle ext = new Bundle();
            ext.putString("cm_authtype", authtype_cm);
            // The eighth argument is always empty here and traceId fills the ninth; the extras
            // carry authType under cm_authtype.
            callback.onAuthResult(operatorCode, result, support ? 2000 : 2001, operator, code, msg, token, "", traceId, ext);
        } catch (Throwable e) {
            Logger.warn("CmAuthImplBase", "cmcc getToken e:" + e);
            String msg = e.getMessage();
            // When json is null, json.optInt throws first, so this path is taken with a null result
            // string.
            callback.onAuthResult(operatorCode, json == null ? null : json.toString(), 2001, "", -1, msg, "", "", "", null);
        }
    }

    @Override
    public void login(final AuthCallback callback) {
        Logger.info("CmAuthImplBase", "login appId: " + appId);

        sdk.s(appId, appKey, new CmTokenCallback() {
            @Override
            public void onTokenResult(boolean isUiSdk, int code, JSONObject json) {
                handleLoginAuth(json, callback);
            }
        });
    }

    protected void handleLoginAuth(JSONObject json, AuthCallback authCallback) {
        try {
            Logger.verbose("CmAuthImplBase", "cm loginAuth=" + json);

            // The null check here only guards the log text. json.optInt on the next line still
            // throws for null, and that lands in the catch.
            String result = json != null ? json.toString() : "";
            int code = json.optInt("resultCode", -1);
            String token = json.optString("token");
            boolean support = false;
            String operator = "";
            // Only 103000, 200020 and 200040 set operator CM, and only 103000 with a token counts
            // as success.
            switch (code) {
                case 103000:
                    operator = CODE_CM;
                    support = !TextUtils.isEmpty(token);
                    break;
                case 200020:
                case 200040:
                    operator = CODE_CM;
                    break;
                default:
                    break;
            }

            String msg = json.optString("resultDesc");
            // Falls back to desc when resultDesc is missing or empty.
            if (TextUtils.isEmpty(msg)) {
                msg = json.optString("desc");
            }
            String authtype_cm = json.optString("authType");
            Bundle ext = new Bundle();
            ext.putString("cm_authtype", authtype_cm);
            int status = code;
            // Statuses are checked in this order: success gives 6000, 200020 gives 6002, 200040
            // gives 6003, 103119 gives 2017, 103902 gives 6006, and anything else gives 6001.
            // Example: 103000 with an empty token is not a success and matches none of the later
            // codes, so it reports 6001 with operator CM.
            authCallback.onAuthResult(operatorCode, result, support ? 6000 : (status == 200020 ? 6002 : (status == 200040 ? 6003 : (status == 103119 ? 2017 : (status == 103902 ? 6006 : 6001)))), operator, code, msg, token, "", "", ext);
        } catch (Throwable e) {
            Logger.verbose("CmAuthImplBase", "cmcc loginAuth e:", e);
            // Unlike handleTokenResult, this method reports a null json as an empty result string.
            String result = json != null ? json.toString() : "";
            String msg = e.getMessage();
            authCallback.onAuthResult(operatorCode, result, 6001, "", -1, msg, "", "", "", null);
        }
    }

    @Override
    public void initApp(String appId, String appKey, int preLoginType, Bundle bundle) {
        // preLoginType and bundle are not kept.
        this.appId = appId;
        this.appKey = appKey;
    }

    protected void handlePhoneInfo(boolean isUiSdk, JSONObject json, AuthCallback callback) {
        try {
            Logger.verbose("CmAuthImplBase", "CM getPhoneInfo jsonObject: " + json);
            Logger.verbose("CmAuthImplBase", "CM getPhoneInfo isUiSdk: " + isUiSdk);
            String msg = "";
            String msisdn = "";
            // Stays 7001 for a null json and for any failure other than 103119.
            int status = 7001;
            String result = "";
            JSONObject jsonObject = json;
            int code = -1;
            if (jsonObject != null) {
                result = jsonObject.toString();
                boolean support = false;
                // UI-SDK results carry no phone number. Success also needs jsonObject.has("desc").
                if (isUiSdk) {
                    code = jsonObject.optInt("resultCode", -1);
                    support = (code == 103000) && jsonObject.has("desc");
                } else {
                    code = jsonObject.optInt("resultCode", -1);
                    msg = jsonObject.optString("desc");
                    msisdn = jsonObject.optString("securityphone");
                    support = code == 103000;
                }
                // Example: a non-UI result {resultCode:103119, desc:"x"} gives status 2017, and
                // msg stays x. Any other failing code replaces msg with the fixed failure text.
                if (support) {
                    status = 7000;
                } else if (code == 103119) {
                    status = 2017;
                } else {
                    msg = "getPhoneInfo result failed";
                }

            } else {
                Logger.error("CmAuthImplBase", "CM getPhoneInfo result error, result is null");
            }
            // msisdn is read only on the non-UI branch, and it is read there even when the result
            // fails.
            callback.onAuthResult(operatorCode, result, status, "", code, msg, "", msisdn, "", null);
        } catch (Throwable e) {
            Logger.verbose("CmAuthImplBase", "CM getPhoneInfo result error." + e.getMessage(), e);
            String msg = e.getMessage();
            callback.onAuthResult(operatorCode, json != null ? json.toString() : "", 7001, "", -1, msg, "", "", "", null);
        }
    }

    @Override
    public boolean isPreLoginSupported() {
        return true;
    }

    @Override
    public String getOperatorName() {
        return operatorCode;
    }

    @Override
    public void setApp(String appId, String appKey, int loginAuthType, Bundle bundle) {
        // loginAuthType and bundle are ignored; this writes the same fields as initApp.
        this.appId = appId;
        this.appKey = appKey;
    }

    /**
     * Lets a subclass choose the concrete class that getInstance creates; getInstance passes its
     * own context through.
     */
    public interface Factory {
        CmAuthBase create(Context context);
    }
}
