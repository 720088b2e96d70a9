/*
 * Builds every search row with a ClassesHolder set to the all-search mode of ClassesFragment.
 */
package com.obtetix.mindcherish.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.obtetix.mindcherish.adapter.holder.ClassesHolder;
import com.obtetix.mindcherish.bean.rows.SearchArticleRows;
import com.obtetix.mindcherish.fragment.column.ClassesFragment;

/**
 * 功能：搜索时 课程 列表适配器
 */

public class SeaforClassesAdapter extends RecyclerArrayAdapter<SearchArticleRows> {
    public SeaforClassesAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // The same mode, a null third argument and an empty tag go to every holder, whatever
        // viewType is.
        return new ClassesHolder(parent, ClassesFragment.TYPE_ALL_SEARCH, null, "");
    }
}
