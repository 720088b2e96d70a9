/*
 * Holds a response's int code, its msg and an untyped data. Nothing here sets the fields; they are
 * filled when the answer is read from JSON.
 */
package com.obtetix.mindcherish.bean;

/**
 * Generic response. data is left untyped: callers turn it back into JSON (the payment charge)
 * or read it as the shape the request implies.
 */
public class Code {

    private int code;
    private String msg;
    private Object data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Object getData() {
        return data;
    }
}
