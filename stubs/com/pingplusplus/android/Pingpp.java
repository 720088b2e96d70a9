// Stand-in for the Ping++ payment SDK's entry point (not served), a billing stand-in: a payment
// opens the stand-in PaymentActivity, which answers unpaid ("fail"); only a test's own call
// (setNextResult) may set another result.
package com.pingplusplus.android;

import android.app.Activity;
import android.content.Intent;

public class Pingpp {
    public static final int REQUEST_CODE_PAYMENT = 241;

    static String nextResult;

    public static void enableDebugLog(boolean enable) {
        PingppLog.DEBUG = enable;
    }

    /**
     * The result comes back in the activity's onActivityResult for REQUEST_CODE_PAYMENT, under
     * "pay_result".
     */
    public static void createPayment(Activity activity, String charge) {
        Intent intent = new Intent(activity, PaymentActivity.class);
        intent.putExtra(PaymentActivity.EXTRA_CHARGE, charge);
        activity.startActivityForResult(intent, REQUEST_CODE_PAYMENT);
    }

    /**
     * A test's own call: the pay_result the next payment answers ("success", "cancel", "invalid",
     * ...); null for the default, "fail".
     */
    public static void setNextResult(String result) {
        nextResult = result;
    }
}
