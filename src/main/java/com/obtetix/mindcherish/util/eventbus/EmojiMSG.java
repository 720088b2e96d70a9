/*
 * Immutable event: both values are set once in the constructor and only read through the getters.
 */
package com.obtetix.mindcherish.util.eventbus;

/**
 * 表情面板的点击：type 0 为插入表情 str，1 为删除
 */
public class EmojiMSG {

    private String str;
    private int type;

    public EmojiMSG(String str, int type) {
        this.str = str;
        this.type = type;
    }

    public String getStr() {
        return str;
    }

    public int getType() {
        return type;
    }
}
