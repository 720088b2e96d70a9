/*
 * Response shape with a code and a data object holding the wx_openid and wb_openid strings, all
 * read-only.
 */
package com.obtetix.mindcherish.bean;

public class BindSDKBean {

    private int code;
    /**
     * Null when the response has no data object, so callers must check before reading the ids.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String wx_openid;
        private String wb_openid;

        public String getWx_openid() {
            return wx_openid;
        }

        public String getWb_openid() {
            return wb_openid;
        }
    }
}
