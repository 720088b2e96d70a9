/*
 * Lists arbitrary objects, each shown through a LabelHolder. The setting value can be passed at
 * construction.
 */
package com.obtetix.mindcherish.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.obtetix.mindcherish.adapter.holder.LabelHolder;

public class LabelAdapter extends RecyclerArrayAdapter<Object> {

    private int setting = 0;

    public LabelAdapter(Context context) {
        super(context);
    }
    public LabelAdapter(Context context,int setting) {
        super(context);
        this.setting = setting;
    }
    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every item gets a LabelHolder.
        return new LabelHolder(parent);
    }
}
