/*
 * Shows ArticleRows with a holder kind chosen for the whole list, not per item. getViewType
 * returns the adapter-wide value set by setType(int): 1 yields a RecommendArticleHolder, and any
 * other value yields an ArticleHolder.
 */
package com.obtetix.mindcherish.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.obtetix.mindcherish.adapter.holder.ArticleHolder;
import com.obtetix.mindcherish.adapter.holder.recomd.RecommendArticleHolder;
import com.obtetix.mindcherish.bean.rows.ArticleRows;

public class ArticleAdapter extends RecyclerArrayAdapter<ArticleRows> {
    private int type = 0;
    private String typeString = "";

    public ArticleAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder baseViewHolder = null;
        switch (viewType) {

            case 1:
                baseViewHolder = new RecommendArticleHolder(parent);
                break;
            default:
                // typeString is read only when a holder is created, so setType(String) has to run
                // before rows are laid out for them to receive it.
                baseViewHolder = new ArticleHolder(parent, typeString);
                break;
        }
        return baseViewHolder;
    }

    @Override
    public int getViewType(int position) {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setType(String type) {
        this.typeString = type;
    }
}
