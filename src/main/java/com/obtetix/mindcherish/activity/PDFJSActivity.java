/*
 * Shows a PDF inside a WebView by loading the bundled pdf.js viewer page from assets and passing
 * it the file path from the launching intent. onCreate injects the views, reads the "pdfPath"
 * extra and then calls initView. initView sets up the WebView, turns the path into Base64 and
 * builds the viewer URL. The toolbar's navigation button closes the screen through AppManager.
 */
package com.obtetix.mindcherish.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.app.AppManager;
import com.obtetix.mindcherish.base.NormalActivity;
import com.obtetix.mindcherish.util.BASE64Encoder;

import java.io.UnsupportedEncodingException;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * pdf.js使用
 */
@ContentView(R.layout.activity_js_pdf)
public class PDFJSActivity extends NormalActivity {
    @ViewInject(R.id.pdfwebview)
    private WebView pdfViewerWeb;
    @ViewInject(R.id.web_detail_progress)
    private ProgressBar progressView;
    @ViewInject(R.id.tool_bar_pdf)
    private Toolbar toolbar;
    String padName = "";
    String pdfPath = "";
    public static final int LOAD_JAVASCRIPT = 1;

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void initView() {
        // Every navigation is consumed by returning true, and only URLs inside the bundled pdfjs
        // asset folder are loaded again in this WebView, so any other link does nothing.
        pdfViewerWeb.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url != null && url.startsWith("file:///android_asset/pdfjs/")) {
                    view.loadUrl(url);
                }
                return true;
            }
        });
        WebSettings webSettings = pdfViewerWeb.getSettings();
        webSettings.setSavePassword(false);
        webSettings.setJavaScriptEnabled(true);
        // The viewer is itself a file URL, so these two settings let its scripts read other file
        // URLs such as the PDF.
        webSettings.setAllowFileAccessFromFileURLs(true);
        webSettings.setAllowUniversalAccessFromFileURLs(true);
        webSettings.setBuiltInZoomControls(true);// 显示放大缩小
        pdfViewerWeb.setWebChromeClient(new WebChromeClient());

        // An empty path skips encoding and the viewer gets an empty file parameter.
        if (!"".equals(pdfPath)) {
            String sourceString = pdfPath;//源字符串
            byte[] sourceBytes = null;//字节数组
            //转换为字节数组
            try {
                // UTF-8 is always supported on Java, so the catch does not run in practice; if it
                // did, sourceBytes would stay null and the raw path would be sent.
                sourceBytes = sourceString.getBytes("UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            // 路径以 Base64 形式传给 viewer.html
            if (sourceBytes != null) {
                BASE64Encoder encoder1 = new BASE64Encoder();
                // For example, the path "/a" is the bytes 0x2F 0x61, which encode to "L2E=".
                String str = encoder1.encode(sourceBytes);
                pdfPath = str;
            }
        }
        pdfViewerWeb.loadUrl("file:///android_asset/pdfjs/web/viewer.html?file=" + pdfPath);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.view().inject(this);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(backOnclick);
        Intent intent = getIntent();
        pdfPath = intent.getStringExtra("pdfPath");
        // Keeps the text after the last slash, so "/sdcard/doc/a.pdf" gives "a.pdf"; with no
        // slash, lastIndexOf returns -1 and the whole path is kept.
        padName = pdfPath.substring(pdfPath.lastIndexOf("/") + 1);
        initView();
        progressView.setVisibility(View.VISIBLE);
    }

    private View.OnClickListener backOnclick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            AppManager.getAppManager().finishActivity();
        }
    };
}
