/*
 * Holds a code, msg, OriginalData payload, md5 and sid as mutable fields with plain getters and
 * setters, and renders all five in toString.
 */
package com.obtetix.mindcherish.bean;

import com.obtetix.mindcherish.bean.data.OriginalData;

public class OriginalBean {

    private int code;
    private String msg;
    private OriginalData data;
    private String md5;
    private String sid;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public OriginalData getData() {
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

    public void setData(OriginalData data) {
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
        // Wraps the int code in quotes like the string fields and calls data's toString; a fresh
        // instance prints OriginalBean{code='0', msg='null', data=null, md5='null', sid='null'}.
        return "OriginalBean{" +
                "code='" + code + '\'' +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                ", md5='" + md5 + '\'' +
                ", sid='" + sid + '\'' +
                '}';
    }
}
