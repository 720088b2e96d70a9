/*
 * Reads an input stream to its end in 1 KB chunks and returns all of its bytes. After reading, it
 * closes the stream it was given, so callers must not reuse it.
 */
package com.obtetix.mindcherish.webviewcache.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class StreamUtils {

    public static byte[] streamToBytes(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int len;
        while ((len = in.read(buffer)) > -1) {
            out.write(buffer, 0, len);
        }
        out.flush();
        in.close();

        return out.toByteArray();
    }
}
