/*
 * Shows SearchArticleRows items with ColumnCollectionHolder, using one layout for all rows.
 */
package com.obtetix.mindcherish.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.obtetix.mindcherish.adapter.holder.ColumnCollectionHolder;
import com.obtetix.mindcherish.bean.rows.SearchArticleRows;

public class SeaforCollectionAdapter extends RecyclerArrayAdapter<SearchArticleRows> {
    public SeaforCollectionAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // Each holder gets the same literal mode string and an empty last argument.
        return new ColumnCollectionHolder(parent, "TYPE_COLLLECTION_SEARCH", "");
    }
}
