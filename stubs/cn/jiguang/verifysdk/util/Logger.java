// Stand-in for JVerification's internal Logger (the SDK is not served): prints through
// android.util.Log.
package cn.jiguang.verifysdk.util;

import android.util.Log;

public class Logger {
    public static void trace(String tag, String msg) {
        Log.v(tag, msg);
    }

    public static void trace(String tag, String msg, Throwable t) {
        Log.v(tag, msg, t);
    }

    public static void verbose(String tag, String msg) {
        Log.v(tag, msg);
    }

    public static void verbose(String tag, String msg, Throwable t) {
        Log.v(tag, msg, t);
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }
}
