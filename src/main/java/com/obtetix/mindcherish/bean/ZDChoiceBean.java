/*
 * Wraps a code and a ZDChoiceData payload. There is no msg field.
 */
package com.obtetix.mindcherish.bean;

import com.obtetix.mindcherish.bean.data.ZDChoiceData;

public class ZDChoiceBean {

    private int code;
    private ZDChoiceData data;

    public int getCode() {
        return code;
    }

    public ZDChoiceData getData() {
        return data;
    }
}
