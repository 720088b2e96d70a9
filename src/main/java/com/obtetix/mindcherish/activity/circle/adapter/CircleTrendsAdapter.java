/*
 * Supplies the rows of a RecyclerArrayAdapter list. Every row, whatever its view type, is built as
 * a CircleTrendsContentHolder, which binds the item.
 */
package com.obtetix.mindcherish.activity.circle.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.obtetix.mindcherish.adapter.holder.circle.CircleTrendsContentHolder;

/**
 * 我的圈子动态列表：每行是一条动态的 JSON 对象，由 CircleTrendsContentHolder 绑定
 */
public class CircleTrendsAdapter extends RecyclerArrayAdapter<Object> {

    private Context context;

    public CircleTrendsAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // The cast requires the adapter to be built with an Activity context. Any other Context
        // fails with a ClassCastException when the first row is created.
        return new CircleTrendsContentHolder((Activity) context, parent);
    }
}
