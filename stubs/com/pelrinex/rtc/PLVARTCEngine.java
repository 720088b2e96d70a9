// Declaration of Polyv RTC's engine interface (Polyv's own code, not served); the Agora adapter in
// the tree implements it.
package com.pelrinex.rtc;

import android.content.Context;
import android.view.SurfaceView;

import com.pelrinex.rtc.transcode.IPLVARTCTranscoding;

public abstract class PLVARTCEngine {
    public abstract int addPublishStreamUrl(String url, boolean transcodingEnabled);

    public abstract int adjustRecordingSignalVolume(int volume);

    public abstract SurfaceView createRenderView(Context context);

    public abstract void destroy();

    public abstract int enableAudioVolumeIndication(int interval, int smooth);

    public abstract int enableDualStreamMode(boolean enabled);

    public abstract int enableLocalAudio(boolean enabled);

    public abstract int enableLocalVideo(boolean enabled);

    public abstract int enableVideo();

    public abstract int enableWebSdkInteroperability(boolean enabled);

    public abstract boolean isSpeakerphoneEnabled();

    public abstract int joinChannel(String token, String channelName, String optionalInfo, int optionalUid);

    public abstract int leaveChannel();

    public abstract int muteLocalAudioStream(boolean mute);

    public abstract int muteLocalVideoStream(boolean mute);

    public abstract int removePublishStreamUrl(String url);

    public abstract int renewToken(String token);

    public abstract int setAudioProfile(int profile, int scenario);

    public abstract int setChannelProfile(int profile);

    public abstract int setClientRole(int role);

    public abstract int setLiveTranscoding(IPLVARTCTranscoding transcoding);

    public abstract int setLogFile(String filePath);

    public abstract int setVideoEncoderConfiguration(int width, int height, int frameRate, int minFrameRate, int orientation);

    public abstract int setupLocalVideo(SurfaceView view, int renderMode, int uid);

    public abstract int setupRemoteVideo(SurfaceView view, int renderMode, int uid);

    public abstract int startPreview();

    public abstract int stopPreview();

    public abstract int switchCamera();
}
