/*
 * Describes one button of a share bar. Name and icon come from the constructor, and id and both of
 * them have setters.
 */
package com.obtetix.mindcherish.activity.webview;

public class WebBottomShareButtonBean {

    /**
     * Stays 0 until setId is called, so buttons whose ids are never set all report 0.
     */
    private int id;
    private String name;
    private String icon;
    /**
     * Has neither a setter nor a constructor argument, so no method here assigns it, and
     * getCallback returns whatever was stored by other means.
     */
    private String callback;

    public WebBottomShareButtonBean(String name, String icon) {
        this.name = name;
        this.icon = icon;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getCallback() {
        return callback;
    }
}
