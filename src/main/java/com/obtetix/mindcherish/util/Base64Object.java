/*
 * Turns Base64 text into a Bitmap.
 */
package com.obtetix.mindcherish.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

/**
 * Base64 图片解码
 */
public class Base64Object {

    /**
     * 无法解码时为 null
     */
    public static Bitmap base64ToBitmap(String base64Data) {
        try {
            // DEFAULT accepts input with or without line breaks. Malformed Base64 throws and is
            // caught below, while valid Base64 of non-image bytes makes BitmapFactory return null.
            byte[] bytes = Base64.decode(base64Data, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
