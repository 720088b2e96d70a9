/*
 * Holds a code, msg, PermissionData payload, md5 and sid as mutable fields behind plain getters
 * and setters, with no validation.
 */
package com.obtetix.mindcherish.bean;

import com.obtetix.mindcherish.bean.data.PermissionData;

/**
 * No toString is declared, so printing an instance falls back to Object's class name and hash
 * code.
 */
public class PermissionBean {

    private int code;
    private String msg;
    private PermissionData data;
    private String md5;
    private String sid;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public PermissionData getData() {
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

    public void setData(PermissionData data) {
        this.data = data;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }
}
