/*
 * Holds a code, msg, FanInfoData payload and md5 as mutable fields with plain getters and setters,
 * and joins them into one readable line through toString.
 */
package com.obtetix.mindcherish.bean;

import com.obtetix.mindcherish.bean.data.FanInfoData;

public class FanInfoBean {

    private int code;
    private String msg;
    private FanInfoData data;
    private String md5;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public FanInfoData getData() {
        return data;
    }

    public String getMd5() {
        return md5;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(FanInfoData data) {
        this.data = data;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    @Override
    public String toString() {
        // Concatenates the fields in declaration order and relies on data's own toString; a fresh
        // instance prints FanInfoBean{code=0, msg='null', data=null, md5='null'}.
        return "FanInfoBean{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                ", md5='" + md5 + '\'' +
                '}';
    }
}
