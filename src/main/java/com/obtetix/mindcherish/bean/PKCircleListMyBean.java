/*
 * Holds a code, msg, PKCircleListMyData payload and md5 as mutable fields with plain getters and
 * setters and a one-line toString.
 */
package com.obtetix.mindcherish.bean;

import com.obtetix.mindcherish.bean.data.PKCircleListMyData;

public class PKCircleListMyBean {

    private int code;
    private String msg;
    private PKCircleListMyData data;
    private String md5;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public PKCircleListMyData getData() {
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

    public void setData(PKCircleListMyData data) {
        this.data = data;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    @Override
    public String toString() {
        // The text begins with the literal label PKCircleListBean{, the same prefix
        // PKCircleListBean prints; a fresh instance gives PKCircleListBean{code=0, msg='null',
        // data=null, md5='null'}.
        return "PKCircleListBean{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                ", md5='" + md5 + '\'' +
                '}';
    }



}
