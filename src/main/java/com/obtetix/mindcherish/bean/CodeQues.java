/*
 * Response whose data holds one id, kept as a String. Compare ids with equals, and expect null
 * when data or id is absent.
 */
package com.obtetix.mindcherish.bean;

public class CodeQues {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String id;

        public String getId() {
            return id;
        }
    }
}
