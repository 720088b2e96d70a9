/*
 * Carries one response envelope with an int status code, a message, an md5 string and a MyInfoData
 * payload. It only stores values, and since it has no toString override, printing it shows the
 * class name and hash code.
 */
package com.obtetix.mindcherish.bean;

import com.obtetix.mindcherish.bean.data.MyInfoData;

public class MyInfoBean {
    /**
     * code : 1
     * msg : success
     * md5 : 12345
     */

    private int code;
    private String msg;
    private MyInfoData data;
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

    public MyInfoData getData() {
        return data;
    }

    public void setData(MyInfoData data) {
        this.data = data;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

}
