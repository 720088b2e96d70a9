/*
 * Decodes a screenshot file at a given path into a Bitmap.
 */
package com.obtetix.mindcherish.ui.cache;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * 截图文件的读取
 */
public class ScreenShotListenManager {

    /**
     * 读取截图文件，读不出时为 null
     */
    public Bitmap createScreenShotBitmap(Context context, String path) {
        // Decodes at full size with no sampling, e.g. a 1080×1920 image at 4 bytes per pixel takes
        // about 8 MB.
        return BitmapFactory.decodeFile(path);
    }
}
