/*
 * A ScrollView whose touch interception can be switched: while onoff is true, its default, it
 * intercepts every touch event, so its children receive none and the scroll view handles the
 * gesture itself. setTouchEnable(false) hands touches back to the children.
 */
package com.obtetix.mindcherish.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class DispatchScrollView extends ScrollView {
    boolean onoff = true;

    public DispatchScrollView(Context context) {
        super(context);
    }

    public DispatchScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DispatchScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (onoff)
            return true;
        else
            return false;
    }

    public void setTouchEnable(boolean onoff) {
        this.onoff = onoff;
    }

}
