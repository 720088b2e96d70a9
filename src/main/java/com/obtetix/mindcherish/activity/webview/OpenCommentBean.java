/*
 * Read-only model of a request to open a comment input, with the ids tid and pid, placeholder text
 * and a readonly flag. It has only getters, and no method here sets the fields.
 */
package com.obtetix.mindcherish.activity.webview;

public class OpenCommentBean {

    private String tid;
    private String pid;
    private String placeholder;
    private boolean readonly;

    public String getTid() {
        return tid;
    }

    public String getPid() {
        return pid;
    }

    public String getPlaceholder() {
        return placeholder;
    }

    public boolean isReadonly() {
        return readonly;
    }
}
