/*
 * The gap is space pixels exactly as passed in, with no dp conversion, and position comes from the
 * adapter, so the first adapter item stays flush even after scrolling.
 */
package com.obtetix.mindcherish.classroom_course.adapter;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 横向列表卡片间距：除第一项外，每项左侧留 space
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    private int space;

    public SpacesItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (parent.getChildAdapterPosition(view) != 0) {
            outRect.left = space;
        }
    }
}
