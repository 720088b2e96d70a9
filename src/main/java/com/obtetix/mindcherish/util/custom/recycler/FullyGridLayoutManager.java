/*
 * Adds nothing to GridLayoutManager. Both constructors pass their arguments through unchanged, so
 * span counting, orientation and measuring all come from the parent class.
 */
package com.obtetix.mindcherish.util.custom.recycler;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * 嵌套在滚动布局里的网格用：wrap_content 时按全部子项撑开（RecyclerView 的自动测量）
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }
}
