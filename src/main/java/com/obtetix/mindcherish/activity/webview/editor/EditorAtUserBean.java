/*
 * Holds the id and nickname of one user; both are set once through the constructor.
 */
package com.obtetix.mindcherish.activity.webview.editor;

public class EditorAtUserBean {

    private String id;
    private String nickname;

    public EditorAtUserBean(String id, String nickname) {
        this.id = id;
        this.nickname = nickname;
    }
}
