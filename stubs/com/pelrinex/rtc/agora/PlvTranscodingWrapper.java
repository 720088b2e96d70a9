// Declaration of Polyv RTC's transcoding settings for Agora (Polyv's own code, not served): wraps an
// Agora LiveTranscoding.
package com.pelrinex.rtc.agora;

import com.pelrinex.rtc.transcode.IPLVARTCTranscoding;

import io.agora.rtc.live.LiveTranscoding;

public class PlvTranscodingWrapper implements IPLVARTCTranscoding {
    private final LiveTranscoding transcoding;

    public PlvTranscodingWrapper(LiveTranscoding transcoding) {
        this.transcoding = transcoding;
    }

    public LiveTranscoding toLiveTranscoding() {
        return transcoding;
    }
}
