// Stand-in for Polyv's bundled copy of utilcode's AppUtils (the Polyv SDK is not served): hands on
// to the served com.blankj.utilcode.util.AppUtils.
package com.easefun.polyv.thirdpart.blankj.utilcode.util;

public class AppUtils {
    public static String getAppVersionName() {
        return com.blankj.utilcode.util.AppUtils.getAppVersionName();
    }
}
