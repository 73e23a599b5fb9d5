package com.belrevel.surelive;

/**
 * The room screen's hold on the room audio: when the screen goes to the background with the microphone open, the
 * audio is marked for recovery, and the screen restores it (remote audio and recording) when it comes back.
 */
public class PlayerManager {
    public static boolean needsRecovery;
    private static final PlayerManager INSTANCE = new PlayerManager();
    private boolean activityVisible;

    public static PlayerManager getInstance() {
        return INSTANCE;
    }

    public void setActivityVisible(boolean visible) {
        activityVisible = visible;
        RtcAudioEngine engine = RtcAudioEngine.getInstance();
        if (!visible && engine.isInChannel() && engine.isRecordingEnabled()) {
            needsRecovery = true;
        }
    }

    public boolean isActivityVisible() {
        return activityVisible;
    }

    public int resumeAudio() {
        return RtcAudioEngine.getInstance().resumeAudio();
    }

    public void resumeRecording() {
        RtcAudioEngine.getInstance().resumeAudioEngine();
    }

    public boolean isRecordingEnabled() {
        return RtcAudioEngine.getInstance().isRecordingEnabled();
    }

    public void setRecordingEnabled(boolean enabled) {
        RtcAudioEngine.getInstance().setRecordingEnabled(enabled);
    }
}
