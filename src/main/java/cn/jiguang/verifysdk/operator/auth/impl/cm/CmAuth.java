/*
 * Concrete CM auth class built on CmAuthBase's shared singleton. create registers a factory that
 * produces this class and then fetches the singleton. Pre-login feeds the SDK result into
 * handlePhoneInfo, login runs one extra SDK step before the base login, and dispatch adds three
 * actions ahead of the base ones.
 */
package cn.jiguang.verifysdk.operator.auth.impl.cm;

import android.content.Context;

import cn.jiguang.verifysdk.operator.auth.AuthCallback;
import cn.jiguang.verifysdk.operator.auth.BaseAuth;
import cn.jiguang.verifysdk.util.ActivityUtils;
import cn.jiguang.verifysdk.util.Logger;

import com.cmic.sso.sdk.activity.LoginAuthActivity;

import org.json.JSONObject;

public class CmAuth extends CmAuthBase {

    public static BaseAuth create(Context context) {
        // The factory is replaced on each call but is used only while no instance exists, so a
        // null result means that SDK creation failed.
        CmAuthBase.setFactory(new CmAuthBase.Factory() {
            @Override
            public CmAuthBase create(Context context) {
                return new CmAuth();
            }
        });
        return CmAuthBase.getInstance(context);
    }

    @Override
    public Object dispatch(int action, Object arg) {
        if (ACTION_LOGIN_CHECK == action) {
            // Falls through to super.dispatch, where no other branch matches, so this action
            // returns null.
            sdk.x();
        } else if (ACTION_HAS_ACTIVITY == action) {
            // arg must be a Context; any other type throws ClassCastException.
            return this.hasLoginActivity((Context) arg);
        } else if (ACTION_IS_LOGIN_ACTIVITY == action) {
            return arg instanceof LoginAuthActivity;
        }
        return super.dispatch(action, arg);
    }

    @Override
    public void preGetPhoneInfo(final AuthCallback callback) {
        Logger.trace("CmAuthImpl", "preGetPhoneInfo appId: " + appId);

        // CmTokenCallback always passes isUiSdk as true, so handlePhoneInfo takes its UI branch
        // and reports no phone number.
        sdk.q(appId, appKey, new CmTokenCallback() {
            @Override
            public void onTokenResult(boolean isUiSdk, int code, JSONObject json) {
                handlePhoneInfo(isUiSdk, json, callback);
            }
        });
    }

    public boolean hasLoginActivity(Context context) {

        // A failed lookup gives false, and so does any Throwable thrown during the lookup.
        try {
            if (!ActivityUtils.resolves(context, LoginAuthActivity.class)) {
                Logger.error("CmAuthImpl", "AndroidManifest.xml missing required activity: " + LoginAuthActivity.class.getCanonicalName());
                return false;
            }
        } catch (Throwable e) {
            Logger.trace("CmAuthImpl", "hasActivityResolves", e);
            return false;
        }
        return true;
    }

    @Override
    public void login(AuthCallback callback) {
        Logger.trace("CmAuthImpl", "login appId: " + appId);

        sdk.y(new d.b.a.a.b_2.a_2().h0());
        super.login(callback);
    }

}
