/*
 * Lists an expert's personal features with one row type: every item is shown in an
 * ExpertSpecHolder created with the parent view and an empty string.
 */
package com.obtetix.mindcherish.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.obtetix.mindcherish.adapter.holder.ExpertSpecHolder;

/**
 * 专家个人特色
 */
public class ExpertSpecAdapter extends RecyclerArrayAdapter<Object> {
    public ExpertSpecAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ExpertSpecHolder(parent, "");
    }
}
