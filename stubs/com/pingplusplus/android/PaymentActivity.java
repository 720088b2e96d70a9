// Stand-in for the Ping++ payment SDK's payment page (not served): no payment service is reached,
// so it closes at once with pay_result "fail", or with the result a test's own call set
// (Pingpp.setNextResult).
package com.pingplusplus.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class PaymentActivity extends Activity {
    public static final String EXTRA_CHARGE = "com.pingplusplus.android.PaymentActivity.CHARGE";

    public String payResult = "cancel";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PingppLog.d("charge: " + getIntent().getStringExtra(EXTRA_CHARGE));
        String result = Pingpp.nextResult;
        Pingpp.nextResult = null;
        // No payment channel runs, unlike Ping++'s page; the result is nextResult, or else fail.
        if (result == null) {
            finishPayment("fail", "no payment service");
        } else {
            finishPayment(result, "");
        }
    }

    public void onPayResult(String result) {
        finishPayment(result, "");
    }

    public void finishPayment(String result, String errorMsg) {
        Intent data = new Intent();
        data.putExtra("pay_result", result);
        data.putExtra("error_msg", errorMsg);
        setResult(RESULT_OK, data);
        finish();
    }
}
