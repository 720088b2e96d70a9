/*
 * Measures its height in AT_MOST mode with the largest size a MeasureSpec can carry, since the top
 * two bits hold the mode. The grid then takes the full height of all its rows instead of
 * scrolling.
 */
package com.obtetix.mindcherish.util.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 按内容撑开全部高度的 GridView（放在可滚动的列表里用）
 */
public class NoScrollGridView extends GridView {

    public NoScrollGridView(Context context) {
        super(context);
    }

    public NoScrollGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
