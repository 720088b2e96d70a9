// Stand-in for com.flyco.tablayout.SlidingScaleTabLayout (FlycoTabLayout, not served): the same
// tab row as SlidingTabLayout, with the selected title shown larger.
package com.flyco.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

public class SlidingScaleTabLayout extends SlidingTabLayout {

    public SlidingScaleTabLayout(Context context) {
        this(context, null);
    }

    public SlidingScaleTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingScaleTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void updateTabStyles(TextView tab, boolean selected) {
        super.updateTabStyles(tab, selected);
        tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, selected ? 18 : 14);
    }
}
