/*
 * Notice entry of id, type, title, content, url, platform and expire_at, all held as strings with
 * getters only; type and expire_at are not interpreted here, so their meaning is up to callers.
 */
package com.obtetix.mindcherish.bean.rows;

public class NoticeRow {

    private String id;
    private String type;
    private String title;
    private String content;
    private String url;
    private String platform;
    private String expire_at;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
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
