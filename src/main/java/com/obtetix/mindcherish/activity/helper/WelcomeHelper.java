/*
 * Runs the exit from the splash screen. A tap on an ad goes through dealWithOnclickEvent, which
 * stops the countdown and then calls start. That call passes either the ad URL as an extra or
 * nothing, in which case the URL goes to UrlUtils.parseUrl after start returns. start restores the
 * saved login, opens MainActivity unless it is already the current activity, and finishes the
 * calling activity. setWebView is separate: it sets up a WebView's zoom, caching, storage,
 * JavaScript and user agent.
 */
package com.obtetix.mindcherish.activity.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.CountDownTimer;
import android.util.Log;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;

import com.pingplusplus.android.Pingpp;
import com.obtetix.mindcherish.MindApplication;
import com.obtetix.mindcherish.activity.WelcomeActivity;
import com.obtetix.mindcherish.app.AppManager;
import com.obtetix.mindcherish.bean.ADSplashBean;
import com.obtetix.mindcherish.constant.Url;
import com.obtetix.mindcherish.ui.MainActivity;
import com.obtetix.mindcherish.util.Installation;
import com.obtetix.mindcherish.util.SpUtils;
import com.obtetix.mindcherish.util.StringUtil;
import com.obtetix.mindcherish.util.URL.UrlUtils;

import java.util.ArrayList;

public class WelcomeHelper {

    /**
     * Returns without touching the timer when the list is null or empty or the chosen row has no
     * usable URL, so the countdown keeps running. index is not range-checked and must be a valid
     * position in adRows.
     */
    public static void dealWithOnclickEvent(Activity context, ArrayList<ADSplashBean.DataBean.RowsBean> adRows, int index, CountDownTimer mCountDownTimer) {
        if (adRows == null) {
            return;
        }
        if (adRows.size() <= 0) {
            return;
        }

        String url = adRows.get(index).getUrl(); //动态获取广告的 url （链接）
        if (url == null || url.trim().isEmpty()) {
            return;
        }
        // The countdown is stopped only once a usable URL is known, before any navigation starts.
        mCountDownTimer.cancel();
        // Example: a string matching PATTERN_URL without the checked domain opens MainActivity
        // with "adv_url" set. A matching string that contains it, or any non-matching string,
        // opens MainActivity plainly and then goes to UrlUtils.parseUrl.
        if (UrlUtils.PATTERN_URL.matcher(url).matches()) {
            if (!url.contains("mindcherish.com")) {
                WelcomeHelper.start(context, url, null);
            } else {
                // start runs before parseUrl, so MainActivity is launched and the caller finished
                // before the URL is handled.
                WelcomeHelper.start(context, null, null);
                UrlUtils.parseUrl(context, url);
            }

        } else {
            WelcomeHelper.start(context, null, null);
            UrlUtils.parseUrl(context, url);
        }
    }

    /**
     * 处理打开的网页
     *
     * @param webView
     */
    public static void setWebView(Context context, WebView webView) {
        //设置WebView属性，能够执行Javascript脚本
        WebSettings webSettings = webView.getSettings();
        // A fixed 16 default font size with every zoom control off keeps pages at one scale.
        webSettings.setDefaultFontSize(16);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDisplayZoomControls(false);

        //解决H5图片等加载不出的问题
        if (Build.VERSION.SDK_INT >= 21) {
            // Compatibility mode lets some insecure sub-resources load inside HTTPS pages; the
            // setting exists only from API 21, hence the version check.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        webSettings.setJavaScriptEnabled(true);
        // LOAD_CACHE_ELSE_NETWORK serves cached resources even when expired and goes to the
        // network only when nothing is cached, so pages can show stale content.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setDatabaseEnabled(true);
        context.getDir("database", 0).getPath();
        // getDir prefixes "app_" and creates the folder if missing (mode 0 is private), giving a
        // path ending in app_cache/cache.
        String cachePath = context.getDir("cache", 0).getPath() + "/cache";
        Log.i("cachePath", cachePath);
        webSettings.setAppCachePath(cachePath);
        webSettings.setAllowFileAccess(true);
        //启用或禁用添加App缓存
        webSettings.setAppCacheEnabled(true);
        // 8 * 1024 * 1024 = 8,388,608 bytes.
        webSettings.setAppCacheMaxSize(8 * 1024 * 1024);

        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onReachedMaxAppCacheSize(long spaceNeeded,
                                                 long totalUsedQuota,
                                                 WebStorage.QuotaUpdater quotaUpdater) {
                // Each time the quota is reached it is raised to twice the space requested; for
                // example, 3 MB needed gives a 6 MB quota.
                quotaUpdater.updateQuota(spaceNeeded * 2);
            }
        });

        //开启调试日志
        Pingpp.enableDebugLog(true);
        String uuid = Installation.id(context);

        String userAgent = webSettings.getUserAgentString();
        String channel = StringUtil.getChannel();
        // The resulting agent is the default string, then Url.userAgentString, then ";
        // APP_UUID/<id>; APP_CHANNEL/<channel>;", which every request from this WebView carries.
        webSettings.setUserAgentString(userAgent + Url.userAgentString + "; APP_UUID/" + uuid + "; APP_CHANNEL/" + channel + ";");
    }

    public static void start(Activity mActivity, String adv_url, Uri uri) {
        try {
            // Defaults are 0, "" and 0L; the casts assume these keys were stored as Integer,
            // String and Long, and a mismatch is caught below.
            int userAccount = (int) SpUtils.get("LOGIN_INFO_USERACCOUNT", 0);
            String token = (String) SpUtils.get("LOGIN_INFO_USERTOCKEN", "");
            Long expire_at = (Long) SpUtils.get("LOGIN_INFO_EXPIRTTIME", Long.parseLong("0"));

            //判断是否登陆
            if (userAccount != 0 && !token.isEmpty() && expire_at != 0 && expire_at * 1000L > System.currentTimeMillis()) {//判断登录信息正确性
                // Login is restored only when account is nonzero, token non-empty and the expiry,
                // stored in seconds and scaled by 1000 to compare with milliseconds, is still
                // ahead. For example, 1,000 becomes 1,000,000 ms.
                MindApplication.getInstance().login();
            }

            Activity activity = com.obtetix.mindcherish.app.AppManager.getAppManager().currentActivity();
            // When MainActivity is already on top nothing is launched and the caller is not
            // finished in this block.
            if (activity instanceof MainActivity) {

            } else {
                Intent intent = new Intent();
                // adv_url takes precedence over uri; with neither, the intent carries no action or
                // data.
                if (adv_url != null && !adv_url.isEmpty()) {
                    intent.putExtra("adv_url", adv_url);
                    intent.setAction("android.intent.action.VIEW");
                } else if (uri != null) {
                    intent.setAction("android.intent.action.VIEW");
                    // FLAG_ACTIVITY_NEW_TASK is added only on the uri branch.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setData(uri);
                }
                ForwardUtils.toSkipActivity(mActivity, MainActivity.class, intent, false, -1);
                mActivity.finish();
            }

        } catch (Exception e) {
            // Any exception is only printed and execution continues to the check below.
            e.printStackTrace();
        }

        // Checked after the try block so the caller is also finished when the launch was skipped
        // or threw, provided the welcome screen is still the current activity.
        Activity activity = com.obtetix.mindcherish.app.AppManager.getAppManager().currentActivity();
        if (activity instanceof WelcomeActivity) {
            mActivity.finish();
        }
    }
}
