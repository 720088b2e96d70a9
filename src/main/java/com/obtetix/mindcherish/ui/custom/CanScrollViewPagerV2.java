/*
 * Subclass of CanScrollViewPager that adds no behavior, with the same code and XML constructors,
 * under its own class name.
 */
package com.obtetix.mindcherish.ui.custom;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 与 CanScrollViewPager 相同（课堂各页用）
 */
public class CanScrollViewPagerV2 extends CanScrollViewPager {

    public CanScrollViewPagerV2(Context context) {
        super(context);
    }

    public CanScrollViewPagerV2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
