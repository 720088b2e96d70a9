/*
 * Shows classification rows as tags in a list, creating one ZDTagHolder per view with a single
 * view type.
 */
package com.obtetix.mindcherish.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.obtetix.mindcherish.adapter.holder.ZDTagHolder;
import com.obtetix.mindcherish.bean.rows.ClassifyRows;

public class ZDTagsAdapter extends RecyclerArrayAdapter<ClassifyRows> {

    public ZDTagsAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // Same holder for every position, since getViewType is not overridden.
        return new ZDTagHolder(parent);
    }
}
