/*
 * Runs a runtime permission request inside its own activity and reports the outcome, as the result
 * code, to whichever activity or fragment started it. The permission names travel in an intent
 * extra. onCreate either finishes at once when nothing is missing or asks the system.
 * onRequestPermissionsResult then turns the system's answer into one of the two public codes and
 * finishes.
 */
package com.obtetix.mindcherish.util.permission;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

/**
 * 申请权限的透明页：全部允许时以 PERMISSIONS_GRANTED(0) 返回，有拒绝时以 PERMISSIONS_DENIED(1) 返回
 */
public class PermissionActivity extends AppCompatActivity {

    public static final int PERMISSIONS_GRANTED = 0;
    public static final int PERMISSIONS_DENIED = 1;

    /**
     * Internal request code for requestPermissions. It is separate from the caller's requestCode,
     * which is used only for the activity result.
     */
    private static final int PERMISSION_REQUEST_CODE = 0;
    private static final String EXTRA_PERMISSIONS = "com.obtetix.mindcherish.permission.extra_permission";

    /**
     * The result arrives in the activity's onActivityResult under the given requestCode, with
     * resultCode PERMISSIONS_GRANTED or PERMISSIONS_DENIED.
     */
    public static void startActivityForResult(Activity activity, int requestCode, String... permissions) {
        Intent intent = new Intent(activity, PermissionActivity.class);
        intent.putExtra(EXTRA_PERMISSIONS, permissions);
        ActivityCompat.startActivityForResult(activity, intent, requestCode, null);
    }

    /** The same, with the result going to the fragment's onActivityResult. */
    public static void startActivityForResult(Fragment fragment, int requestCode, String... permissions) {
        Intent intent = new Intent(fragment.getActivity(), PermissionActivity.class);
        intent.putExtra(EXTRA_PERMISSIONS, permissions);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String[] permissions = getIntent().getStringArrayExtra(EXTRA_PERMISSIONS);
        // A missing extra is treated as nothing to ask for and reported as granted. So is a list
        // the app already holds in full, including an empty varargs array, for which
        // lacksPermissions returns false.
        if (permissions == null || !new PermissionsChecker(this).lacksPermissions(permissions)) {
            setResult(PERMISSIONS_GRANTED);
            finish();
            return;
        }
        ActivityCompat.requestPermissions(this, permissions, PERMISSION_REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_REQUEST_CODE) {
            // An empty result array starts the flag as false, so it counts as denied. Any single
            // entry that is not granted also makes it false; for example, two granted and one
            // denied gives PERMISSIONS_DENIED.
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                }
            }
            setResult(granted ? PERMISSIONS_GRANTED : PERMISSIONS_DENIED);
            finish();
        }
    }
}
