/*
 * Wraps a code and a StatusData payload. There is no msg field to read.
 */
package com.obtetix.mindcherish.bean;

import com.obtetix.mindcherish.bean.data.StatusData;

public class StatusBean {

    private int code;
    private StatusData data;

    public int getCode() {
        return code;
    }

    public StatusData getData() {
        return data;
    }
}
