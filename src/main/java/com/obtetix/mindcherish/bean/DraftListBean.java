/*
 * Carries a result record as mutable fields: an int code, a msg, a DraftDataBean payload, and md5
 * and sid strings, each behind a plain getter and setter with no checks.
 */
package com.obtetix.mindcherish.bean;

import com.obtetix.mindcherish.bean.data.DraftDataBean;

import java.io.Serializable;

/**
 * Java serialization of this object also writes data, so a non-null DraftDataBean must itself be
 * Serializable or writing throws NotSerializableException.
 */
public class DraftListBean implements Serializable {

    private int code;
    private String msg;
    private DraftDataBean data;
    private String md5;
    private String sid;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DraftDataBean getData() {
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

    public void setData(DraftDataBean data) {
        this.data = data;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }
}
