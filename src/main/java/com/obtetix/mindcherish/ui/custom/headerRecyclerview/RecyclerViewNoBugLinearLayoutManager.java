/*
 * LinearLayoutManager that catches IndexOutOfBoundsException thrown while laying out children.
 */
package com.obtetix.mindcherish.ui.custom.headerRecyclerview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * 数据在布局途中变化时 RecyclerView 会抛 IndexOutOfBoundsException（Inconsistency detected），这里吞掉它
 */
public class RecyclerViewNoBugLinearLayoutManager extends LinearLayoutManager {

    public RecyclerViewNoBugLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            // The exception is only printed, and this layout pass ends without finishing the rest
            // of its work.
            e.printStackTrace();
        }
    }
}
