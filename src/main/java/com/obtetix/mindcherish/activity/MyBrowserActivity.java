/*
 * Shows an outside web page in a plain WebView under a back-arrow toolbar. startMyBrowser passes
 * the address as the "url" extra, and onCreate loads it once with JavaScript and DOM storage on
 * and no bridge object added.
 */
package com.obtetix.mindcherish.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.AndroidRuntimeException;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.base.NormalActivity;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 站外链接浏览：普通网页，不挂 JS 桥
 */
@ContentView(R.layout.activity_my_browser)
public class MyBrowserActivity extends NormalActivity {
    @ViewInject(R.id.browser_webview)
    private WebView webView;
    @ViewInject(R.id.tool_bar_browser)
    private Toolbar toolbar;

    /**
     * Starting from a non-Activity context without FLAG_ACTIVITY_NEW_TASK throws
     * AndroidRuntimeException, so the retry covers callers such as an application context.
     */
    public static void startMyBrowser(Context context, String url) {
        Intent intent = new Intent(context, MyBrowserActivity.class);
        intent.putExtra("url", url);
        try {
            context.startActivity(intent);
        } catch (AndroidRuntimeException e) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @ViewInject fields; webView and toolbar stay null until this runs.
        x.view().inject(this);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_black_left);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // A default WebViewClient keeps clicked links loading in this WebView.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    protected void onDestroy() {
        webView.destroy();
        super.onDestroy();
    }
}
