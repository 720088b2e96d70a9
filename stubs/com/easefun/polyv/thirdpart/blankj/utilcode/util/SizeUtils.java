// Stand-in for Polyv's bundled copy of utilcode's SizeUtils (the Polyv SDK is not served): hands on
// to the served com.blankj.utilcode.util.SizeUtils.
package com.easefun.polyv.thirdpart.blankj.utilcode.util;

public class SizeUtils {
    public static int dp2px(float dpValue) {
        return com.blankj.utilcode.util.SizeUtils.dp2px(dpValue);
    }
}
