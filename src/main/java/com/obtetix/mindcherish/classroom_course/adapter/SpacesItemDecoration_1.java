/*
 * Same split as the 4dp grid decoration: a cell's right inset plus the next cell's left inset
 * always equals space, even with integer division.
 */
package com.obtetix.mindcherish.classroom_course.adapter;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.blankj.utilcode.util.SizeUtils;

/**
 * 格式按钮网格间距：列间、行间各 10dp，两侧不留
 */
public class SpacesItemDecoration_1 extends RecyclerView.ItemDecoration {
    private int space = SizeUtils.dp2px(10.0F);

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;
        // Example with space 10 and 3 columns: insets 0/7, 3/4 and 6/0, so the gaps are 7+3 and
        // 4+6.
        outRect.left = column * space / spanCount;
        outRect.right = space - (column + 1) * space / spanCount;
        // Only the first spanCount positions skip the top gap, so the first row sits flush.
        if (position >= spanCount) {
            outRect.top = space;
        }
    }
}
