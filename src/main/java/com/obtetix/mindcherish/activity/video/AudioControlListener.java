/*
 * Callbacks for reporting per-item audio playback state, each keyed by the item's position: times,
 * buffering, formatted strings, play state and deletion.
 */
package com.obtetix.mindcherish.activity.video;

public interface AudioControlListener {
    public void setDurationTime(int position,long time);

    public void setBufferedPositionTime(int position,long position_time);

    public void setCurPositionTime(int position,long cur_time);

    public void setCurTimeString(int position,String string);

    public void setDurationTimeString(int position,String string);

    public void isPlay(int position,boolean state);

    public void isDelete(int position);
}
