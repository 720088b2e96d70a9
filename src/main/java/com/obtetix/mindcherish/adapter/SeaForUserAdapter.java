/*
 * Search-result adapter for AuthorEntity rows whose layout is fixed for the whole list by the type
 * given at construction.
 */
package com.obtetix.mindcherish.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.obtetix.mindcherish.adapter.holder.search.SearchForExpertHolder;
import com.obtetix.mindcherish.adapter.holder.search.SearchForUserHolder;
import com.obtetix.mindcherish.bean.entity.AuthorEntity;

/**
 * 功能：搜索时 用户 专家列表 适配器
 */

public class SeaForUserAdapter extends RecyclerArrayAdapter<AuthorEntity> {
    private String type;

    public SeaForUserAdapter(Context context, String type) {
        super(context);
        this.type = type;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // Written as "param9".equals(type) so a null type is allowed. "param9" picks the expert
        // holder, and any other value, null included, picks the user holder. The viewType argument
        // is not consulted.
        if ("param9".equals(type)) {
            return new SearchForExpertHolder(parent);
        } else {
            return new SearchForUserHolder(parent);
        }
    }
}
