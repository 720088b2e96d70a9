// Stand-in for com.google.android.exoplayer2.ui.TimeBar (exoplayer-ui, not served): a seek bar
// that shows a position, a buffered position and a duration, and reports scrubbing.
package com.google.android.exoplayer2.ui;

public interface TimeBar {

    void addListener(OnScrubListener listener);

    void removeListener(OnScrubListener listener);

    void setPosition(long position);

    void setBufferedPosition(long bufferedPosition);

    void setDuration(long duration);

    interface OnScrubListener {

        void onScrubStart(TimeBar timeBar, long position);

        void onScrubMove(TimeBar timeBar, long position);

        void onScrubStop(TimeBar timeBar, long position, boolean canceled);
    }
}
