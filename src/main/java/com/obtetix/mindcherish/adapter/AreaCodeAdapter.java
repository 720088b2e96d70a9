/*
 * Feeds AreaCodeData entries to a RecyclerArrayAdapter for the area-code picker, where the base
 * class stores and binds the list and each row is an AreaCodeHolder created against the parent.
 */
package com.obtetix.mindcherish.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.obtetix.mindcherish.adapter.holder.AreaCodeHolder;
import com.obtetix.mindcherish.bean.data.AreaCodeData;

/**
 *
 * 区号选择数据列表适配器
 */
public class AreaCodeAdapter extends RecyclerArrayAdapter<AreaCodeData> {

    public AreaCodeAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new AreaCodeHolder(parent);
    }



}
