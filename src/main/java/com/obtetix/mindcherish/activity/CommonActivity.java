/*
 * Copies the "url" extra into "pdfPath" before calling the parent's onCreate, so the value is
 * already in place when the parent starts.
 */
package com.obtetix.mindcherish.activity;

import android.os.Bundle;

/**
 * 文件预览（网页 openDocument、pdf 链接）：extra "url" 交给 pdf.js 页面的 "pdfPath"
 */
public class CommonActivity extends PDFJSActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getIntent().putExtra("pdfPath", getIntent().getStringExtra("url"));
        super.onCreate(savedInstanceState);
    }
}
