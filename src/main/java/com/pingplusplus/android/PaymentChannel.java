/*
 * Contract for a payment channel: it is attached to a PaymentActivity, starts a payment from JSON
 * parameters and receives the returned Intent in handleResult.
 */
package com.pingplusplus.android;

import android.content.Intent;

import org.json.JSONObject;

import org.jetbrains.annotations.Nullable;

public interface PaymentChannel {
    void attachActivity(@Nullable PaymentActivity activity);

    int getRequestCode();

    void startPayment(@Nullable JSONObject params);

    void handleResult(@Nullable Intent intent);

    boolean isReady();
}
