/*
 * Records microphone audio into the given file. start builds and configures a fresh recorder each
 * time, and stop tears it down and clears the flag.
 */
package com.obtetix.mindcherish.util.voice;

import android.media.MediaRecorder;

import java.io.File;
import java.io.IOException;

/**
 * 录音到指定文件（AAC）
 */
public class MyRecorder {

    private final File file;
    private MediaRecorder recorder;
    private boolean recording = false;

    public MyRecorder(File file) {
        this.file = file;
    }

    public void start() throws IOException {
        // Source, format, encoder and file are set, then prepare and start run; MediaRecorder
        // requires this order.
        recorder = new MediaRecorder();
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        recorder.setOutputFile(file.getAbsolutePath());
        recorder.prepare();
        recorder.start();
        // Set only after start succeeds, so an IOException from prepare leaves it false.
        recording = true;
    }

    public void stop() {
        if (recorder != null) {
            try {
                // stop can throw when almost nothing was recorded. The exception is caught so that
                // release still runs.
                recorder.stop();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
            recorder.release();
            recorder = null;
        }
        recording = false;
    }

    public boolean isRecording() {
        return recording;
    }
}
