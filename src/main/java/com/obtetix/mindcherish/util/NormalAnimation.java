/*
 * Slides a view in from above, or out upward, by its own height over 300 ms.
 */
package com.obtetix.mindcherish.util;

import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * 顶部搜索栏的滑入与滑出
 */
public class NormalAnimation {

    private static final long DURATION = 300;

    public static void showTop(Activity activity, View view, Animation animation) {
        // Y runs from -1 to 0 of the view's own height: from fully above its place into its place.
        animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, -1, Animation.RELATIVE_TO_SELF, 0);
        animation.setDuration(DURATION);
        view.startAnimation(animation);
    }

    public static void hideTop(Activity activity, View view, Animation animation) {
        // Y runs from 0 to -1. With no fill-after set, the view is drawn back in place when the
        // animation ends, unless the caller hides it.
        animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1);
        animation.setDuration(DURATION);
        view.startAnimation(animation);
    }
}
