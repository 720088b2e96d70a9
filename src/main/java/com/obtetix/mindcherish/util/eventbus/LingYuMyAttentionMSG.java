/*
 * Immutable event holding a single show flag, set at construction.
 */
package com.obtetix.mindcherish.util.eventbus;

/**
 * 是否显示“我的关注”领域
 */
public class LingYuMyAttentionMSG {

    private boolean show;

    public LingYuMyAttentionMSG(boolean show) {
        this.show = show;
    }

    public boolean isShow() {
        return show;
    }
}
