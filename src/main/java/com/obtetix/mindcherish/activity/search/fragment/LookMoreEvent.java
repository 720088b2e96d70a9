/*
 * Carries one fixed int, currentPosition, set in the constructor and never changed, since there is
 * no setter.
 */
package com.obtetix.mindcherish.activity.search.fragment;

/**
 * 功能 : “查看更多”切换到对应的搜索分类页
 */
public class LookMoreEvent {
    private int currentPosition;

    public LookMoreEvent(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }
}
