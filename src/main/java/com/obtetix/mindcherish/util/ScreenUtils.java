/*
 * Passes screen width and height queries through to utilcode's ScreenUtils.
 */
package com.obtetix.mindcherish.util;

/**
 * 屏幕宽高（交给 utilcode 的 ScreenUtils）
 */
public class ScreenUtils {

    /**
     * Read once, when this class is first initialized.
     */
    public static int screenWidth = getScreenWidth();

    public static int getScreenWidth() {
        return com.blankj.utilcode.util.ScreenUtils.getScreenWidth();
    }

    public static int getScreenHeight() {
        return com.blankj.utilcode.util.ScreenUtils.getScreenHeight();
    }
}
