/*
 * An event pairing a type code with a qid, both fixed at construction.
 */
package com.obtetix.mindcherish.util.eventbus;

/**
 * 列表项变化的通知
 */
public class AdapterMSG {

    private int type;
    private String qid;

    public AdapterMSG(int type, String qid) {
        this.type = type;
        this.qid = qid;
    }
}
