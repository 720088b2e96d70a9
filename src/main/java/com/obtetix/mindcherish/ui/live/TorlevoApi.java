/*
 * Builds request parameters for a channel's document list and hands signing to TorlevoSignUtil.
 */
package com.obtetix.mindcherish.ui.live;

import java.util.HashMap;
import java.util.Map;

/**
 * 直播服务接口参数与签名
 */
public class TorlevoApi {

    /**
     * 频道文档列表的请求参数（未含 sign）
     */
    public static Map<String, String> getDocList(String appId, String timestamp, String channelId, String type,
                                                 String page, String pageSize, String isShowUrl) {
        // Every argument is stored as given. HashMap keeps null values and no order, so ordering
        // is left to the signer, and the caller adds the sign itself.
        Map<String, String> map = new HashMap<>();
        map.put("appId", appId);
        map.put("timestamp", timestamp);
        map.put("channelId", channelId);
        map.put("type", type);
        map.put("page", page);
        map.put("pageSize", pageSize);
        map.put("isShowUrl", isShowUrl);
        return map;
    }

    /**
     * 签名：secret + 按参数名排序的键值串 + secret，MD5 后转大写
     */
    public static String getTorlevoSign(Map<String, String> params, String appSecret) {
        return TorlevoSignUtil.generateSign(params, appSecret);
    }
}
