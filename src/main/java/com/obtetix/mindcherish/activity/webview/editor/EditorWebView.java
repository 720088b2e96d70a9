/*
 * WebView that hosts the local rich-text editor page and links it with native code in both
 * directions. App-to-page calls build javascript: URLs running editor.actionFromApp functions,
 * with values embedded as JSON or escaped string literals. Page-to-app calls arrive on this
 * object's @JavascriptInterface methods, exposed as wEditor; each stores the latest content, text,
 * title, focus, link or format in a field, then runs every callback registered for that event
 * type. Callbacks take no arguments and read new values back through the getters. A separate
 * scroll listener learns whether each scroll ended at bottom, top or between.
 */
package com.obtetix.mindcherish.activity.webview.editor;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obtetix.mindcherish.MindApplication;
import com.obtetix.mindcherish.activity.webview.WebViewHelper;
import com.obtetix.mindcherish.constant.Url;
import com.obtetix.mindcherish.util.Installation;
import com.obtetix.mindcherish.util.MyGson;
import com.obtetix.mindcherish.util.StringUtil;

import com.obtetix.mindcherish.webviewcache.utils.LogUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 编辑器的webview
 */
public class EditorWebView extends WebView {
    /**
     * Optional; while it is null, onScrollChanged notifies nobody.
     */
    private EditorWebView.OnScrollChangeListener mOnScrollChangeListener;
    /**
     * Trimmed content from the latest change event; null until the first one arrives.
     */
    private String tempContent;   //录入的内容
    /**
     * Set by the title focus and blur callbacks; false until the title first gains focus.
     */
    private boolean isTitleFocus;  //标题焦点
    private String tempText;  //录入的文本内容
    //用户录入事件
    private Map<String, ArrayList<EditorCallBack>> eventMap = new HashMap<>();

    Type listType = new TypeToken<List<EditorFormatBean>>() {
    }.getType();


    /**
     * Starts empty rather than null, so getTempTitle returns a string even before the first title
     * change.
     */
    private String tempTitle = "";
    /**
     * Replaced on every link or format callback, including with null when the payload does not
     * parse; listeners are told only when the new value is non-null.
     */
    EditorLinkBean linkBean = null;
    EditorFormatBean formatBean = null;

    public EditorWebView(Context context) {
        this(context, null);
    }

    public EditorWebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends here, so each instance configures itself and starts loading the
     * editor page during construction.
     */
    public EditorWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initSettings();
    }

    /**
     * Mostly mirrors WebViewHelper.initWebSetting, but the editor page is never cached, mixed
     * content is always allowed, and the view's own context is used; it finishes by loading the
     * editor page and exposing this object to its scripts.
     */
    private void initSettings() {
        WebSettings webSettings = getSettings();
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
            // Unlike the compatibility mode used in WebViewHelper, every HTTP subresource may load
            // inside an HTTPS page here.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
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
        Boolean ifRefresh = MindApplication.WEBVIEW_ISFIRST_START;

        // The editor page is always fetched fresh and never read from cache, whatever the network
        // state.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        if (ifRefresh) {
            MindApplication.WEBVIEW_ISFIRST_START = false;
        }
        //设置数据库路径
        String databasePath = getContext().getDir("database", Context.MODE_PRIVATE).getPath();
        webSettings.setDatabasePath(databasePath);
        //设置缓存路径
        String appCachePath = getContext().getDir("cache", Context.MODE_PRIVATE).getPath() + "/cache";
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

        if (Build.VERSION.SDK_INT >= 19
                && (getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
        String uuid = Installation.id(getContext());
        String originalAgent = webSettings.getUserAgentString();
        String channel = StringUtil.getChannel();
        webSettings.setUserAgentString(originalAgent + Url.userAgentString + ";" + " APP_UUID/" + uuid + "; APP_CHANNEL/" + channel + ";");

        // The current-millis query makes each load's URL unique, so no earlier copy of the editor
        // page can be reused.
        loadUrl(WebViewHelper.EDITOR_HTML + "?t=" + System.currentTimeMillis());
        // Registers this object as window.wEditor for the page; on API 17+ only the methods marked
        // @JavascriptInterface are callable from its scripts.
        addJavascriptInterface(this, EditorEventConstant.JavascriptInterfaceName);
    }

    /**
     * The integer goes straight into the script call, so 5 gives
     * editor.actionFromAppWithSetSelection(5).
     */
    public void actionFromAppWithSetSelection(int mTitilePosition) {
        String url = "javascript:editor.actionFromAppWithSetSelection(" + mTitilePosition + ")";
        loadUrl(url);
    }

    /**
     * 点击@用户事件
     */
    @android.webkit.JavascriptInterface
    public void actionFromJsWithEditorAtUser() {
        // Page callbacks run on a WebView background thread rather than the main thread, so
        // registered callbacks run there too and must switch threads before touching views.
        callEventHandler(EditorEventConstant.EDITOR_ATUSER);
    }

    /**
     * 点击链接事件
     */
    @android.webkit.JavascriptInterface
    public void actionFromJsWithEditorClickLink(final String data) {
        // Listeners fire only when the payload parses to a bean, but linkBean is replaced either
        // way, so getLink can return null afterwards.
        linkBean = new MyGson().Gson(data, EditorLinkBean.class);
        if (linkBean != null) {
            callEventHandler(EditorEventConstant.EDITOR_CLKLINK);
        }
    }

    /**
     * 编辑器中的录入的文本内容改变
     */
    @android.webkit.JavascriptInterface
    public void actionFromJsWithEditorOnChanged(final String content, final String text) {
        // Both values are stored before dispatch, so change listeners read the new content through
        // getContent and getText.
        this.tempContent = content.trim();
        this.tempText = text.trim();
        callEventHandler(EditorEventConstant.EDITOR_CHANGED);
    }

    /**
     * 富文本插件点击按钮的action
     */
    @android.webkit.JavascriptInterface
    public void actionFromJsWithEditorOnFormat(final String data) {
        // Same pattern as link clicks: formatBean is replaced first, and listeners run only when
        // it is non-null.
        formatBean = new MyGson().Gson(data, EditorFormatBean.class);
        if (formatBean != null) {
            callEventHandler(EditorEventConstant.EDITOR_FORMAT);
        }
    }

    /**
     * 编辑器初始化完成回调
     */
    @android.webkit.JavascriptInterface
    public void actionFromJsWithEditorOnReady() {
        callEventHandler(EditorEventConstant.EDITOR_READY);
    }

    /**
     * 标题失去焦点
     */
    @android.webkit.JavascriptInterface
    public void actionFromJsWithTextareaOnBlur() {
        // Blur, focus and title change all fire the same EDITOR_CHANGED_TITLE event; listeners
        // tell them apart through isTitleFocus and getTempTitle.
        isTitleFocus = false;
        callEventHandler(EditorEventConstant.EDITOR_CHANGED_TITLE);
    }

    /**
     * 标题变动
     */
    @android.webkit.JavascriptInterface
    public void actionFromJsWithTextareaOnChange(final String title) {
        // Stored trimmed, so leading or trailing spaces never reach getTempTitle.
        this.tempTitle = title.trim();
        callEventHandler(EditorEventConstant.EDITOR_CHANGED_TITLE);
    }

    /**
     * 标题获得焦点
     */
    @android.webkit.JavascriptInterface
    public void actionFromJsWithTextareaOnFocus() {
        isTitleFocus = true;
        callEventHandler(EditorEventConstant.EDITOR_CHANGED_TITLE);
    }

    /**
     * 编辑器尺寸变化回调，无需处理
     */
    @android.webkit.JavascriptInterface
    public void actionFromJsWithOnResize() {
    }

    /**
     * Appends the callback to the list kept in eventMap for eventType, creating the list on first
     * use. Duplicates are kept, so a callback added twice runs twice per event, and callbacks run
     * in the order they were added.
     */
    public void addEventListener(String eventType, EditorCallBack editorCallBack) {
        if (eventMap.get(eventType) != null) {
            eventMap.get(eventType).add(editorCallBack);
        } else {
            ArrayList<EditorCallBack> list = new ArrayList<>();
            list.add(editorCallBack);
            eventMap.put(eventType, list);
        }
    }

    /**
     * 加粗
     */
    public void formatBold() {
        String url = "javascript:editor.actionFromAppWithFormatBold()";
        loadUrl(url);
    }

    /**
     * 撤销
     */
    public void formatCheXiao() {
        String url = "javascript:editor.actionFromAppWithFormatUndo()";
        loadUrl(url);
    }

    /**
     * 重做
     */
    public void formatChongZuo() {
        String url = "javascript:editor.actionFromAppWithFormatRedo()";
        loadUrl(url);
    }

    /**
     * 颜色
     *
     * @param color 颜色的值 {#f38181}
     */
    public void formatColor(String color) {
        // The color is placed unescaped between double quotes, so #f38181 gives
        // editor.actionFromAppWithFormatColor("#f38181"); the value must contain no quotes or
        // backslashes.
        String url = "javascript:editor.actionFromAppWithFormatColor(\"" + color + "\")";
        loadUrl(url);
    }

    /**
     * 编辑器获得焦点
     */
    public void formatGetFocus() {
        String url = "javascript:editor.actionFromAppWithEditorFocus()";
        loadUrl(url);
    }

    public void formatHeader() {
        String url = "javascript:editor.actionFromAppWithFormatHeader()";
        loadUrl(url);
    }

    /**
     * 编辑器失去焦点
     */
    public void formatLostFocus() {
        String url = "javascript:editor.actionFromAppWithEditorBlur()";
        loadUrl(url);
    }

    /**
     * 下划线
     */
    public void formatXiaHuaXian() {
        String url = "javascript:editor.actionFromAppWithFormatUnderline()";
        loadUrl(url);
    }

    /**
     * 斜体
     */
    public void formatXieTi() {
        String url = "javascript:editor.actionFromAppWithFormatItalic()";
        loadUrl(url);
    }

    /**
     * 中划线
     */
    public void formatZhongHuaXian() {
        String url = "javascript:editor.actionFromAppWithFormatStrike()";
        loadUrl(url);
    }

    /**
     * 字体大小
     */
    public void formatZiTiDaXiao(String size) {
        //参数需要加双引号
        String url = "javascript:editor.actionFromAppWithFormatSize(\"" + size + "\" )";
        loadUrl(url);
    }

    /**
     * Null until the first change event arrives, unlike getText, which turns null into an empty
     * string.
     */
    public String getContent() {
        return tempContent;
    }

    public EditorFormatBean getFormat() {
        return formatBean;
    }

    public EditorLinkBean getLink() {
        return linkBean;
    }

    public String getTempTitle() {
        return tempTitle;
    }

    public String getText() {
        String result = tempText;
        if (result == null) {
            result = "";
        }
        return result;
    }

    /**
     * 编辑器初始化
     */
    public void initEditor(Map<String, String> initMap) {
        // The map becomes a JSON object passed as a literal argument, so {"title":"a"} yields
        // editor.actionFromAppWithInit({"title":"a"}); Gson escapes the string values, so no
        // further escaping is needed.
        Gson gson = new Gson();
        final String initJSON = gson.toJson(initMap);
        Log.e("tag", "initEditor =" + initJSON);
        // post queues the script on the view's main-thread queue, so this method may be called
        // from any thread, including from a page callback.
        this.post(new Runnable() {
            @Override
            public void run() {
                loadUrl("javascript:editor.actionFromAppWithInit(" + initJSON + ")");
            }
        });
    }

    /**
     * 插入@用户(see EditorAtUserBean)
     */
    public void insertAtUser(final EditorAtUserBean atUserBean) {
        Gson gson = new Gson();
        final String atuserJSON = gson.toJson(atUserBean);
        Log.i("dota", "insertAtUser =" + atuserJSON);

        this.post(new Runnable() {
            @Override
            public void run() {
                loadUrl("javascript:editor.actionFromAppWithInsertAtUser(" + atuserJSON + ")");
            }
        });
    }

    /**
     * 插入图片(字符串数组)
     *
     * @param imgUrls 字符串数组
     */
    public void insertImages(List<String> imgUrls) {
        // Unlike the other insert methods, this calls loadUrl directly instead of posting it, so
        // it must be called on the main thread; the list becomes a JSON array such as
        // ["a.png","b.png"].
        Gson gson = new Gson();
        String imagesJSON = gson.toJson(imgUrls);
        Log.i("dota", "insertImages =" + imagesJSON);
        loadUrl("javascript:editor.actionFromAppWithInsertImages(" + imagesJSON + ")");
    }

    /**
     * 插入链接
     *
     * @param linkBean (see EditorLinkBean)
     */
    public void insertLink(final EditorLinkBean linkBean) {
        Gson gson = new Gson();
        final String linkJSON = gson.toJson(linkBean);
        Log.i("dota", "insertLink =" + linkJSON);
        this.post(new Runnable() {
            @Override
            public void run() {
                loadUrl("javascript:editor.actionFromAppWithInsertLink(" + linkJSON + ")");
            }
        });
    }

    public boolean isTitleFocus() {
        return isTitleFocus;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // The view counts as at the bottom when the scaled content height is within 1 px of the
        // viewport's lower edge: content height 1000 at scale 2.0 gives 2000, and a view 800 tall
        // scrolled to 1200 also reaches 2000, so onPageEnd fires. The bottom test comes first, so
        // content that exactly fills an unscrolled view reports onPageEnd, not onPageTop.
        if (Math.abs(getContentHeight() * getScale() - (getHeight() + getScrollY())) < 1) {
            //已经处于底端
            if (mOnScrollChangeListener != null) {
                mOnScrollChangeListener.onPageEnd(l, t, oldl, oldt);
            }
        } else if (getScrollY() == 0) {
            //已经处于顶端
            if (mOnScrollChangeListener != null) {
                mOnScrollChangeListener.onPageTop(l, t, oldl, oldt);
            }
        } else {
            //处于中间位置
            if (mOnScrollChangeListener != null) {
                mOnScrollChangeListener.onScrollChanged(l, t, oldl, oldt);
            }
        }
    }

    /**
     * Removes the first equal registration of the callback for eventType; other copies of a
     * duplicate stay registered.
     */
    public void removeEventListener(String eventType, EditorCallBack editorCallBack) {
        if (eventMap.get(eventType) != null) {
            eventMap.get(eventType).remove(editorCallBack);
        } else {
            ArrayList<EditorCallBack> list = new ArrayList<>();
            list.remove(editorCallBack);
            eventMap.put(eventType, list);
        }
    }

    /**
     * 滚动至底部
     */
    public void scrollToBottom() {
        LogUtils.log("tag", "纵向滚动的最大距离为 " + computeVerticalScrollRange());
        // Scrolls to the full vertical range reported by the view, which puts the end of the
        // content in view.
        scrollTo(0, computeVerticalScrollRange());
    }

    /**
     * 设置内容
     */
    public void setContent(final String content) {
        // The text is escaped before it goes between double quotes in the script, so quotes,
        // backslashes and line breaks in the content cannot end the string early.
        final String contentTemp = escapeJsString(content);
        Log.i("dota", "setContent =" + contentTemp);
        this.post(new Runnable() {
            @Override
            public void run() {
                loadUrl("javascript:editor.actionFromAppWithSetContent(\"" + contentTemp + "\")");
            }
        });
    }

    public void setOnScrollChangeListener(EditorWebView.OnScrollChangeListener listener) {
        mOnScrollChangeListener = listener;
    }

    /**
     * 更新选中的link
     *
     * @param linkBean (see EditorLinkBean)
     */
    public void updateLink(final EditorLinkBean linkBean) {
        Gson gson = new Gson();
        final String linkJSON = gson.toJson(linkBean);
        Log.i("dota", "updateLink =" + linkJSON);
        this.post(new Runnable() {
            @Override
            public void run() {
                loadUrl("javascript:editor.actionFromAppWithUpdateLink(" + linkJSON + ")");
            }
        });
    }

    /**
     * Escapes a string for a JavaScript literal in either quote style: backslash, both quotes, LF
     * and CR get short escapes, while other characters below 0x20 and U+2028 and U+2029 become
     * backslash-u escapes with four hex digits. Capacity starts 16 above the input length, leaving
     * room for a few escapes before the builder grows.
     */
    private static String escapeJsString(String value) {
        StringBuilder sb = new StringBuilder(value.length() + 16);
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (c == '\\') {
                sb.append("\\\\");
            } else if (c == '"') {
                sb.append("\\\"");
            } else if (c == '\'') {
                sb.append("\\'");
            } else if (c == '\n') {
                sb.append("\\n");
            } else if (c == '\r') {
                sb.append("\\r");
            } else if (c < 0x20 || c == 0x2028 || c == 0x2029) {
                // %04x pads to four lowercase hex digits, so character 0x1f becomes a backslash,
                // the letter u, then 001f, and a tab becomes 0009 after the same prefix.
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * Runs every callback for the type in registration order on the calling thread, and ignores a
     * type with no list. The size is read again on each pass, so a callback added to the same type
     * during dispatch also runs in that pass.
     */
    private void callEventHandler(String type) {
        if (eventMap.get(type) != null) {
            ArrayList<EditorCallBack> tempList = eventMap.get(type);
            for (int i = 0; i < tempList.size(); i++) {
                tempList.get(i).editorEventHandler();
            }
        }
    }

    /**
     * Exactly one of the three methods is called per scroll event, chosen by onScrollChanged:
     * bottom is tested first, then top, otherwise the middle case applies.
     */
    public interface OnScrollChangeListener {

        void onPageEnd(int l, int t, int oldl, int oldt);

        void onPageTop(int l, int t, int oldl, int oldt);

        void onScrollChanged(int l, int t, int oldl, int oldt);
    }
}
