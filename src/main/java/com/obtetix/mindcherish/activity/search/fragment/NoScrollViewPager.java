/*
 * Adds nothing to the base NoScrollViewPager. Its two constructors only forward their arguments,
 * so it can be built in code or inflated from layout XML with attributes.
 */
package com.obtetix.mindcherish.activity.search.fragment;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 功能 : 与 util.custom.NoScrollViewPager 相同
 */
public class NoScrollViewPager extends com.obtetix.mindcherish.util.custom.NoScrollViewPager {

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
