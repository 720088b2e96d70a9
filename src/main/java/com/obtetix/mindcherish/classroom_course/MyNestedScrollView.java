/*
 * Adds no behaviour: each constructor only passes its arguments on to VerticalScrollView, and the
 * three forms allow creation in code or from a layout, with or without a style.
 */
package com.obtetix.mindcherish.classroom_course;

import android.content.Context;
import android.util.AttributeSet;

import com.obtetix.mindcherish.widget.VerticalScrollView;

/**
 * 课堂-课程页外层滚动容器（同 VerticalScrollView）
 */
public class MyNestedScrollView extends VerticalScrollView {

    public MyNestedScrollView(Context context) {
        super(context);
    }

    public MyNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyNestedScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
