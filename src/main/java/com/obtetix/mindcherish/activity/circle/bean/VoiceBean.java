/*
 * Holds one voice recording: a remote url, a local File, start and end time strings and a playback
 * flag. It can be built empty, which leaves the four reference fields null and playStatus false,
 * or with all five values at once.
 */
package com.obtetix.mindcherish.activity.circle.bean;

import java.io.File;

public class VoiceBean {


    /**
     * 录音文件网络路径
     */
    private String url;
    /**
     * 录音文件
     */
    private File file;
    /**
     * 录音开始时间
     */
    private String startTime;

    /**
     * 录音结束时间
     */
    private String endTime;

    /**
     * 语音播放状态标示
     */
    private boolean playStatus;

    public VoiceBean() {
    }

    public String getEndTime() {
        return endTime;
    }

    public File getFile() {
        return file;
    }

    /**
     * This boolean getter uses the get prefix rather than is, so the accessor pair is
     * getPlayStatus and setPlayStatus.
     */
    public boolean getPlayStatus() {
        return playStatus;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getUrl() {
        return url;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public void setPlayStatus(boolean playStatus) {
        this.playStatus = playStatus;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Assigns all five fields directly with no checks; url and file are independent, so either may
     * be null, and no duration is derived from the two time strings.
     */
    public VoiceBean(String url, File file, String startTime, String endTime, boolean playStatus) {

        this.url = url;
        this.file = file;
        this.startTime = startTime;
        this.endTime = endTime;
        this.playStatus = playStatus;


    }
}
