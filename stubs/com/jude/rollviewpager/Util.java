// Stand-in for com.jude.rollviewpager.Util (RollViewPager 1.4.x): dp to pixel conversion.
package com.jude.rollviewpager;

import android.content.Context;

public class Util {

    public static int dip2px(Context ctx, float dpValue) {
        final float scale = ctx.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
