/*
 * Reserves space after each item in getItemOffsets, then paints the drawable into that space in
 * onDraw. Both methods use the same orientation and last-item rule, so the gaps and the drawings
 * line up.
 */
package com.obtetix.mindcherish.activity.search.fragment;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 功能 : 用图片画的列表分割线；isShowLast 为 false 时最后一项下面不画
 */
public class LinearItemDecoration extends RecyclerView.ItemDecoration {
    private final Drawable mDivider;
    /**
     * Compared only with LinearLayoutManager.VERTICAL; any other value is treated as horizontal.
     */
    private final int mOrientation;
    private final boolean isShowLast;

    public LinearItemDecoration(Context context, int orientation, int drawableId, boolean isShowLast) {
        // The drawable is loaded once and reused for every child on every draw, with only its
        // bounds changing.
        this.mDivider = ContextCompat.getDrawable(context, drawableId);
        this.mOrientation = orientation;
        this.isShowLast = isShowLast;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            // The last item is found by comparing its adapter position with the total item count,
            // so it is skipped only while it is actually laid out among the visible children.
            if (!isShowLast && parent.getChildAdapterPosition(child) == state.getItemCount() - 1) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (mOrientation == LinearLayoutManager.VERTICAL) {
                // The margin is added so the divider starts below the child's margin, inside the
                // offset reserved in getItemOffsets. Example: bottom 200, bottom margin 8 and a 2
                // px drawable give a divider from 208 to 210.
                int top = child.getBottom() + params.bottomMargin;
                mDivider.setBounds(child.getLeft(), top, child.getRight(), top + mDivider.getIntrinsicHeight());
            } else {
                // The horizontal case does the same on the right edge, using the drawable's
                // intrinsic width.
                int left = child.getRight() + params.rightMargin;
                mDivider.setBounds(left, child.getTop(), left + mDivider.getIntrinsicWidth(), child.getBottom());
            }
            mDivider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (!isShowLast && parent.getChildAdapterPosition(view) == state.getItemCount() - 1) {
            // Zero offsets keep the last item flush, since onDraw paints nothing under it.
            outRect.set(0, 0, 0, 0);
        } else if (mOrientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, mDivider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, mDivider.getIntrinsicWidth(), 0);
        }
    }
}
