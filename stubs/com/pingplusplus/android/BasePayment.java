// Stand-in for the Ping++ payment SDK's BasePayment (not served): a web payment channel run in the
// PaymentActivity's web view. Nothing in the app starts one; the stand-in PaymentActivity answers
// unpaid at once.
package com.pingplusplus.android;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BasePayment {
    protected PaymentActivity activity;
    protected JSONObject charge;
    protected WebView webView;
    protected View progressBar;
    protected String payUrl;
    protected boolean isPaying;
    protected boolean paymentDone;
    protected boolean payResultPending = true;

    public BasePayment(Activity activity, JSONObject charge) {
        this.activity = (PaymentActivity) activity;
        this.charge = charge;
        this.webView = new WebViewEx(activity);
        this.progressBar = new ProgressBar(activity);
    }

    public abstract void startPayment(JSONObject charge) throws JSONException;

    public abstract void setupWebView();

    protected void loadUrl(String url, byte[] postData) {
        isPaying = true;
        if (postData == null) {
            webView.loadUrl(url);
        } else {
            webView.postUrl(url, postData);
        }
    }

    protected void redirectTo(String url) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
