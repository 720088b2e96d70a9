// Declaration of Polyv RTC's engine event listener (Polyv's own code, not served).
package com.pelrinex.rtc;

public interface IPLVARtcEngineEventHandler {
    void onAudioQuality(int uid, int quality, short delay, short lost);

    void onAudioVolumeIndication(PLVARTCAudioVolumeInfo[] speakers, int totalVolume);

    void onClientRoleChanged(int oldRole, int newRole);

    void onError(int err);

    void onFirstLocalVideoFrame(int width, int height, int elapsed);

    void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed);

    void onJoinChannelSuccess(String channel, int uid, int elapsed);

    void onLastmileQuality(int quality);

    void onLeaveChannel();

    void onNetworkQuality(int uid, int txQuality, int rxQuality);

    void onRejoinChannelSuccess(String channel, int uid, int elapsed);

    void onRequestToken();

    void onStreamPublished(String url, int error);

    void onStreamUnpublished(String url);

    void onTokenPrivilegeWillExpire(String token);

    void onUserJoined(int uid, int elapsed);

    void onUserMuteAudio(int uid, boolean muted);

    void onUserMuteVideo(int uid, boolean muted);

    void onUserOffline(int uid, int reason);

    void onWarning(int warn);
}
