/*
 * Holds a code, msg, RewardQuestionData payload, md5 and sid as mutable fields with plain getters
 * and setters and a toString covering all five.
 */
package com.obtetix.mindcherish.bean;

import com.obtetix.mindcherish.bean.data.RewardQuestionData;

public class RewardQuestionBean {

    /**
     * Unset values keep Java defaults: code reads 0 and the four reference fields read null until
     * their setters run.
     */
    private int code;
    private String msg;
    private RewardQuestionData data;
    private String md5;
    private String sid;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public RewardQuestionData getData() {
        return data;
    }

    public String getMd5() {
        return md5;
    }

    public String getSid() {
        return sid;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(RewardQuestionData data) {
        this.data = data;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    @Override
    public String toString() {
        // A fresh instance prints RewardQuestionBean{code=0, msg='null', data=null, md5='null',
        // sid='null'}; data is rendered by its own toString.
        return "RewardQuestionBean{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                ", md5='" + md5 + '\'' +
                ", sid='" + sid + '\'' +
                '}';
    }
}
