/*
 * Keeps the server bases in static fields that can be reassigned at run time, builds the login
 * query string from stored account data, and turns relative paths into absolute ones on logURL.
 */
package com.obtetix.mindcherish.constant;

import android.text.TextUtils;

import com.obtetix.mindcherish.util.ClientTokenUtils;
import com.obtetix.mindcherish.util.SpUtils;

/**
 * Server addresses. The values below are the release ones; MindApplication sets them from the
 * stored environment (MINDCHERISH_VERTION_STATE) at start and in changeEven.
 */
public class Url {
    /**
     * 接口地址
     */
    public static String logURL = "https://api.mindcherish.com";
    /**
     * H5页面地址
     */
    public static String webViewUrl = "https://h5.mindcherish.com";
    /**
     * 分享链接的域名（不带http）
     */
    public static String shareUrl = "h5.mindcherish.com";
    /**
     * 追加在WebView UA后面的标识
     */
    public static String userAgentString = " APP_NAME/mindcherish";

    public Url() {
    }

    /**
     * 登录参数，拼在接口路径后面
     */
    public static String getLoginUrl() {
        // A stored account of 0 means none, so user_id is left empty rather than sent as 0; the
        // result starts with ?, so it must follow a path that has no query yet.
        int userAccount = (int) SpUtils.get("LOGIN_INFO_USERACCOUNT", 0);
        String userToken = (String) SpUtils.get("LOGIN_INFO_USERTOCKEN", "");
        String userId = userAccount != 0 ? userAccount + "" : "";
        return "?user_id=" + userId
                + "&user_token=" + userToken
                + "&client_key=" + Constants.client_key
                + "&client_token=" + ClientTokenUtils.getCientToken();
    }

    /**
     * 头像地址补全
     */
    public static String getFaceurl(String faceurl) {
        return getFullUrl(faceurl);
    }

    /**
     * 相对路径补全为完整地址，完整地址原样返回
     */
    public static String getFullUrl(String url) {
        // null or empty input comes back unchanged.
        if (TextUtils.isEmpty(url) || url.startsWith("http://") || url.startsWith("https://")) {
            return url;
        }
        // Both a.png and /a.png become logURL followed by /a.png, so no double slash appears.
        if (url.startsWith("/")) {
            return logURL + url;
        }
        return logURL + "/" + url;
    }
}
