/*
 * Carries settings for a pull-to-refresh control: three text labels, a disabled switch, a callback
 * string and a loading duration. Values are stored and returned unchanged, and nothing checks the
 * duration or the callback.
 */
package com.obtetix.mindcherish.bean.bean2.webview;

public class PullRefreshBean {

    private String loosing_text;
    /**
     * Defaults to false, so a new instance reads as enabled until setDisabled(true) is called.
     */
    private boolean disabled;
    private String pulling_text;
    private String loading_text;
    private String callback;
    /**
     * Defaults to 0 when never set; no unit is defined here.
     */
    private int loading_duration;

    public String getLoosing_text() {
        return loosing_text;
    }

    public void setLoosing_text(String loosing_text) {
        this.loosing_text = loosing_text;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    public String getPulling_text() {
        return pulling_text;
    }

    public void setPulling_text(String pulling_text) {
        this.pulling_text = pulling_text;
    }

    public String getLoading_text() {
        return loading_text;
    }

    public void setLoading_text(String loading_text) {
        this.loading_text = loading_text;
    }

    public String getCallback() {
        return callback;
    }

    public void setCallback(String callback) {
        this.callback = callback;
    }

    public int getLoading_duration() {
        return loading_duration;
    }

    public void setLoading_duration(int loading_duration) {
        this.loading_duration = loading_duration;
    }
}
