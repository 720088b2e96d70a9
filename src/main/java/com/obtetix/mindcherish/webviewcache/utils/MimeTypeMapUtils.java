/*
 * Extracts a lowercase file extension from a URL by plain string handling, and looks up a MIME
 * type through Android's MimeTypeMap.
 */
package com.obtetix.mindcherish.webviewcache.utils;

import android.text.TextUtils;
import android.webkit.MimeTypeMap;

public class MimeTypeMapUtils {
    public static String  getFileExtensionFromUrl(String url) {
        // Lowercasing runs before the emptiness check, so url must not be null.
        url = url.toLowerCase();
        String extension = "";
        if (!TextUtils.isEmpty(url)) {
            int fragment = url.lastIndexOf('#');
            if (fragment > 0) {
                url = url.substring(0, fragment);
            }

            int query = url.lastIndexOf('?');
            if (query > 0) {
                url = url.substring(0, query);
            }

            int filenamePos = url.lastIndexOf('/');
            String filename = 0 <= filenamePos ? url.substring(filenamePos + 1) : url;

            if (!filename.isEmpty()) {
                int dotPos = filename.lastIndexOf('.');
                if (0 <= dotPos) {
                    extension = filename.substring(dotPos + 1);
                }
            }
        }
        return extension;
    }

    public static String getMimeTypeFromExtension(String extension) {
        // MimeTypeMap returns null for extensions it does not know.
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        return mimeType;
    }
}
