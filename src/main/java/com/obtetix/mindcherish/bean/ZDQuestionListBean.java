/*
 * Wraps a code and a ZDQuestionListData payload. The answer's msg, if any, is not kept here.
 */
package com.obtetix.mindcherish.bean;

import com.obtetix.mindcherish.bean.data.ZDQuestionListData;

public class ZDQuestionListBean {

    private int code;
    private ZDQuestionListData data;

    public int getCode() {
        return code;
    }

    public ZDQuestionListData getData() {
        return data;
    }
}
