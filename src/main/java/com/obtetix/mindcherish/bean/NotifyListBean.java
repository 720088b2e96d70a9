/*
 * Holds a code, msg, NotifyListData payload and md5 as mutable fields with plain getters and
 * setters and a one-line toString.
 */
package com.obtetix.mindcherish.bean;

import com.obtetix.mindcherish.bean.data.NotifyListData;

public class NotifyListBean {

    private int code;
    private String msg;
    private NotifyListData data;
    private String md5;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public NotifyListData getData() {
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

    public void setData(NotifyListData data) {
        this.data = data;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    @Override
    public String toString() {
        // Builds the text field by field and defers to data's own toString; a fresh instance
        // prints NotifyListBean{code=0, msg='null', data=null, md5='null'}.
        return "NotifyListBean{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                ", md5='" + md5 + '\'' +
                '}';
    }


}
