/*
 * Shows SearchAnswerRows search results, each with a SeaForQuestionHolder. The adapter defines no
 * view types, so every row gets the same layout.
 */
package com.obtetix.mindcherish.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.obtetix.mindcherish.adapter.holder.search.SeaForQuestionHolder;
import com.obtetix.mindcherish.bean.rows.SearchAnswerRows;

public class SeaforQuizAdapter extends RecyclerArrayAdapter<SearchAnswerRows> {
    public SeaforQuizAdapter(Context context) {
        super(context);

    }


    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new SeaForQuestionHolder(parent);
    }
}
