/*
 * A TabLayout whose minimum width for scrollable tabs is set to 10. It does this by writing
 * TabLayout's private field scrollableTabMinWidth through reflection. Every constructor calls
 * initMinWidth after super(), so this value replaces the one TabLayout's own constructor set. If
 * the field can't be found or written, the error is only printed and the default stays.
 */
package com.obtetix.mindcherish.activity.special;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.util.AttributeSet;

import java.lang.reflect.Field;

public class MinSpacingTabLayout extends TabLayout {
    public MinSpacingTabLayout(Context context) {
        super(context);
        initMinWidth();
    }

    private void initMinWidth() {
        try {
            Field sTabMinWidthField = TabLayout.class
                    .getDeclaredField("scrollableTabMinWidth");
            sTabMinWidthField.setAccessible(true);

            // 偷天换日
            sTabMinWidthField.set(this, 10);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public MinSpacingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initMinWidth();
    }

    public MinSpacingTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initMinWidth();
    }
}
