/*
 * Shows SearchArticleRows items with a LiveHolder in its "LIVE_LIST" mode and an empty last
 * argument, one layout for every row.
 */
package com.obtetix.mindcherish.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.obtetix.mindcherish.adapter.holder.LiveHolder;
import com.obtetix.mindcherish.bean.rows.SearchArticleRows;

public class SeaforLiveAdapter extends RecyclerArrayAdapter<SearchArticleRows> {
    public SeaforLiveAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new LiveHolder(parent, "LIVE_LIST", "");
    }
}
