/*
 * Shows a share popup for a freshly captured screenshot. The bitmap is built from the image path
 * through the screenshot manager, and then the write-storage permission is requested. Only in the
 * granted callback is the bitmap saved to DCIM and the popup shown, anchored to the container view
 * of whichever activity is current at that moment.
 */
package com.obtetix.mindcherish.ui.helper;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.app.AppManager;
import com.obtetix.mindcherish.ui.cache.ScreenShotListenManager;
import com.obtetix.mindcherish.util.PictureUtil;
import com.obtetix.mindcherish.util.permissions.OnPermissionCallbacks;
import com.obtetix.mindcherish.util.permissions.XXPermissionsHelper;
import com.obtetix.mindcherish.util.popup.CustomShareScreenShotPopupWindow;

public class BaseHelper {

    /**
     * The bitmap is decoded before the storage permission is requested, and saved to DCIM only
     * after the permission is granted, just before the share popup appears.
     */
    public static void showShareScreenShotPopupWindow(Activity activity,Context mContext, ScreenShotListenManager screenShotListenManager, String imagePath) {
            Log.d("mvp", "BaseActivity -> onShot: 获得截图路径：" + imagePath);
            //加载图片
            final Bitmap mBitmap = screenShotListenManager.createScreenShotBitmap(mContext, imagePath);

            //弹出截图分享
            XXPermissionsHelper.requestPermission(activity, new OnPermissionCallbacks() {
                @Override
                public void onGranted() {
                    //保存图片
                    PictureUtil.saveImageToLocalDCIM(mContext, mBitmap);
                    Log.i("dota","AppManager.getAppManager().currentActivity()  =======================" + AppManager.getAppManager().currentActivity());
                    // The anchor is looked up in AppManager's current activity, not in the
                    // activity passed in. If that screen has no container_view, the image is still
                    // saved but no popup appears.
                    View container_view = AppManager.getAppManager().currentActivity().findViewById(R.id.container_view);
                    if(container_view != null) {
                        PopupWindow popupWindow = new CustomShareScreenShotPopupWindow(mContext, mBitmap);
                        // Resize mode lets the popup's window shrink for the soft keyboard instead
                        // of being covered by it.
                        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                        // The popup sits at the bottom of the anchor's window, centered
                        // horizontally, with no offset.
                        popupWindow.showAtLocation(
                                container_view,
                                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                    }
                }
            },android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }
}
