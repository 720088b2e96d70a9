/*
 * Immutable event: the four values are set together in the constructor and each is read back
 * through its own getter, with no checks on the two ints.
 */
package com.obtetix.mindcherish.util.eventbus;

/**
 * 主页标签切换：str 为主标签，skipType 为切换方式（"mainTab"），tabTag、itemTabTag 为子标签位置
 */
public class TabSwitchMSG {

    private String str;
    private String skipType;
    private int tabTag;
    private int itemTabTag;

    public TabSwitchMSG(String str, String skipType, int tabTag, int itemTabTag) {
        this.str = str;
        this.skipType = skipType;
        this.tabTag = tabTag;
        this.itemTabTag = itemTabTag;
    }

    public String getStr() {
        return str;
    }

    public String getSkipType() {
        return skipType;
    }

    public int getTabTag() {
        return tabTag;
    }

    public int getItemTabTag() {
        return itemTabTag;
    }
}
