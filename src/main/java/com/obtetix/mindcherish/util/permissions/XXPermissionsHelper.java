/*
 * Requests the given runtime permissions through XXPermissions, with a PermissionInterceptor
 * attached. The caller's onGranted runs only when every requested permission was granted.
 */
package com.obtetix.mindcherish.util.permissions;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.util.List;

public class XXPermissionsHelper {

    public static void requestPermission(Activity context, final OnPermissionCallbacks onPermissionCallbacks, String... permissions) {
        XXPermissions.with(context)
                .permission(permissions)
                .interceptor(new PermissionInterceptor())
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(@NonNull List<String> permissions, boolean all) {
                        // A partial grant reaches this method with all set to false and forwards
                        // nothing, so callers hear only about the all-granted case.
                        if (all) {
                            // 申请的权限全部允许
                            onPermissionCallbacks.onGranted();
                        }
                    }
                });
    }
}
