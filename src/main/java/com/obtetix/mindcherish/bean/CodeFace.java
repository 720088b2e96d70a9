/*
 * Response whose data carries a single face string beside code and msg. getData is null when the
 * JSON has no data, so check it before calling getFace.
 */
package com.obtetix.mindcherish.bean;

public class CodeFace {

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

        private String face;

        public String getFace() {
            return face;
        }
    }
}
