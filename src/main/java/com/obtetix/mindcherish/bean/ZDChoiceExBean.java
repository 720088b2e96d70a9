/*
 * Wraps a code, with data typed directly as ZDChoiceRows rather than as a list or a data wrapper.
 */
package com.obtetix.mindcherish.bean;

import com.obtetix.mindcherish.bean.rows.ZDChoiceRows;

public class ZDChoiceExBean {

    private int code;
    private ZDChoiceRows data;

    public int getCode() {
        return code;
    }

    public ZDChoiceRows getData() {
        return data;
    }
}
