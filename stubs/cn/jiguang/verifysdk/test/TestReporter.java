// Stand-in for JVerification's internal TestReporter (the SDK is not served): logs a test-point
// value.
package cn.jiguang.verifysdk.test;

import cn.jiguang.verifysdk.util.Logger;

public class TestReporter {
    public static void report(int point, String desc, int value) {
        Logger.debug("TestReporter", point + " " + desc + ": " + value);
    }
}
