// Stand-in for com.google.android.exoplayer2.util.Util (exoplayer, not served): the time format helper the app uses.
package com.google.android.exoplayer2.util;

import java.util.Formatter;

public final class Util {

    private Util() {
    }

    /**
     * Formats milliseconds as "mm:ss", or "h:mm:ss" from one hour up, into the builder.
     */
    public static String getStringForTime(StringBuilder builder, Formatter formatter, long timeMs) {
        // ExoPlayer first turns C.TIME_UNSET into zero; this stub formats that value as given.
        long totalSeconds = (Math.abs(timeMs) + 500) / 1000;
        long seconds = totalSeconds % 60;
        long minutes = (totalSeconds / 60) % 60;
        long hours = totalSeconds / 3600;
        builder.setLength(0);
        String prefix = timeMs < 0 ? "-" : "";
        return hours > 0
                ? formatter.format("%s%d:%02d:%02d", prefix, hours, minutes, seconds).toString()
                : formatter.format("%s%02d:%02d", prefix, minutes, seconds).toString();
    }
}
