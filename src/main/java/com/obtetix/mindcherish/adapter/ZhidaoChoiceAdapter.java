/*
 * Lists choice rows, creating one ZhidaoChoiceHolder per view with a single view type for all
 * positions.
 */
package com.obtetix.mindcherish.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.obtetix.mindcherish.adapter.holder.ZhidaoChoiceHolder;
import com.obtetix.mindcherish.bean.rows.ZDChoiceRows;

public class ZhidaoChoiceAdapter extends RecyclerArrayAdapter<ZDChoiceRows> {

    public ZhidaoChoiceAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored because getViewType is not overridden.
        return new ZhidaoChoiceHolder(parent);
    }
}
