/*
 * Lists FanInfoRows entries, always with an AttentionMsgHolder. setType stores one list-wide int,
 * such as ATTENTION, FANS or GUIDE, which getViewType reports for every position while
 * OnCreateViewHolder ignores it.
 */
package com.obtetix.mindcherish.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.obtetix.mindcherish.adapter.holder.AttentionMsgHolder;
import com.obtetix.mindcherish.bean.rows.FanInfoRows;

public class AttentionMsgAdapter extends RecyclerArrayAdapter<FanInfoRows> {
    /**
     * Defaults to 0, which matches none of the constants below.
     */
    private int type = 0;
    public static final int ATTENTION = 100;
    public static final int FANS = 101;
    public static final int GUIDE = 102;

    public AttentionMsgAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new AttentionMsgHolder(parent);
    }

    @Override
    public int getViewType(int position) {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

}
