/*
 * A callback with one no-argument method, called without any permission list.
 */
package com.obtetix.mindcherish.util.permissions;

/**
 * 所申请的权限全部允许后回调
 */
public interface OnPermissionCallbacks {
    void onGranted();
}
