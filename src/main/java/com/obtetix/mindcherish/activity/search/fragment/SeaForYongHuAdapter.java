/*
 * Adapter for an EasyRecyclerView list of AuthorEntity items; each row's binding is done by the
 * holder it creates.
 */
package com.obtetix.mindcherish.activity.search.fragment;

import android.content.Context;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.obtetix.mindcherish.adapter.holder.search.SearchForUserHolder;
import com.obtetix.mindcherish.bean.entity.AuthorEntity;

public class SeaForYongHuAdapter extends RecyclerArrayAdapter<AuthorEntity> {

    private String type;
    /**
     * Stores the type string in a field and hands the context to RecyclerArrayAdapter.
     */
    public SeaForYongHuAdapter(Context context, String type) {
        super(context);
        this.type = type;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // Returns a SearchForUserHolder for every viewType, so all rows use a single layout.
        return new SearchForUserHolder(parent);
    }

}
