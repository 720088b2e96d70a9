/*
 * Keeps one static timestamp for the whole app, so clicks on any view share the same 800 ms
 * window.
 */
package com.obtetix.mindcherish.util;

/**
 * 防止重复点击
 */
public class DoubleClickUtils {

    private static final long MIN_CLICK_DELAY_TIME = 800;
    private static long lastClickTime = 0;

    /**
     * 距上次被接受的点击不足 800 毫秒时为快速点击；第一次点击总被接受
     */
    public static boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        // A negative gap, as when the clock is set back, counts as a new click. For example, last
        // 1000 and now 500 is accepted and resets the time.
        if (lastClickTime != 0 && time - lastClickTime >= 0 && time - lastClickTime < MIN_CLICK_DELAY_TIME) {
            return true;
        }
        lastClickTime = time;
        return false;
    }
}
