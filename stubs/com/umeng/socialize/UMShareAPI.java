// Stand-in for Umeng share's UMShareAPI (the share SDK is not served): third-party sign-in. No
// platform client is reached here, so sign-in reports an error unless a test's own call has handed
// in the user data (setAuthResult).
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.ContextUtil;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class UMShareAPI {
    private static UMShareAPI instance;
    private static Map<String, String> authResult;
    private final Set<SHARE_MEDIA> authorized = EnumSet.noneOf(SHARE_MEDIA.class);
    private String appKey;

    private UMShareAPI(Context context) {
        ContextUtil.setContext(context);
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI(context);
        }
        return instance;
    }

    /**
     * Called by the served UMConfigure.init through reflection.
     */
    public static void init(Context context, String appKey) {
        get(context).appKey = appKey;
    }

    /**
     * A test's own call: the user data (openid, uid, accessToken, name, iconurl) that sign-in hands
     * back from now on; null for none, the default.
     */
    public static void setAuthResult(Map<String, String> data) {
        authResult = data;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        try {
            activity.getPackageManager().getPackageInfo(platform.getPackageName(), 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public boolean isAuthorize(Activity activity, SHARE_MEDIA platform) {
        return authorized.contains(platform);
    }

    public void doOauthVerify(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        signIn(platform, UMAuthListener.ACTION_AUTHORIZE, listener);
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        signIn(platform, UMAuthListener.ACTION_GET_PROFILE, listener);
    }

    public void deleteOauth(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        authorized.remove(platform);
        listener.onStart(platform);
        listener.onComplete(platform, UMAuthListener.ACTION_DELETE, new HashMap<String, String>());
    }

    private void signIn(SHARE_MEDIA platform, int action, UMAuthListener listener) {
        listener.onStart(platform);
        if (authResult == null) {
            listener.onError(platform, action, new Throwable("sign-in unavailable: " + platform + " client not installed"));
            return;
        }
        authorized.add(platform);
        listener.onComplete(platform, action, new HashMap<>(authResult));
    }
}
