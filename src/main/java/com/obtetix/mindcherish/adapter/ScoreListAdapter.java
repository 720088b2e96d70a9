/*
 * Adapter for FavoriteListRow items that uses a single holder type for every row.
 */
package com.obtetix.mindcherish.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.obtetix.mindcherish.adapter.holder.ScoreListHolder;
import com.obtetix.mindcherish.bean.rows.FavoriteListRow;

public class ScoreListAdapter extends RecyclerArrayAdapter<FavoriteListRow> {
    /**
     * Fixed at construction and passed unchanged to every ScoreListHolder the adapter creates.
     */
    String mtype;

    public ScoreListAdapter(Context context, String type) {
        super(context);
        mtype = type;

    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ScoreListHolder(parent, mtype);
    }
}
