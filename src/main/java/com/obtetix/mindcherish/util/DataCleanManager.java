/*
 * Clears the app's internal cache, external cache or internal files directory by handing each call
 * to CleanUtils from utilcode. The deleted data cannot be recovered.
 */
package com.obtetix.mindcherish.util;

import android.content.Context;

import com.blankj.utilcode.util.CleanUtils;

/**
 * 清除应用缓存与文件（交给 utilcode 的 CleanUtils）
 */
public class DataCleanManager {

    public static void cleanInternalCache(Context context) {
        CleanUtils.cleanInternalCache();
    }

    public static void cleanExternalCache(Context context) {
        CleanUtils.cleanExternalCache();
    }

    public static void cleanFiles(Context context) {
        CleanUtils.cleanInternalFiles();
    }
}
