/*
 * Wraps code, msg and a ZhiKaData payload. getData returns null when the JSON carries no data, so
 * check it before use.
 */
package com.obtetix.mindcherish.bean;

import com.obtetix.mindcherish.bean.data.ZhiKaData;

public class ZhiKaBean {

    private int code;
    private String msg;
    private ZhiKaData data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public ZhiKaData getData() {
        return data;
    }
}
