/*
 * Carries one response envelope: an int status code, a message, an md5 string and a ClassifyData
 * payload. Each value is stored and read through plain accessors, with no checks.
 */
package com.obtetix.mindcherish.bean;

import com.obtetix.mindcherish.bean.data.ClassifyData;

public class ClassifyBean {
    /**
     * code : 1
     * msg : success
     * md5 : 12345
     */

    private int code;
    private String msg;
    /**
     * Stays null until setData runs, and toString then prints data=null rather than failing.
     */
    private ClassifyData data;
    private String md5;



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

    public ClassifyData getData() {
        return data;
    }

    public void setData(ClassifyData data) {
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
        // Only msg and md5 are wrapped in quotes; data appears through its own toString.
        return "ClassifyBean{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                ", md5='" + md5 + '\'' +
                '}';
    }
}
