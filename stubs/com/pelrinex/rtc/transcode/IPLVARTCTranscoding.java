// Declaration of Polyv RTC's transcoding settings type (Polyv's own code, not served).
package com.pelrinex.rtc.transcode;

public interface IPLVARTCTranscoding {
}
