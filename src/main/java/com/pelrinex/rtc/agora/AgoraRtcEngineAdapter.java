/*
 * Implements PLVARTCEngine on top of one Agora RtcEngine, built in the constructor with an
 * AgoraEventRelay that routes engine events back to the given handler. Most methods forward their
 * arguments and return Agora's int result unchanged. Only two methods translate arguments.
 * setLiveTranscoding accepts only a PlvTranscodingWrapper. setVideoEncoderConfiguration maps plain
 * ints to Agora enums and falls back to defaults for unknown values. Render views and destroy go
 * through static RtcEngine methods rather than the instance field.
 */
package com.pelrinex.rtc.agora;

import android.content.Context;
import android.view.SurfaceView;

import com.pelrinex.rtc.IPLVARtcEngineEventHandler;
import com.pelrinex.rtc.PLVARTCEngine;
import com.pelrinex.rtc.transcode.IPLVARTCTranscoding;

import io.agora.rtc.RtcEngine;
import io.agora.rtc.live.LiveTranscoding;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

/**
 * RTCEngine 的 Agora 实现
 */
public final class AgoraRtcEngineAdapter extends PLVARTCEngine {

    /**
     * Assigned only in the constructor; every instance method dereferences it.
     */
    private RtcEngine rtcEngine;

    /**
     * If RtcEngine.create throws, the exception propagates and no adapter exists, so the field
     * never holds a partly built engine.
     */
    public AgoraRtcEngineAdapter(Context context, String appId, IPLVARtcEngineEventHandler handler) throws Exception {
        rtcEngine = RtcEngine.create(context, appId, new AgoraEventRelay(handler));
    }

    @Override
    public final int addPublishStreamUrl(String url, boolean transcodingEnabled) {
        return rtcEngine.addPublishStreamUrl(url, transcodingEnabled);
    }
    @Override
    public final int adjustRecordingSignalVolume(int volume) {
        return rtcEngine.adjustRecordingSignalVolume(volume);
    }
    @Override
    public final SurfaceView createRenderView(Context context) {
        // Uses the static factory, so it does not depend on the instance engine.
        return RtcEngine.CreateRendererView(context);
    }
    @Override
    public final void destroy() {
        // Calls the static RtcEngine.destroy rather than a method on the rtcEngine field.
        RtcEngine.destroy();
    }
    @Override
    public final int enableAudioVolumeIndication(int interval, int smooth) {
        // The third Agora argument is always false; callers of this interface can set only
        // interval and smooth.
        return rtcEngine.enableAudioVolumeIndication(interval, smooth, false);
    }
    @Override
    public final int enableDualStreamMode(boolean enabled) {
        return rtcEngine.enableDualStreamMode(enabled);
    }
    @Override
    public final int enableLocalAudio(boolean enabled) {
        return rtcEngine.enableLocalAudio(enabled);
    }
    @Override
    public final int enableLocalVideo(boolean enabled) {
        return rtcEngine.enableLocalVideo(enabled);
    }
    @Override
    public final int enableVideo() {
        return rtcEngine.enableVideo();
    }
    @Override
    public final int enableWebSdkInteroperability(boolean enabled) {
        return rtcEngine.enableWebSdkInteroperability(enabled);
    }
    @Override
    public final boolean isSpeakerphoneEnabled() {
        return rtcEngine.isSpeakerphoneEnabled();
    }
    @Override
    public final int joinChannel(String token, String channelName, String optionalInfo, int optionalUid) {
        return rtcEngine.joinChannel(token, channelName, optionalInfo, optionalUid);
    }
    @Override
    public final int leaveChannel() {
        return rtcEngine.leaveChannel();
    }
    @Override
    public final int muteLocalAudioStream(boolean mute) {
        return rtcEngine.muteLocalAudioStream(mute);
    }
    @Override
    public final int muteLocalVideoStream(boolean mute) {
        return rtcEngine.muteLocalVideoStream(mute);
    }
    @Override
    public final int removePublishStreamUrl(String url) {
        return rtcEngine.removePublishStreamUrl(url);
    }
    @Override
    public final int renewToken(String token) {
        return rtcEngine.renewToken(token);
    }
    @Override
    public final int setAudioProfile(int profile, int scenario) {
        return rtcEngine.setAudioProfile(profile, scenario);
    }
    @Override
    public final int setChannelProfile(int profile) {
        return rtcEngine.setChannelProfile(profile);
    }
    @Override
    public final int setClientRole(int role) {
        return rtcEngine.setClientRole(role);
    }
    @Override
    public final int setLiveTranscoding(IPLVARTCTranscoding transcoding) {
        // Only the wrapper can be converted to Agora's LiveTranscoding. A null argument also fails
        // this instanceof test.
        if (transcoding instanceof PlvTranscodingWrapper) {
            LiveTranscoding agoraTranscoding = ((PlvTranscodingWrapper) transcoding).toLiveTranscoding();
            return rtcEngine.setLiveTranscoding(agoraTranscoding);
        }
        // Any other implementation, or null, gets -2 without reaching the engine.
        return -2;
    }
    @Override
    public final int setLogFile(String filePath) {
        return rtcEngine.setLogFile(filePath);
    }
    @Override
    public final int setVideoEncoderConfiguration(int width, int height, int frameRate, int minFrameRate, int orientation) {
        // FRAME_RATE_FPS_15 is the fallback for rates not listed below. For example, frameRate 20
        // matches no case, so the encoder runs at 15 fps.
        VideoEncoderConfiguration.FRAME_RATE agoraFrameRate = VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15;
        // Each case ends with a break to this label, which leaves the whole block. The case 15
        // branch sets the same value as the default.
        config_frame_rate:
        {
            switch (frameRate) {
                case 1: {
                    agoraFrameRate = VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_1;
                    break config_frame_rate;
                }
                case 7: {
                    agoraFrameRate = VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_7;
                    break config_frame_rate;
                }
                case 10: {
                    agoraFrameRate = VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_10;
                    break config_frame_rate;
                }
                case 24: {
                    agoraFrameRate = VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_24;
                    break config_frame_rate;
                }
                case 30: {
                    agoraFrameRate = VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_30;
                    break config_frame_rate;
                }
                case 15: {
                    agoraFrameRate = VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15;
                    break config_frame_rate;
                }
            }
        }

        // Orientation mapping: 0 is adaptive, 1 is fixed landscape and 2 is fixed portrait. Any
        // other value, such as 5, keeps the fixed-landscape default.
        VideoEncoderConfiguration.ORIENTATION_MODE agoraOrientationMode = VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_LANDSCAPE;
        config_orientation_mode:
        {
            switch (orientation) {
                case 0: {
                    agoraOrientationMode = VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_ADAPTIVE;
                    break config_orientation_mode;
                }
                case 1: {
                    agoraOrientationMode = VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_LANDSCAPE;
                    break config_orientation_mode;
                }
                case 2: {
                    agoraOrientationMode = VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT;
                    break config_orientation_mode;
                }
            }
        }
        // Width and height are passed as given. The bitrate is always Agora's STANDARD_BITRATE,
        // and the interface offers no way to change it.
        VideoEncoderConfiguration config = new VideoEncoderConfiguration(new VideoEncoderConfiguration.VideoDimensions(width, height), agoraFrameRate, VideoEncoderConfiguration.STANDARD_BITRATE, agoraOrientationMode);
        // minFrameRate is set on the field after construction and passed as a raw int, unlike
        // frameRate, which is mapped to an enum.
        config.minFrameRate = minFrameRate;
        return rtcEngine.setVideoEncoderConfiguration(config);
    }
    @Override
    public final int setupLocalVideo(SurfaceView view, int renderMode, int uid) {
        // Wraps the view, render mode and uid in a VideoCanvas for the local preview.
        return rtcEngine.setupLocalVideo(new VideoCanvas(view, renderMode, uid));
    }
    @Override
    public final int setupRemoteVideo(SurfaceView view, int renderMode, int uid) {
        // Same wrapping as setupLocalVideo, but uid selects which remote user's video is drawn
        // into the view.
        return rtcEngine.setupRemoteVideo(new VideoCanvas(view, renderMode, uid));
    }
    @Override
    public final int startPreview() {
        return rtcEngine.startPreview();
    }
    @Override
    public final int stopPreview() {
        return rtcEngine.stopPreview();
    }
    @Override
    public final int switchCamera() {
        return rtcEngine.switchCamera();
    }
}
