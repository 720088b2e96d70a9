/*
 * Carries one response envelope with an int status code, a message, an md5 string and a SignData
 * payload, all stored through plain accessors.
 */
package com.obtetix.mindcherish.bean;

import com.obtetix.mindcherish.bean.data.SignData;

public class SignBean {
    /**
     * code : 1
     * msg : success
     * md5 : 12345
     */

    private int code;
    private String msg;
    private SignData data;
    private String md5;



    /**
     * Returns 0 if setCode was never called, since int fields default to 0, so an absent code
     * cannot be told apart from a sent 0.
     */
    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public SignData getData() {
        return data;
    }

    public void setData(SignData data) {
        this.data = data;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    @Override
    public String toString() {
        // Only msg and md5 are quoted; data prints through its own toString, or as null when
        // unset.
        return "SignBean{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                ", md5='" + md5 + '\'' +
                '}';
    }
}
