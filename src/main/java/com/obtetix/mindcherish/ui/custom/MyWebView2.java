/*
 * Plain WebView subclass with code and XML constructors, adding no behavior of its own.
 */
package com.obtetix.mindcherish.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * 直播、网页页面的 WebView
 */
public class MyWebView2 extends WebView {

    public MyWebView2(Context context) {
        super(context);
    }

    public MyWebView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
