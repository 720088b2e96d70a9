/*
 * Defines the contract each operator auth class fulfils: credentials arrive through initApp and
 * setApp, and preGetPhoneInfo, getToken and login report their results through an AuthCallback.
 * The string codes name operators, and the ACTION_* integers select extra work through dispatch.
 */
package cn.jiguang.verifysdk.operator.auth;

import android.os.Bundle;

public abstract class BaseAuth {
    public static String CODE_CU = "CU";
    public static String CODE_CT = "CT";
    public static String CODE_CM = "CM";
    public static String CODE_CU2 = "CU2";
    /**
     * Initialised to the same text as CODE_CU, just as CODE_CM_ALT is initialised to the same text
     * as CODE_CM.
     */
    public static String CODE_CU_ALT = "CU";
    public static String CODE_CT2 = "CT2";
    public static String CODE_CT3 = "CT3";
    public static String CODE_CM_ALT = "CM";

    public static int ACTION_SET_DEBUG = 1;
    public static int ACTION_CLEAR = 2;
    public static int ACTION_GET_SDK_VERSION = 3;
    public static int ACTION_LOGIN_CHECK = 4;
    public static int ACTION_HAS_ACTIVITY = 5;
    public static int ACTION_IS_LOGIN_ACTIVITY = 6;

    public abstract String getOperatorName();

    public abstract void initApp(String appId, String appKey, int preLoginType, Bundle bundle);

    public abstract void setApp(String appId, String appKey, int loginAuthType, Bundle bundle);

    public abstract void preGetPhoneInfo(AuthCallback callback);

    public abstract void getToken(AuthCallback callback);

    public abstract void login(AuthCallback callback);

    public boolean isPreLoginSupported() {
        return false;
    }

    // Operator specific actions, selected by the ACTION_* constants
    public Object dispatch(int action, Object arg) {
        // Subclass overrides end with super.dispatch, so any action that no class handles yields
        // null.
        return null;
    }
}
