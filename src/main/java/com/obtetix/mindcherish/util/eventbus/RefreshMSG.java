/*
 * An event holding two strings fixed at construction; only str has a getter here.
 */
package com.obtetix.mindcherish.util.eventbus;

/**
 * 主页刷新：str 为主标签（"onRefresh" 时全部标签刷新），itemTabTitle 为子标签
 */
public class RefreshMSG {

    private String str;
    private String itemTabTitle;

    public RefreshMSG(String str, String itemTabTitle) {
        this.str = str;
        this.itemTabTitle = itemTabTitle;
    }

    public String getStr() {
        return str;
    }
}
