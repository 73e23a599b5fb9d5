// Stand-in for the Agora RTC SDK's event handler (io.agora.rtc, a media server and audio device that cannot be had
// here). The callbacks the app overrides or forwards, all empty by default, and the value types they carry.
package io.agora.rtc;

/**
 * Every callback does nothing unless overridden, as in the SDK; the value types, though, keep only
 * the fields listed, so RtcStats holds two of the many counters the SDK fills.
 */
public abstract class IRtcEngineEventHandler {

    public static class AudioVolumeInfo {
        public int uid;
        public int volume;
    }

    public static class RtcStats {
        public int totalDuration;
        public int users;
    }

    public static class RemoteAudioStats {
        public int uid;
    }

    public void onActiveSpeaker(int uid) { }
    public void onApiCallExecuted(int error, String api, String result) { }
    public void onAudioEffectFinished(int soundId) { }
    public void onAudioMixingFinished() { }
    public void onAudioQuality(int uid, int quality, short delay, short lost) { }
    public void onAudioRouteChanged(int routing) { }
    public void onAudioVolumeIndication(AudioVolumeInfo[] speakers, int totalVolume) { }
    public void onClientRoleChanged(int oldRole, int newRole) { }
    public void onConnectionBanned() { }
    public void onConnectionInterrupted() { }
    public void onConnectionLost() { }
    public void onError(int err) { }
    public void onFirstLocalAudioFrame(int elapsed) { }
    public void onFirstRemoteAudioFrame(int uid, int elapsed) { }
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) { }
    public void onLastmileQuality(int quality) { }
    public void onLeaveChannel(RtcStats stats) { }
    public void onLocalPublishFallbackToAudioOnly(boolean isFallbackOrRecover) { }
    public void onMediaEngineLoadSuccess() { }
    public void onMediaEngineStartCallSuccess() { }
    public void onMicrophoneEnabled(boolean enabled) { }
    public void onNetworkQuality(int uid, int txQuality, int rxQuality) { }
    public void onRejoinChannelSuccess(String channel, int uid, int elapsed) { }
    public void onRemoteAudioStats(RemoteAudioStats stats) { }
    public void onRemoteAudioTransportStats(int uid, int delay, int lost, int rxKBitRate) { }
    public void onRemoteSubscribeFallbackToAudioOnly(int uid, boolean isFallbackOrRecover) { }
    public void onRemoteVideoTransportStats(int uid, int delay, int lost, int rxKBitRate) { }
    public void onRequestToken() { }
    public void onRtcStats(RtcStats stats) { }
    public void onStreamInjectedStatus(String url, int uid, int status) { }
    public void onStreamMessage(int uid, int streamId, byte[] data) { }
    public void onStreamMessageError(int uid, int streamId, int error, int missed, int cached) { }
    public void onStreamPublished(String url, int error) { }
    public void onStreamUnpublished(String url) { }
    public void onTokenPrivilegeWillExpire(String token) { }
    public void onTranscodingUpdated() { }
    public void onUserJoined(int uid, int elapsed) { }
    public void onUserMuteAudio(int uid, boolean muted) { }
    public void onUserOffline(int uid, int reason) { }
    public void onVideoSizeChanged(int uid, int width, int height, int rotation) { }
    public void onWarning(int warn) { }
}
