/*
 * Answer to an upload. code and msg report the outcome, and data gives two strings for the stored
 * file, path and src. getData returns null when the JSON omits data, so guard before reading
 * either string.
 */
package com.obtetix.mindcherish.bean;

public class CodeUpload {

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

        private String path;
        private String src;

        public String getPath() {
            return path;
        }

        public String getSrc() {
            return src;
        }
    }
}
