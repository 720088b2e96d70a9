/*
 * Response wrapper pairing a status code with an ActiveData payload, both read-only.
 */
package com.obtetix.mindcherish.bean;

import com.obtetix.mindcherish.bean.data.ActiveData;

public class ActiveBean {

    private int code;
    private ActiveData data;

    public int getCode() {
        return code;
    }

    public ActiveData getData() {
        return data;
    }
}
