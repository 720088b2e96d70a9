/*
 * Event-type keys that EditorWebView uses to register and dispatch listeners, plus wEditor, the
 * name under which it exposes its page callbacks to the editor page's scripts.
 */
package com.obtetix.mindcherish.activity.webview.editor;

public class EditorEventConstant {
    public static final String EDITOR_ATUSER = "editor_atuser";
    public static final String EDITOR_CHANGED = "editor_changed";
    public static final String EDITOR_CHANGED_TITLE = "editor_changed_title";
    public static final String EDITOR_CLKLINK = "editor_clklink";
    public static final String EDITOR_READY = "editor_ready";
    public static final String EDITOR_FORMAT = "editor_format";

    public static final String JavascriptInterfaceName = "wEditor";
}
