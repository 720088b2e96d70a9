/*
 * Holds a code, msg, LoginUserData payload and md5 as mutable fields with plain getters and
 * setters, plus a toString that joins them on one line.
 */
package com.obtetix.mindcherish.bean;

import com.obtetix.mindcherish.bean.data.LoginUserData;

public class LoginBean {

    private int code;
    private String msg;
    private LoginUserData data;
    private String md5;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public LoginUserData getData() {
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

    public void setData(LoginUserData data) {
        this.data = data;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    @Override
    public String toString() {
        // Quotes the int code like the strings and puts a space before md5's equals sign; a fresh
        // instance prints LoginBean{code='0', msg='null', data=null, md5 ='null'}.
        return "LoginBean{" +
                "code='" + code + '\'' +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                ", md5 ='" + md5 + '\'' +
                '}';
    }
}
