// Stand-in for the Ping++ payment SDK's WebViewEx (not served): the web view of web payments and the
// base client that the web payment channels extend.
package com.pingplusplus.android;

import android.content.Context;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class WebViewEx extends WebView {

    public WebViewEx(Context context) {
        super(context);
    }

    public static class BaseWebClient extends WebViewClient {
    }
}
