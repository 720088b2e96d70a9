/*
 * The one-argument constructor chains to the two-argument one with an empty urlType, so both paths
 * set the fields in one place.
 */
package com.obtetix.mindcherish.util.eventbus;

/**
 * 通知网页刷新：str 为页面数据，urlType 为发出页面的地址（不是网页发出时为空串）
 */
public class WebviewMSG {

    private String str;
    private String urlType;

    public WebviewMSG(String str) {
        this(str, "");
    }

    public WebviewMSG(String str, String urlType) {
        this.str = str;
        this.urlType = urlType;
    }

    public String getStr() {
        return str;
    }

    public String getUrlType() {
        return urlType;
    }
}
