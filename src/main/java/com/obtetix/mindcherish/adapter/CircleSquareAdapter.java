/*
 * Supplies one row type for a circle square list: every item, whatever its view type, gets a
 * CircleSquareParentHolder built with the hosting FragmentActivity and the parent view.
 */
package com.obtetix.mindcherish.adapter;

import android.support.v4.app.FragmentActivity;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.obtetix.mindcherish.adapter.holder.circle.CircleSquareParentHolder;

import java.util.List;

/**
 * @description: 父布局
 */
public class CircleSquareAdapter extends RecyclerArrayAdapter<Object> {
    FragmentActivity context;
    public CircleSquareAdapter(FragmentActivity context) {
        super(context);
        this.context = context;
    }
    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {

        return new CircleSquareParentHolder(context, parent);

    }
    /**
     * Adds nothing to the base binding; the payloads are passed straight through.
     */
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
    }
}
