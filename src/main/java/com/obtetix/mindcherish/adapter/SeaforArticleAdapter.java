/*
 * Search adapter that shows SearchArticleRows items, each with a SeaForArticleHolder. It defines
 * no view types, so the viewType argument is ignored.
 */
package com.obtetix.mindcherish.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.obtetix.mindcherish.adapter.holder.search.SeaForArticleHolder;
import com.obtetix.mindcherish.bean.rows.SearchArticleRows;

public class SeaforArticleAdapter extends RecyclerArrayAdapter<SearchArticleRows> {
    public SeaforArticleAdapter(Context context) {
        super(context);

    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new SeaForArticleHolder(parent);
    }
}
