/*
 * Immutable event carrying the new attention flag with the id and name of the item it applies to.
 * Its fields are set only in the constructor.
 */
package com.obtetix.mindcherish.util.eventbus;

/**
 * 领域关注状态的变化
 */
public class LingYuMSG {

    private boolean attention;
    private String id;
    private String name;

    public LingYuMSG(boolean attention, String id, String name) {
        this.attention = attention;
        this.id = id;
        this.name = name;
    }

    public boolean isAttention() {
        return attention;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
