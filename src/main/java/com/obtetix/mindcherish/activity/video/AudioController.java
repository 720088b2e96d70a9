/*
 * Wraps one MediaPlayer at a time for a list of audio items and reports duration, progress and
 * play state through AudioControlListener, with every call tagged by the current position. Callers
 * prepare a source with onPrepare and then call onStart. Because onPrepare clears playWhenReady,
 * the order matters: an onStart made before onPrepare does not carry over. An onStart made during
 * preparation is kept, and playback begins in onPrepared. While playing, a Handler reposts
 * updateProgress every PROGRESS_INTERVAL, and every stop path removes it first.
 */
package com.obtetix.mindcherish.activity.video;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Handler;

import com.google.android.exoplayer2.util.Util;

import java.io.IOException;
import java.util.Formatter;
import java.util.Locale;

/**
 * 语音列表的播放控制：同一时间只播一条（position），进度每 500 毫秒回调一次
 */
public class AudioController {

    /**
     * The refresh period in milliseconds, giving two progress updates per second while playing.
     */
    private static final long PROGRESS_INTERVAL = 500;

    /**
     * One buffer and formatter are reused for every time string, and the getters hand the same
     * pair to callers.
     */
    private final StringBuilder formatBuilder = new StringBuilder();
    private final Formatter formatter = new Formatter(formatBuilder, Locale.getDefault());
    /**
     * Built without a Looper, so it posts to the looper of the thread that creates the controller.
     * updateProgress and its listener calls run there.
     */
    private final Handler handler = new Handler();
    private MediaPlayer mediaPlayer;
    private AudioControlListener listener;
    /**
     * The index of the list item that the listener callbacks refer to. It only tags the callbacks
     * and does not choose the source.
     */
    private int position = 0;
    /**
     * True only from onPrepared until the next releasePlayer. It guards every MediaPlayer call
     * that needs a prepared player.
     */
    private boolean prepared = false;
    /**
     * Remembers a start request made before preparation finished, so that onPrepared can start
     * playback.
     */
    private boolean playWhenReady = false;

    private final Runnable updateProgress = new Runnable() {
        @Override
        public void run() {
            // After a release, prepared is false, so a pending run stops quietly.
            if (mediaPlayer != null && prepared) {
                long current = mediaPlayer.getCurrentPosition();
                if (listener != null) {
                    listener.setCurPositionTime(position, current);
                    listener.setBufferedPositionTime(position, current);
                    listener.setCurTimeString(position, Util.getStringForTime(formatBuilder, formatter, current));
                }
                // Reposts only while playing, so a pause or the end of the track ends the loop
                // even without removeCallbacks.
                if (mediaPlayer.isPlaying()) {
                    handler.postDelayed(this, PROGRESS_INTERVAL);
                }
            }
        }
    };

    public AudioController(Activity activity) {
    }

    public void setOnAudioControlListener(AudioControlListener listener) {
        this.listener = listener;
    }

    /**
     * 准备播放本地文件或网络地址，之前的播放停止
     */
    public void onPrepare(String url) {
        // Drops any earlier player and clears both flags, so a new source always starts
        // unprepared.
        releasePlayer();
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                prepared = true;
                long duration = mp.getDuration();
                if (listener != null) {
                    listener.setDurationTime(position, duration);
                    listener.setDurationTimeString(position, Util.getStringForTime(formatBuilder, formatter, duration));
                }
                // A start requested while preparing happens here, after the duration has been
                // reported.
                if (playWhenReady) {
                    start();
                }
            }
        });
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Stops the loop, rewinds to 0 and reports a stopped state at time 0, so the next
                // onStart plays from the beginning.
                handler.removeCallbacks(updateProgress);
                playWhenReady = false;
                mp.seekTo(0);
                if (listener != null) {
                    listener.setCurPositionTime(position, 0);
                    listener.setCurTimeString(position, Util.getStringForTime(formatBuilder, formatter, 0));
                    listener.isPlay(position, false);
                }
            }
        });
        try {
            mediaPlayer.setDataSource(url);
            mediaPlayer.prepareAsync();
        } catch (IOException | IllegalStateException | IllegalArgumentException e) {
            e.printStackTrace();
            releasePlayer();
        }
    }

    /**
     * 播放第 position 条，未准备好时准备完成后开始
     */
    public void onStart(int position) {
        // The index is updated before starting, so the callbacks from start and from the progress
        // loop carry the new position.
        this.position = position;
        playWhenReady = true;
        if (mediaPlayer != null && prepared) {
            start();
        }
    }

    /**
     * Reports a stopped state even when nothing was playing.
     */
    public void onPause() {
        playWhenReady = false;
        handler.removeCallbacks(updateProgress);
        if (mediaPlayer != null && prepared && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
        if (listener != null) {
            listener.isPlay(position, false);
        }
    }

    /**
     * 停止播放并通知删除第 position 条
     */
    public void onDelete() {
        // The listener gets the index that was current before the release, because position is not
        // reset.
        releasePlayer();
        if (listener != null) {
            listener.isDelete(position);
        }
    }

    public void release() {
        releasePlayer();
    }

    public void seekToTimeBarPosition(long positionMs) {
        if (mediaPlayer != null && prepared) {
            // Ignored before preparation. The long is narrowed to the int that MediaPlayer.seekTo
            // takes.
            mediaPlayer.seekTo((int) positionMs);
        }
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    public StringBuilder getFormatBuilder() {
        return formatBuilder;
    }

    public Formatter getFormatter() {
        return formatter;
    }

    private void start() {
        mediaPlayer.start();
        if (listener != null) {
            listener.isPlay(position, true);
        }
        // Removing first keeps a single loop running if start is called twice.
        handler.removeCallbacks(updateProgress);
        handler.post(updateProgress);
    }

    private void releasePlayer() {
        handler.removeCallbacks(updateProgress);
        prepared = false;
        playWhenReady = false;
        if (mediaPlayer != null) {
            // Set to null after release so the null checks in the other methods see that the
            // player is gone.
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
