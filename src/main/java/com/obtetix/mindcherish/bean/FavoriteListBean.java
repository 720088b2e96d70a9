/*
 * Holds a code, msg, FavoriteListData payload, md5 and sid as mutable fields behind plain getters
 * and setters; nothing here validates or links the fields.
 */
package com.obtetix.mindcherish.bean;

import com.obtetix.mindcherish.bean.data.FavoriteListData;

public class FavoriteListBean {

    /**
     * Unset fields keep Java defaults: code reads 0 and every reference field, including data,
     * reads null, so getData should be null-checked before use.
     */
    private int code;
    private String msg;
    private FavoriteListData data;
    private String md5;
    private String sid;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public FavoriteListData getData() {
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

    public void setData(FavoriteListData data) {
        this.data = data;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }
}
