/*
 * Builds the FileProvider authority by appending ".fileprovider" to the application's package
 * name.
 */
package com.obtetix.mindcherish.util;

import android.content.Context;

/**
 * FileProvider 的 authority
 */
public class ProviderUtil {

    public static String getFileProviderName(Context context) {
        return context.getPackageName() + ".fileprovider";
    }
}
