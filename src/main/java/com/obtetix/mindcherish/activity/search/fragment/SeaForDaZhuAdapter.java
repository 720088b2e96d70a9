/*
 * Adapter for an EasyRecyclerView list of SearchZhikaBean row items; the holder created for each
 * row does the binding.
 */
package com.obtetix.mindcherish.activity.search.fragment;

import android.content.Context;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.obtetix.mindcherish.adapter.holder.search.SearchForExpertHolder;
import com.obtetix.mindcherish.bean.SearchZhikaBean;

public class SeaForDaZhuAdapter extends RecyclerArrayAdapter<SearchZhikaBean.DataBean.RowsBean> {

    private String type;
    /**
     * Keeps the given type string in a field and passes the context to RecyclerArrayAdapter.
     */
    public SeaForDaZhuAdapter(Context context, String type) {
        super(context);
        this.type = type;
    }


    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row gets a new SearchForExpertHolder.
        return new SearchForExpertHolder(parent);
    }
}
