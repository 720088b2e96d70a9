/*
 * Lists untyped items as tags, creating one ZhiKaTagHolder per view and reporting the plain base
 * count.
 */
package com.obtetix.mindcherish.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.obtetix.mindcherish.adapter.holder.ZhiKaTagHolder;

public class ZhiKaTagAdapter extends RecyclerArrayAdapter<Object> {

    public ZhiKaTagAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ZhiKaTagHolder(parent);
    }

    @Override
    public int getCount() {
        // Returns the base count unchanged.
        return super.getCount();
    }
}
