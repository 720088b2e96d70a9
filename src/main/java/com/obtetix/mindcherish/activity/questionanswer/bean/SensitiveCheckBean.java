/*
 * Holds a response whose payload is a list of strings called wordGroup, inside the same code, msg,
 * md5 and sid envelope; it is a plain mutable holder with no checks.
 */
package com.obtetix.mindcherish.activity.questionanswer.bean;

import java.util.List;

public class SensitiveCheckBean {

    private int code;
    private String msg;
    private String md5;
    private String sid;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getMd5() {
        return md5;
    }

    public String getSid() {
        return sid;
    }

    public DataBean getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Null until set and returned by reference, so callers must null-check it, and any change
         * through the returned list alters this bean.
         */
        private List<String> wordGroup;

        public List<String> getWordGroup() {
            return wordGroup;
        }

        public void setWordGroup(List<String> wordGroup) {
            this.wordGroup = wordGroup;
        }
    }
}
