/*
 * An adapter for activity search results: every item gets a RecomdActivityHolder, whatever its
 * viewType, built with "SEARCH" and an empty string.
 */
package com.obtetix.mindcherish.adapter.holder.search;

import android.content.Context;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.obtetix.mindcherish.adapter.holder.recomd.RecomdActivityHolder;

@SuppressWarnings("all")
public class SeaforActivityAdapter extends RecyclerArrayAdapter<Object> {

    public SeaforActivityAdapter(Context context) {
        super(context);
    }


    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecomdActivityHolder(parent,"SEARCH","");
    }
}
