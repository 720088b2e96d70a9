/*
 * Holds a code, msg, PKCircleListData payload and md5 as mutable fields with plain getters and
 * setters and a one-line toString.
 */
package com.obtetix.mindcherish.bean;

import com.obtetix.mindcherish.bean.data.PKCircleListData;

public class PKCircleListBean {

    private int code;
    private String msg;
    private PKCircleListData data;
    private String md5;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public PKCircleListData getData() {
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

    public void setData(PKCircleListData data) {
        this.data = data;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    @Override
    public String toString() {
        // A fresh instance prints PKCircleListBean{code=0, msg='null', data=null, md5='null'}; a
        // non-null data contributes whatever its own toString returns.
        return "PKCircleListBean{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                ", md5='" + md5 + '\'' +
                '}';
    }
}
