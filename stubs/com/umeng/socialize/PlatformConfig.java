// Stand-in for Umeng share's PlatformConfig (the share SDK is not served): keeps the platform keys
// the app registers; no platform is reached with them.
package com.umeng.socialize;

import java.util.HashMap;
import java.util.Map;

public class PlatformConfig {
    private static final Map<String, String> configs = new HashMap<>();

    public static void setWeixin(String appId, String appSecret) {
        configs.put("weixin.appId", appId);
        configs.put("weixin.appSecret", appSecret);
    }

    public static void setSinaWeibo(String appKey, String appSecret, String redirectUrl) {
        configs.put("sina.appKey", appKey);
        configs.put("sina.appSecret", appSecret);
        configs.put("sina.redirectUrl", redirectUrl);
    }

    public static void setQQZone(String appId, String appKey) {
        configs.put("qq.appId", appId);
        configs.put("qq.appKey", appKey);
    }

    public static void setQQFileProvider(String authority) {
        configs.put("qq.fileProvider", authority);
    }

    public static void setWXFileProvider(String authority) {
        configs.put("weixin.fileProvider", authority);
    }

    public static void setSinaFileProvider(String authority) {
        configs.put("sina.fileProvider", authority);
    }
}
