// Stand-in for the Ping++ payment SDK's log (not served): prints while debug logging is on.
package com.pingplusplus.android;

import android.util.Log;

public class PingppLog {
    public static boolean DEBUG = false;

    public static void d(String msg) {
        if (DEBUG) {
            Log.d("PING++", msg);
        }
    }
}
