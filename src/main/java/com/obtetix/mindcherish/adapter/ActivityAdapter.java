/*
 * Lists ActiveRows items through an easyrecyclerview RecyclerArrayAdapter, where the base class
 * keeps the data and every row, whatever its view type, becomes an ActivityHolder built on the
 * parent.
 */
package com.obtetix.mindcherish.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.obtetix.mindcherish.adapter.holder.ActivityHolder;
import com.obtetix.mindcherish.bean.rows.ActiveRows;

public class ActivityAdapter extends RecyclerArrayAdapter<ActiveRows> {
    public ActivityAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ActivityHolder(parent);
    }


}
