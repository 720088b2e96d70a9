/*
 * Adds nothing to LinearLayoutManager. Its one constructor gives the parent's default vertical,
 * non-reversed layout.
 */
package com.obtetix.mindcherish.util.custom.recycler;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * 嵌套在滚动布局里的列表用：wrap_content 时按全部子项撑开（RecyclerView 的自动测量）
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {

    public FullyLinearLayoutManager(Context context) {
        super(context);
    }
}
