/*
 * A LinearLayout subclass that adds no behaviour and offers only the attribute-set constructor
 * used when inflating layouts.
 */
package com.obtetix.mindcherish.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 锯齿状布局
 */
public class SerratedView extends LinearLayout {

    public SerratedView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
