/*
 * Feeds classification rows to a list and builds either a first-style or second-style holder;
 * every row shares the one view type stored by setType, so call setType before the list creates
 * holders.
 */
package com.obtetix.mindcherish.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.obtetix.mindcherish.adapter.holder.tag.TagFirstHodler;
import com.obtetix.mindcherish.adapter.holder.tag.TagSecondHodler;
import com.obtetix.mindcherish.bean.rows.ClassifyRows;

public class TagSelectAdapter extends RecyclerArrayAdapter<ClassifyRows> {
    /**
     * Applies to all positions at once and stays 0 until setType runs; 0 matches no case below.
     */
    private int thisType;
    public TagSelectAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType){
            case FIRST:
                return new TagFirstHodler(parent);
            case SECOND:
                return new TagSecondHodler(parent);
            case THIRD:
                // THIRD builds the same holder as SECOND, so both look alike.
                return new TagSecondHodler(parent);
        }
        // Reached by any type other than the three constants, including the default 0.
        return null;
    }
    public static final int FIRST = 10;
    public static final int SECOND = 20;
    public static final int THIRD = 30;
    @Override
    public int getViewType(int position) {
        return thisType;
    }
    public void setType(int type){
        this.thisType = type;
    }
}
