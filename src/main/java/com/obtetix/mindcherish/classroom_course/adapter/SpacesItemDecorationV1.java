/*
 * Splits space between the columns of a grid so each cell loses the same width and each column gap
 * is exactly space.
 */
package com.obtetix.mindcherish.classroom_course.adapter;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.blankj.utilcode.util.SizeUtils;

/**
 * 九宫格图片间距：列间、行间各 4dp，两侧不留
 */
public class SpacesItemDecorationV1 extends RecyclerView.ItemDecoration {
    private int space = SizeUtils.dp2px(4.0F);

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Fails with ClassCastException unless the RecyclerView has a GridLayoutManager.
        int spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;
        // Example with space 12 and 3 columns: left/right insets are 0/8, 4/4 and 8/0, giving gaps
        // 8+4 and 4+8.
        outRect.left = column * space / spanCount;
        outRect.right = space - (column + 1) * space / spanCount;
        if (position >= spanCount) {
            outRect.top = space;
        }
    }
}
