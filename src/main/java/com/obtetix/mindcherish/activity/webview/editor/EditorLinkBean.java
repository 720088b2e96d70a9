/*
 * Holds a title and link pair that can both be changed after construction, plus an id fixed at its
 * initial value.
 */
package com.obtetix.mindcherish.activity.webview.editor;

public class EditorLinkBean {

    /**
     * id starts non-null and has no setter, so getId returns that initial value unless the field
     * is written by other means.
     */
    private String id = "";
    private String title;
    private String link;

    public EditorLinkBean(String title, String link) {
        this.title = title;
        this.link = link;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
