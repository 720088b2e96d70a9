/*
 * An event holding an action, a position and a qid, each set once; only the position has a getter.
 */
package com.obtetix.mindcherish.util.eventbus;

/**
 * 列表中移除一项
 */
public class RemoveMSG {

    private String action;
    private int position;
    private String qid;

    public RemoveMSG(String action, int position, String qid) {
        this.action = action;
        this.position = position;
        this.qid = qid;
    }

    public int getPosition() {
        return position;
    }
}
