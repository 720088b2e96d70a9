/*
 * The fields are private with only getters, so subclasses reach code and msg through getCode and
 * getMsg.
 */
package com.obtetix.mindcherish.bean.bean2;

/**
 * code and msg of every answer; the bean2 responses extend it with their data.
 */
public class BaseBean {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
