// Declaration of Polyv RTC's speaker volume entry (Polyv's own code, not served).
package com.pelrinex.rtc;

public class PLVARTCAudioVolumeInfo {
    public int uid;
    public int volume;
}
