/*
 * Plays one remote audio URL at a time. playUrl releases any earlier player, prepares a new one
 * asynchronously and starts it when ready, while a handler runnable rewrites the time label once a
 * second. stopPlaying is the single teardown path, used on completion, on errors and by callers,
 * and it always resets the label to the full length. setIcon and setMSGTime come before playing so
 * the label and total are known; if msgTime is left at 0, remaining time goes negative and shows
 * as 00:00.
 */
package com.obtetix.mindcherish.util.voice;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.IOException;
import java.util.Locale;

/**
 * 播放语音：播放中每秒在时间文字上显示剩余时长，结束或停止后恢复为总时长
 */
public class MyMediaPlayer {

    private MediaPlayer mediaPlayer;
    private MediaPlayer.OnCompletionListener onCompletionListener;
    private TextView tvTime;
    private int msgTime;
    /**
     * Bound to the looper of the thread that creates this object; the tick and the player
     * callbacks post to it.
     */
    private final Handler handler = new Handler();

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Stops rescheduling itself once playback ends or the player has been released.
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                // Remaining time is total minus position; for example, 65000 ms total at position
                // 20000 shows 00:45.
                showTime(msgTime - mediaPlayer.getCurrentPosition());
                handler.postDelayed(this, 1000);
            }
        }
    };

    public MyMediaPlayer(Context context) {
    }

    public void setOnCompletionListener(MediaPlayer.OnCompletionListener onCompletionListener) {
        this.onCompletionListener = onCompletionListener;
    }

    /**
     * 显示时长的文字（播放按钮的图标由页面自己切换）
     */
    public void setIcon(TextView tvTime, ImageView ivPlay, int type) {
        this.tvTime = tvTime;
    }

    /**
     * 语音总时长（毫秒）
     */
    public void setMSGTime(int msgTime) {
        this.msgTime = msgTime;
    }

    public void playUrl(String url) {
        stopPlaying();
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Releases the player and resets the label before the caller's listener runs.
                stopPlaying();
                if (onCompletionListener != null) {
                    onCompletionListener.onCompletion(mp);
                }
            }
        });
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.start();
                // The first tick runs right after start, so the label updates without waiting a
                // second.
                handler.post(tick);
            }
        });
        try {
            mediaPlayer.setDataSource(url);
            mediaPlayer.prepareAsync();
        } catch (IOException | IllegalStateException e) {
            e.printStackTrace();
            // On a bad URL or state the player is released, so isPlay reports false afterwards.
            stopPlaying();
        }
    }

    public boolean isPlay() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    public void stopPlaying() {
        // Cancels pending ticks first so none stays queued after teardown.
        handler.removeCallbacks(tick);
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // Runs even when no player existed, so calling it alone just restores the total.
        showTime(msgTime);
    }

    private void showTime(int millis) {
        if (tvTime != null) {
            // Negative values clamp to 0; for example, 125000 ms gives 125 seconds and shows
            // 02:05.
            int seconds = Math.max(millis, 0) / 1000;
            tvTime.setText(String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60));
        }
    }
}
