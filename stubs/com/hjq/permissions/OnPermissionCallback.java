// Stand-in for com.hjq.permissions.OnPermissionCallback (XXPermissions, not served): the result of a request.
package com.hjq.permissions;

import android.support.annotation.NonNull;

import java.util.List;

public interface OnPermissionCallback {

    void onGranted(@NonNull List<String> permissions, boolean all);

    default void onDenied(@NonNull List<String> permissions, boolean never) {
    }
}
