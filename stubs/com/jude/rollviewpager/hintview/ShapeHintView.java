// Stand-in for com.jude.rollviewpager.hintview.ShapeHintView (RollViewPager 1.4.x): the base of a page-dot hint view,
// with the two drawable hooks that its one subclass (never created by the app) overrides.
package com.jude.rollviewpager.hintview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.LinearLayout;

public abstract class ShapeHintView extends LinearLayout {

    public ShapeHintView(Context context) {
        super(context);
    }

    /**
     * This stub draws no dots and never calls these hooks.
     */
    public abstract Drawable makeNormalDrawable();

    public abstract Drawable makeFocusDrawable();
}
