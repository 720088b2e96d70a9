/*
 * Lists BlogListRows entries through a RecyclerArrayAdapter, where the base class keeps the data
 * and every row is created as an AttentionBlogHolder on the given parent.
 */
package com.obtetix.mindcherish.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.obtetix.mindcherish.adapter.holder.AttentionBlogHolder;
import com.obtetix.mindcherish.bean.rows.BlogListRows;

public class AttentionBlogAdapter extends RecyclerArrayAdapter<BlogListRows> {


    public AttentionBlogAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new AttentionBlogHolder(parent);
    }



}
