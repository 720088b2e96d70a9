/*
 * Placeholder list row that inflates a fixed empty layout and binds no data, because it does not
 * override setData.
 */
package com.obtetix.mindcherish.adapter.holder;

import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.obtetix.mindcherish.R;

public class EmptyHolder extends BaseViewHolder {
    public EmptyHolder(ViewGroup itemView) {
        super(itemView, R.layout.view_empty_hodler);
    }
}
