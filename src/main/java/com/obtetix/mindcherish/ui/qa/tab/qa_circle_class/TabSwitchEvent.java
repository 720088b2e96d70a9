/*
 * Holds one tab-switch request: home tab, bottom tab and page type, plus either a position or an
 * id depending on the constructor used. Fields a constructor does not set keep their defaults: pos
 * stays 0 and id stays null.
 */
package com.obtetix.mindcherish.ui.qa.tab.qa_circle_class;

public class TabSwitchEvent {
    private String homeTab;
    private String bottomTab;
    private String type;
    private String id;
    private int pos;

    public String getBottomTab() {
        return bottomTab;
    }

    public String getHomeTab() {
        return homeTab;
    }

    public String getId() {
        return id;
    }

    public int getPos() {
        return pos;
    }

    public String getType() {
        return type;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * type and id are the only fields that can change after construction.
     */
    public void setType(String type) {
        this.type = type;
    }

    public TabSwitchEvent(String homeTab, String bottomTab, String type) {
        this.homeTab = homeTab;
        this.bottomTab = bottomTab;
        this.type = type;

    }
    /**
     * Use this form for a request that selects a child page by position.
     */
    public TabSwitchEvent(String homeTab, String bottomTab, String type, int pos) {
        this.homeTab = homeTab;
        this.bottomTab = bottomTab;
        this.type = type;
        this.pos = pos;

    }

    /**
     * Use this form for a request that selects a child page by id. pos stays 0.
     */
    public TabSwitchEvent(String homeTab, String bottomTab, String type, String id) {
        this.homeTab = homeTab;
        this.bottomTab = bottomTab;
        this.type = type;
        this.id = id;


    }
}
