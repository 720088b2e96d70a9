// Stand-in for JPush's JPushInterface (not served): no push server registers this device, so there
// is no registration id; the other calls only keep their values.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    private static boolean debugMode;
    private static Context context;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context c) {
        context = c.getApplicationContext();
    }

    public static String getRegistrationID(Context c) {
        return "";
    }

    /**
     * Ignores all its arguments, whereas JPush binds the alias to this device on its push server.
     */
    public static void setAlias(Context c, int sequence, String alias) {
    }

    public static void reportNotificationOpened(Context c, String msgId, byte whichPushSDK) {
    }
}
