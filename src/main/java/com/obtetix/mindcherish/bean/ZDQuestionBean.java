/*
 * Wraps a code and a ZDQuestionData payload. No msg is kept from the answer.
 */
package com.obtetix.mindcherish.bean;

import com.obtetix.mindcherish.bean.data.ZDQuestionData;

public class ZDQuestionBean {

    private int code;
    private ZDQuestionData data;

    public int getCode() {
        return code;
    }

    public ZDQuestionData getData() {
        return data;
    }
}
