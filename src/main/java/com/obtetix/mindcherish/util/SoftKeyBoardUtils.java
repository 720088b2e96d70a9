/*
 * Hands keyboard visibility and navigation-bar height checks for an Activity to utilcode's
 * KeyboardUtils and BarUtils, reporting zero height while the bar is hidden.
 */
package com.obtetix.mindcherish.util;

import android.app.Activity;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.KeyboardUtils;

/**
 * 软键盘与导航栏（交给 utilcode）
 */
public class SoftKeyBoardUtils {

    public static boolean isSoftShowing(Activity activity) {
        return KeyboardUtils.isSoftInputVisible(activity);
    }

    /**
     * 导航栏显示时的高度，不显示时为 0
     */
    public static int getNavigationBarHeightIfRoom(Activity activity) {
        return BarUtils.isNavBarVisible(activity) ? BarUtils.getNavBarHeight() : 0;
    }
}
