/*
 * Answer whose data is a plain list of strings in the JSON array's order. getData returns null if
 * data is absent.
 */
package com.obtetix.mindcherish.bean;

import java.util.List;

public class SearchHotBean {

    private int code;
    private String msg;
    private List<String> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<String> getData() {
        return data;
    }
}
