/*
 * Supplies the page indicator dots for a rollviewpager ShapeHintView, which asks for one drawable
 * for the current page and one for the others. Both are filled GradientDrawables that differ only
 * in colour. The default constructor uses the Primary and BackgroundGray colours at 6 dp; the
 * second constructor takes resolved colour ints and a size in dp.
 */
package com.obtetix.mindcherish.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import com.jude.rollviewpager.Util;
import com.jude.rollviewpager.hintview.ShapeHintView;
import com.obtetix.mindcherish.R;

public class MyColorPointHintview extends ShapeHintView {
    private int focusColor;
    private int normalColor;
    private int size;

    public MyColorPointHintview(Context context) {
        super(context);
        focusColor = context.getResources().getColor(R.color.Primary);
        normalColor = context.getResources().getColor(R.color.BackgroundGray);
        size = 6;
    }

    public MyColorPointHintview(Context context, int focusColor, int normalColor, int size) {
        super(context);
        this.focusColor = focusColor;
        this.normalColor = normalColor;
        this.size = size;
    }

    @Override
    public Drawable makeFocusDrawable() {
        GradientDrawable focus = new GradientDrawable();
        focus.setColor(focusColor);
        // A 4 dp corner radius on a 6 dp square is more than half the side (3 dp), so the dot is
        // drawn as a circle. This still holds at 8 dp; larger sizes give a rounded square.
        focus.setCornerRadius(Util.dip2px(getContext(), 4));
        focus.setSize(Util.dip2px(getContext(), size), Util.dip2px(getContext(), size));
        return focus;
    }

    @Override
    public Drawable makeNormalDrawable() {
        GradientDrawable normal = new GradientDrawable();
        normal.setColor(normalColor);
        normal.setCornerRadius(Util.dip2px(getContext(), 4));
        normal.setSize(Util.dip2px(getContext(), size), Util.dip2px(getContext(), size));
        return normal;
    }
}
