/*
 * Inherits NoScrollViewPager's switchable swipe blocking and adds nothing beyond its two
 * constructors.
 */
package com.obtetix.mindcherish.util.custom;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 回答页的 ViewPager
 */
public class PersonalViewpager extends NoScrollViewPager {

    public PersonalViewpager(Context context) {
        super(context);
    }

    public PersonalViewpager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
