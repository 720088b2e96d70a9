/*
 * No-argument callback that EditorWebView runs for each registered editor event.
 */
package com.obtetix.mindcherish.activity.webview.editor;

public interface EditorCallBack {
    void editorEventHandler();
}
