/*
 * Lists OriginalRows items, each drawn by an OriginalHolder.
 */
package com.obtetix.mindcherish.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.obtetix.mindcherish.adapter.holder.OriginalHolder;
import com.obtetix.mindcherish.bean.rows.OriginalRows;

public class OriginalAdapter extends RecyclerArrayAdapter<OriginalRows> {
    public OriginalAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row gets the same holder, whatever the viewType.
        return new OriginalHolder(parent);
    }
}
