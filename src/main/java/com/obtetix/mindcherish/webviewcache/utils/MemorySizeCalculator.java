/*
 * Picks a cache size in bytes from the app's maximum heap in whole megabytes: 15 MB at 512 or
 * more, 10 MB at 256 or more, 5 MB above 128, otherwise 0. A 384 MB heap gets 10 MB, and exactly
 * 128 MB gets 0.
 */
package com.obtetix.mindcherish.webviewcache.utils;

public class MemorySizeCalculator {
    private static final int MB = 1024 * 1024;
    private static final int MB_5 = 5 * MB;
    private static final int MB_10 = 10 * MB;
    private static final int MB_15 = 15 * MB;

    public static int getSize() {
        int memoryClass = (int) (Runtime.getRuntime().maxMemory() / MB);
        if (memoryClass >= 512) {
            return MB_15;
        } else if (memoryClass >= 256) {
            return MB_10;
        } else if (memoryClass > 128) {
            return MB_5;
        } else {
            return 0;
        }
    }
}
