/*
 * Hooks the permission library's denial step to show a toast before passing the denied list on to
 * the callback. Only this step is overridden here.
 */
package com.obtetix.mindcherish.util.permissions;

import android.app.Activity;
import android.widget.Toast;

import com.hjq.permissions.IPermissionInterceptor;
import com.hjq.permissions.OnPermissionCallback;

import java.util.List;

/**
 * 权限被拒绝时提示用户，允许的结果照常交给回调
 */
public class PermissionInterceptor implements IPermissionInterceptor {

    @Override
    public void deniedPermissionRequest(Activity activity, List<String> allPermissions,
                                        List<String> deniedPermissions, boolean never, OnPermissionCallback callback) {
        // The never flag picks the wording: the permanent case points the user to system settings.
        Toast.makeText(activity, never ? "权限已被永久拒绝，请在系统设置中手动开启" : "缺少系统权限", Toast.LENGTH_SHORT).show();
        if (callback != null) {
            callback.onDenied(deniedPermissions, never);
        }
    }
}
