/*
 * Keeps the activity given at construction and, when asked, hands it to the shared update check
 * with the flag set to false.
 */
package com.obtetix.mindcherish.util.update;

import android.app.Activity;

import com.obtetix.mindcherish.util.NormalUtils;

/**
 * 启动时的版本检查，交给 NormalUtils.checkUpdateByZl
 */
public class AutoUpdate {

    private Activity activity;

    public AutoUpdate(Activity activity) {
        this.activity = activity;
    }

    /**
     * 非用户点击触发，没有新版本时不提示
     */
    public void requestVersionData() {
        new NormalUtils().checkUpdateByZl(activity, false);
    }
}
