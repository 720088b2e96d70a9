/*
 * Extends ViewPager without changing its behavior; the two constructors allow creation both in
 * code and from XML layouts.
 */
package com.obtetix.mindcherish.ui.custom;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * 可左右滑动切页的 ViewPager
 */
public class CanScrollViewPager extends ViewPager {

    public CanScrollViewPager(Context context) {
        super(context);
    }

    public CanScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
