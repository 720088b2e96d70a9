/*
 * Event record with event_id, label, page and duration kept as strings, plus a list of attributes,
 * each a type and num pair, all read only through getters.
 */
package com.obtetix.mindcherish.bean.bean2.webview;

import java.util.List;

public class BaiduEventBean {

    private String event_id;
    private String label;
    private String page;
    /**
     * duration and num are Strings, so any numeric use needs parsing first.
     */
    private String duration;
    private List<AttributesBean> attributes;

    public String getEvent_id() {
        return event_id;
    }

    public String getLabel() {
        return label;
    }

    public String getPage() {
        return page;
    }

    public String getDuration() {
        return duration;
    }

    public List<AttributesBean> getAttributes() {
        return attributes;
    }

    public static class AttributesBean {

        private String type;
        private String num;

        public String getType() {
            return type;
        }

        public String getNum() {
            return num;
        }
    }
}
