// Stand-in for Polyv's PolyvCommonLog (the Polyv SDK is not served): the SDK's log switch.
package com.easefun.polyv.foundationsdk.log;

public class PolyvCommonLog {
    private static boolean debug;

    public static void setDebug(boolean enable) {
        debug = enable;
    }
}
