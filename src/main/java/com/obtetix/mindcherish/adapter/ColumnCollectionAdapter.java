/*
 * Lists column collections with a single holder type: every row is a ColumnCollectionHolder given
 * the constructor's type string and an empty second argument.
 */
package com.obtetix.mindcherish.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.obtetix.mindcherish.adapter.holder.ColumnCollectionHolder;

public class ColumnCollectionAdapter extends RecyclerArrayAdapter<Object>{
    String  mType = "";
    public ColumnCollectionAdapter(Context context,String type) {
        super(context);
        this.mType = type;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ColumnCollectionHolder(parent, mType,"");
    }
}
