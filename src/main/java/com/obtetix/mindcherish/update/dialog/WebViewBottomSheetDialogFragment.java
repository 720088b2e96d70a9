/*
 * Bottom sheet that shows a list of twenty sample text rows together with a web page. getLayoutRes
 * supplies dialog_bottom_sheet. initData finds the RecyclerView and WebView in mRootView, fills
 * the list through ListAdapter with generated strings, configures the WebView through
 * WebViewHelper and loads a fixed page address.
 */
package com.obtetix.mindcherish.update.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;

import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.activity.webview.WebViewHelper;

import java.util.ArrayList;
import java.util.List;

public class WebViewBottomSheetDialogFragment extends BaseBottomSheetDialogFragment {

    @Override
    protected void initData(Bundle savedInstanceState) {
        RecyclerView recyclerView=mRootView.findViewById(R.id.recyclerview);
        //设置布局管理器
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(new ListAdapter(getData()));

        WebView webView = mRootView.findViewById(R.id.webView);
        // The cast requires the fragment's context to be an Activity; any other context throws
        // ClassCastException.
        WebViewHelper.initWebSetting(webView, getContext(), ((Activity)getContext()), false);
                String url = "https://feeds-drcn.cloud.huawei.com.cn/landingpage/latest?docid=105104125307691398081017&to_app=hwbrowser&dy_scenario=today1&tn=4c6edd95234652e427333187217f4de0a9a1607620fff8a7d004f90a7f2e5b1b&share_to=link&channel=HW_TRENDING&ctype=news&appid=hwbrowser&cpid=666&r=CN";
        webView.loadUrl(url);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_bottom_sheet;
    }

    private List<String> getData() {
        List<String> data = new ArrayList<>();
        for (int i = 0; i < 20; i++) {
            // Produces "this is item in 0" through "this is item in 19".
            data.add("this is item in " + i);
        }
        return data;
    }
}
