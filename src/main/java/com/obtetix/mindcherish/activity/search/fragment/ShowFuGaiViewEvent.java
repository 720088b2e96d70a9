/*
 * Event object carrying one int type, set in the constructor and read through getType.
 */
package com.obtetix.mindcherish.activity.search.fragment;

/**
 * 功能 : 显示选择框的Event
 */
public class ShowFuGaiViewEvent {
    private  int type;
    public ShowFuGaiViewEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
