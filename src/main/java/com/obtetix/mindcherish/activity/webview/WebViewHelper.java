/*
 * Static helpers that prepare the app's WebViews and the screens around them: a list of site
 * paths, cookie writing and clearing, standard WebView settings with a cache mode chosen by
 * network state, a paged emoji picker, text escaping for JavaScript string literals, soft-keyboard
 * display and activity-stack trimming. Both cookie helpers write through the process-wide
 * CookieManager and then persist the store, using flush on API 21+ and CookieSyncManager below
 * that. initWebSetting reads and clears the app-wide MindApplication.WEBVIEW_ISFIRST_START flag,
 * and synCookies reads login state and credentials from the MindApplication instance.
 */
package com.obtetix.mindcherish.activity.webview;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.inputmethod.InputMethodManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.obtetix.mindcherish.MindApplication;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.app.AppManager;
import com.obtetix.mindcherish.constant.Url;
import com.obtetix.mindcherish.util.ClientTokenUtils;
import com.obtetix.mindcherish.util.Installation;
import com.obtetix.mindcherish.util.NetworkUtils;
import com.obtetix.mindcherish.util.StringUtil;
import com.obtetix.mindcherish.util.emoji.EmojiGridAdapter;
import com.obtetix.mindcherish.util.emoji.EmojiPageAdapter;
import com.obtetix.mindcherish.util.emoji.EmojiPageChangeListener;
import com.obtetix.mindcherish.util.emoji.EmojiUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * webview工具类
 */
public class WebViewHelper {
    public static final String EDITOR_HTML = "file:///android_asset/editor/index.html";

    /**
     * When given a non-null list, clears it and refills it with these 50 site paths in this order,
     * so repeated calls never duplicate entries; the list is changed in place and nothing is
     * returned.
     */
    public static void canLaunchList(List<String> mList) {
        if (mList != null)
            mList.clear();
        else
            mList = new ArrayList<String>();
        mList.add("/account/login");
        mList.add("/expert/classifydetail");
        mList.add("/expert/classify");
        mList.add("/user/fan");
        mList.add("/user/question");
        mList.add("/user/answer");
        mList.add("/expert/finedetail");
        mList.add("/expert/fine");
        mList.add("/user/boast");
        mList.add("/user/bad");
        mList.add("/user/geted");
        mList.add("/user/favorite");
        mList.add("/user/attention");
        mList.add("/user/expert_question");
        mList.add("/user/article");
        mList.add("/expert/recharge");
        mList.add("/expert/index");
        mList.add("/expert/list");
        mList.add("/expert/answer");
        mList.add("/circle/add");
        mList.add("/user/circle");
        mList.add("/user/activity");
        mList.add("/circle/list");
        mList.add("/activity/list");
        mList.add("/expert/question");
        mList.add("/expert/choose");
        mList.add("/organization/list");
        mList.add("/fine/list");
        mList.add("/user/course");
        mList.add("/course/index");
        mList.add("/course/list");
        mList.add("/user/live");
        mList.add("/live/list");
        mList.add("/fine/content");
        mList.add("/torch/content");
        mList.add("/user/index");
        mList.add("/user/my");
        mList.add("/expert/ask");
        mList.add("/question/ask");
        mList.add("/question/answer");
        mList.add("/question/list");
        mList.add("/question/choose");
        mList.add("/feed/attention");
        mList.add("/feed/recommend");
        mList.add("/feed/classify");
        mList.add("/message/index");
        mList.add("/message/list");
        mList.add("/news/list");
        mList.add("/wallet/recharge");
        mList.add("/article/list");


    }

    /**
     * Removes session cookies, those without an expiry, from the shared CookieManager and persists
     * the change; cookies with an expiry remain.
     */
    public static void clearCookies(Context context, String url) {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.removeSessionCookie();
        // flush writes the cookie store to disk on API 21+; older releases need a
        // CookieSyncManager created for this context before getInstance and sync can be called.
        if (Build.VERSION.SDK_INT >= 21) {
            cookieManager.flush();
        } else {
            CookieSyncManager.createInstance(context);
            CookieSyncManager.getInstance().sync();
        }
    }

    /**
     * Builds one emoji page whose adapter receives the page index i; the seven columns must match
     * the columns value in initEmojeViewPager, or the 21-per-page count used there would not fill
     * the grid evenly.
     */
    private static GridView getGridView(final int i, Activity mAct) {
        EmojiGridAdapter adapter = new EmojiGridAdapter(mAct, i);
        GridView gv = new GridView(mAct);
        gv.setVerticalScrollBarEnabled(false);
        gv.setAdapter(adapter);
        gv.setGravity(Gravity.CENTER);
        gv.setClickable(true);
        gv.setFocusable(true);
        gv.setNumColumns(7);
        return gv;
    }

    /**
     * Chooses between the two AppManager trimming calls: a position at or beyond the current stack
     * size uses finishOtherActivity2, and any smaller position is passed to finishOtherActivity3.
     * For example, with 4 activities open, position 4 or 9 takes the first branch and position 2
     * the second.
     */
    public static void initDeleteStack(int stackPosition) {
        if (stackPosition >= AppManager.getAppManager().sizeOfActivity()) {
            AppManager.getAppManager().finishOtherActivity2();
        } else {
            AppManager.getAppManager().finishOtherActivity3(stackPosition);
        }
    }

    /**
     * Splits the emoji set into pages of 21 (7 columns by 3 rows), builds one GridView per page
     * and one indicator dot per page inside group, then gives the pages to the pager adapter and
     * the dot array to the page-change listener.
     */
    public static void initEmojeViewPager(Activity mAct, ViewPager vp, LinearLayout group) {
        int columns = 7, rows = 3;
        // 将多个GridView添加显示到ViewPager中
        int pageNum = (int) Math.ceil(EmojiUtils.str.length / (float) (columns * rows));
        // The page count above rounds up, so a partial last page still gets its own grid: for
        // example 50 emoji give 50 / 21 = 2.38, which becomes 3 pages.
        ArrayList<GridView> gridViews = new ArrayList<GridView>();
        // Only three indicator slots exist and the loop below writes imageViews[i] for every page,
        // so the emoji set must fit in at most three pages, that is at most 63 emoji.
        ImageView[] imageViews = new ImageView[3];
        for (int i = 0; i < pageNum; i++) {
            gridViews.add(getGridView(i, mAct));
        }
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Every dot is added to group with these params, giving each one a 15 px left margin.
        params.setMargins(15, 0,
                0, 0);
        // 添加页index
        for (int i = 0; i < pageNum; i++) {
            ImageView imageView = new ImageView(mAct);
            imageView.setLayoutParams(new LinearLayout.LayoutParams(6, 6));
            imageView.setPadding(0, 10, 0, 0);
            imageViews[i] = imageView;
            // Only the first dot starts focused, matching the pager's initial page 0.
            if (i == 0) {
                imageViews[0]
                        .setBackgroundResource(R.mipmap.page_indicator_focused);
            } else {
                imageViews[i]
                        .setBackgroundResource(R.mipmap.page_indicator_unfocused);
            }
            group.addView(imageViews[i], params);
        }
        EmojiPageAdapter mGvPagerAdapter = new EmojiPageAdapter(mAct, gridViews);
        vp.setAdapter(mGvPagerAdapter);
        // 设置滑动监听
        vp.addOnPageChangeListener(new EmojiPageChangeListener(imageViews));
    }

    /**
     * Applies the app's standard settings to a page view: no zoom, wide viewport, JavaScript and
     * DOM and database storage on, a cache mode picked from ifRedict and connectivity, an app
     * cache in private storage, and a user agent tagged with the install id and channel.
     */
    public static void initWebSetting(WebView webView, Context context, Activity mAct, boolean ifRedict) {
        WebSettings webSettings = webView.getSettings();
        webSettings.setDefaultFontSize(16);
        //关闭WebView中的缩放
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        if (Build.VERSION.SDK_INT >= 11) {
            webSettings.setDisplayZoomControls(false);
        }
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets an HTTPS page load some insecure subresources; EditorWebView
            // instead allows all of them.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        //允许视频自动播放
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            webSettings.setMediaPlaybackRequiresUserGesture(false);
        }
        webSettings.setJavaScriptEnabled(true);

        // 开启 DOM storage API 功能
        webSettings.setDomStorageEnabled(true);
        // 开启 database storage API 功能
        webSettings.setDatabaseEnabled(true);
        webSettings.setDefaultTextEncodingName("gb2312");
        // Snapshot of the app-wide first-start flag; it only decides whether the flag is cleared
        // below, not which cache mode is used.
        Boolean ifRefresh = MindApplication.WEBVIEW_ISFIRST_START;
        // With ifRedict true, or while online, pages follow normal HTTP caching (LOAD_DEFAULT);
        // only when offline and ifRedict is false does the view prefer cached copies, even expired
        // ones.
        if (ifRedict) {
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        } else if (!NetworkUtils.isConnected()) {
            // 无网络时优先使用缓存
            webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        } else {
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        }
        // The first call after the flag was set clears it, so later calls read false and skip this
        // write.
        if (ifRefresh) {
            MindApplication.WEBVIEW_ISFIRST_START = false;
        }
        //设置数据库路径
        String databasePath = context.getDir("database", Context.MODE_PRIVATE).getPath();
        webSettings.setDatabasePath(databasePath);
        //设置缓存路径
        String appCachePath = context.getDir("cache", Context.MODE_PRIVATE).getPath() + "/cache";
        // getDir creates the private cache directory if needed, and the page cache path is a cache
        // folder inside it; the size limit set next is 8 * 1024 * 1024 = 8,388,608 bytes.
        Log.i("cachePath", appCachePath);
        webSettings.setAppCachePath(appCachePath);
        //设置cache最大
        webSettings.setAppCacheMaxSize(8 * 1024 * 1024);
        // 开启Application Cache功能
        webSettings.setAppCacheEnabled(true);
        //启用地理定位
        webSettings.setGeolocationEnabled(true);

        //设置渲染优先级
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setSupportMultipleWindows(true);   //是否多窗口
        webSettings.setLoadsImagesAutomatically(true); // 加载图片
        webSettings.setBlockNetworkImage(false);
        webSettings.setUseWideViewPort(true);
        // The user agent becomes the WebView default, then Url.userAgentString, then "; APP_UUID/"
        // with the install id and "; APP_CHANNEL/" with the channel, ending in a semicolon.
        String uuid = Installation.id(context);
        String originalAgent = webSettings.getUserAgentString();
        String channel = StringUtil.getChannel();
        webSettings.setUserAgentString(originalAgent + Url.userAgentString + ";" + " APP_UUID/" + uuid + "; APP_CHANNEL/" + channel + ";");

        // Remote debugging of page content is enabled only for debuggable builds on API 19+, where
        // the method exists; the setting is static, so it applies to every WebView in the process.
        if (Build.VERSION.SDK_INT >= 19
                && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            webView.setWebContentsDebuggingEnabled(true);
        }
        webView.requestFocus();
    }

    /**
     * Escapes text for a double-quoted JavaScript string literal. Backslashes go first, so the
     * backslashes added by later replacements are not doubled again; then double quotes, CR, LF
     * and the U+2028 and U+2029 separators, which JavaScript treats as line breaks. A quote
     * becomes backslash plus quote, and a newline becomes the two characters backslash and n. Null
     * or empty input returns an empty string, and single quotes and other control characters pass
     * through unchanged.
     */
    public static String setWebComment(String content) {
        if (!TextUtils.isEmpty(content))
            return content.replace("\\", "\\\\").replace("\"", "\\\"").replace("\r", "\\r").replace("\n", "\\n")
                    .replace("\u2028", "\\u2028").replace("\u2029", "\\u2029");
        return "";
    }

    /**
     * Makes the field focusable and focused, then asks the input method service to show the
     * keyboard for it from a newly started thread with no delay; nothing is shown when the service
     * is unavailable.
     */
    public static void showSoftInputFromWindow(final EditText editText,
                                               final Context context) {
        editText.requestFocus();
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);

        Thread timer = new Thread() {
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);

                if (inputManager != null) {
                    inputManager.showSoftInput(editText, 0);
                }
            }
        };
        timer.start();
    }

    /**
     * webview同步cookie
     */
    public static void synCookies(Context context, String url) {
        // A null or empty url writes no cookie and flushes nothing.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        //如果是登录状态存入userid
        if (MindApplication.getInstance().isLogin()) {
            // When logged in, user_id and user_token carry the current values; each setCookie call
            // sets one name=value pair for that url.
            cookieManager.setCookie(url, "user_id=" + MindApplication.getInstance().getUserid());
            cookieManager.setCookie(url, "user_token=" + MindApplication.getInstance().getUsertoken());
        } else {
            // When logged out, both cookies are overwritten with empty values, so an earlier
            // user's id and token are no longer sent to this url.
            cookieManager.setCookie(url, "user_id=");
            cookieManager.setCookie(url, "user_token=");
        }
        // The client cookies are written in both cases, and client_token is read from
        // ClientTokenUtils afresh on every call.
        cookieManager.setCookie(url, "client_key=YOUR_CLIENT_KEY");
        cookieManager.setCookie(url, "client_token=" + ClientTokenUtils.getCientToken());
        // Persists the new cookies the same way clearCookies does.
        if (Build.VERSION.SDK_INT >= 21) {
            cookieManager.flush();
        } else {
            CookieSyncManager.createInstance(context);
            CookieSyncManager.getInstance().sync();
        }
    }
}
