/*
 * Turns bytes into one Base64 string with no line breaks, using Android's Base64.
 */
package com.obtetix.mindcherish.util;

import android.util.Base64;

/**
 * Base64 编码（不换行）
 */
public class BASE64Encoder {

    public String encode(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }
}
