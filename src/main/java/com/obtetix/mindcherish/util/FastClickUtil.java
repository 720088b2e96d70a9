/*
 * Inverts DoubleClickUtils, so an accepted call also moves the shared last-click time.
 */
package com.obtetix.mindcherish.util;

/**
 * 与 DoubleClickUtils 共用同一个时间窗口，返回值相反：true 表示这次点击可以执行
 */
public class FastClickUtil {

    public static boolean isFastClick() {
        return !DoubleClickUtils.isFastDoubleClick();
    }
}
