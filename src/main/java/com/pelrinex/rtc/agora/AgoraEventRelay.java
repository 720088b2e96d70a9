/*
 * Adapts Agora RTC engine callbacks to the single IPLVARtcEngineEventHandler passed to the
 * constructor, so the listener never sees Agora types. Each engine-facing on* override calls the
 * relay* method of the same name. That relay* method calls the listener method of the same name
 * with the same arguments. Two relays change the data on the way: volume reports are copied into
 * PLVARTCAudioVolumeInfo arrays, and leave-channel statistics are dropped so the listener gets an
 * argument-free onLeaveChannel.
 */
package com.pelrinex.rtc.agora;

import com.pelrinex.rtc.IPLVARtcEngineEventHandler;
import com.pelrinex.rtc.PLVARTCAudioVolumeInfo;

import io.agora.rtc.IRtcEngineEventHandler;

public final class AgoraEventRelay extends IRtcEngineEventHandler {
    /**
     * Must be non-null: every relay method calls it without a check, so a null handler fails with
     * NullPointerException on the first event rather than at construction.
     */
    private IPLVARtcEngineEventHandler listener;
    public AgoraEventRelay(IPLVARtcEngineEventHandler handler) {
        this.listener = handler;
    }
    /**
     * delay and lost keep their short type and are passed unchanged, without widening or scaling.
     */
    public final void relayAudioQuality(int uid, int quality, short delay, short lost) {
        listener.onAudioQuality(uid, quality, delay, lost);
    }
    public final void relayAudioVolumeIndication(IRtcEngineEventHandler.AudioVolumeInfo[] speakers, int totalVolume) {
        // The copy keeps the speakers' order and size. For two speakers (uid 0, volume 120) and
        // (uid 5, volume 40) it produces two entries with the same pairs. An empty report still
        // reaches the listener as an empty array, while a null array throws here.
        PLVARTCAudioVolumeInfo[] volumeInfos = new PLVARTCAudioVolumeInfo[speakers.length];
        for (int i = 0; i < speakers.length; ++i) {
            PLVARTCAudioVolumeInfo volumeInfo = new PLVARTCAudioVolumeInfo();
            volumeInfo.uid = speakers[i].uid;
            volumeInfo.volume = speakers[i].volume;
            volumeInfos[i] = volumeInfo;
        }
        // totalVolume is not recomputed from the copied entries; the engine's figure is forwarded
        // as given.
        listener.onAudioVolumeIndication(volumeInfos, totalVolume);
    }
    // Statistics are not forwarded to the listener.
    public final void handleRtcStats(IRtcEngineEventHandler.RtcStats stats) {
    }
    public final void relayClientRoleChanged(int oldRole, int newRole) {
        listener.onClientRoleChanged(oldRole, newRole);
    }
    public final void relayError(int err) {
        listener.onError(err);
    }
    public final void relayFirstLocalVideoFrame(int width, int height, int elapsed) {
        listener.onFirstLocalVideoFrame(width, height, elapsed);
    }
    public final void relayFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
        listener.onFirstRemoteVideoDecoded(uid, width, height, elapsed);
    }
    public final void relayJoinChannelSuccess(String channel, int uid, int elapsed) {
        listener.onJoinChannelSuccess(channel, uid, elapsed);
    }
    public final void relayLastmileQuality(int quality) {
        listener.onLastmileQuality(quality);
    }
    /**
     * The stats argument is ignored because the listener's onLeaveChannel takes no parameters.
     */
    public final void relayLeaveChannel(IRtcEngineEventHandler.RtcStats stats) {
        listener.onLeaveChannel();
    }
    public final void relayNetworkQuality(int uid, int txQuality, int rxQuality) {
        listener.onNetworkQuality(uid, txQuality, rxQuality);
    }
    public final void relayRejoinChannelSuccess(String channel, int uid, int elapsed) {
        listener.onRejoinChannelSuccess(channel, uid, elapsed);
    }
    public final void relayRequestToken() {
        listener.onRequestToken();
    }
    public final void relayStreamPublished(String url, int error) {
        listener.onStreamPublished(url, error);
    }
    public final void relayStreamUnpublished(String url) {
        listener.onStreamUnpublished(url);
    }
    public final void relayTokenPrivilegeWillExpire(String token) {
        listener.onTokenPrivilegeWillExpire(token);
    }
    public final void relayUserJoined(int uid, int elapsed) {
        listener.onUserJoined(uid, elapsed);
    }
    public final void relayUserMuteAudio(int uid, boolean muted) {
        listener.onUserMuteAudio(uid, muted);
    }
    public final void relayUserMuteVideo(int uid, boolean muted) {
        listener.onUserMuteVideo(uid, muted);
    }
    public final void relayUserOffline(int uid, int reason) {
        listener.onUserOffline(uid, reason);
    }
    public final void relayWarning(int warn) {
        listener.onWarning(warn);
    }
    /**
     * The overrides below are the entry points the Agora engine calls. Each one only delegates to
     * its final relay* counterpart, which is public and can also be called directly with the same
     * effect.
     */
    public void onAudioQuality(int uid, int quality, short delay, short lost) {
        relayAudioQuality(uid, quality, delay, lost);
    }
    /**
     * Goes through the conversion in relayAudioVolumeIndication, not a plain pass-through.
     */
    public void onAudioVolumeIndication(IRtcEngineEventHandler.AudioVolumeInfo[] speakers, int totalVolume) {
        relayAudioVolumeIndication(speakers, totalVolume);
    }
    public void onClientRoleChanged(int oldRole, int newRole) {
        relayClientRoleChanged(oldRole, newRole);
    }
    public void onError(int err) {
        relayError(err);
    }
    public void onFirstLocalVideoFrame(int width, int height, int elapsed) {
        relayFirstLocalVideoFrame(width, height, elapsed);
    }
    public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
        relayFirstRemoteVideoDecoded(uid, width, height, elapsed);
    }
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
        relayJoinChannelSuccess(channel, uid, elapsed);
    }
    public void onLastmileQuality(int quality) {
        relayLastmileQuality(quality);
    }
    /**
     * Statistics stop in relayLeaveChannel, so only the leave event itself reaches the listener.
     */
    public void onLeaveChannel(IRtcEngineEventHandler.RtcStats stats) {
        relayLeaveChannel(stats);
    }
    public void onNetworkQuality(int uid, int txQuality, int rxQuality) {
        relayNetworkQuality(uid, txQuality, rxQuality);
    }
    public void onRejoinChannelSuccess(String channel, int uid, int elapsed) {
        relayRejoinChannelSuccess(channel, uid, elapsed);
    }
    public void onRequestToken() {
        relayRequestToken();
    }
    public void onStreamPublished(String url, int error) {
        relayStreamPublished(url, error);
    }
    public void onStreamUnpublished(String url) {
        relayStreamUnpublished(url);
    }
    public void onTokenPrivilegeWillExpire(String token) {
        relayTokenPrivilegeWillExpire(token);
    }
    public void onUserJoined(int uid, int elapsed) {
        relayUserJoined(uid, elapsed);
    }
    public void onUserMuteAudio(int uid, boolean muted) {
        relayUserMuteAudio(uid, muted);
    }
    public void onUserMuteVideo(int uid, boolean muted) {
        relayUserMuteVideo(uid, muted);
    }
    public void onUserOffline(int uid, int reason) {
        relayUserOffline(uid, reason);
    }
    public void onWarning(int warn) {
        relayWarning(warn);
    }
}
