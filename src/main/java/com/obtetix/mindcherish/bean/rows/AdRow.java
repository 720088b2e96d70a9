/*
 * Advertisement row of image, url, platform and expire_at, all strings; expire_at is not parsed
 * here, so any expiry check is left to callers.
 */
package com.obtetix.mindcherish.bean.rows;

public class AdRow {

    private String image;
    private String url;
    private String platform;
    private String expire_at;

    public String getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }

    public String getPlatform() {
        return platform;
    }

    public String getExpire_at() {
        return expire_at;
    }
}
