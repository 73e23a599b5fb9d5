// Stand-in for the Agora RTC SDK's engine (io.agora.rtc, a media server and audio device that cannot be had here).
// It carries no sound and no picture (a renderer view stays blank): it accepts the calls the app makes and
// reports, on the main thread, the callbacks the app waits for: joined, left, role changed, other users
// joined/offline in the same channel (engines of this process, one per app context, as the SDK allows one per
// app) and the volume indication (0: nothing is heard here).
package io.agora.rtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceView;

import io.agora.rtc.video.VideoCanvas;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Links engines of this process instead of a server: on a join, the newcomer and each engine
 * already in the channel are told of one another, and on a leave the rest are told the user is
 * offline. Each callback is posted to the main thread for a copy of the handlers. No audio or
 * video flows, so most calls just return 0. Volume indications list the would-be speakers (role 1
 * with local audio on), always at volume 0.
 */
public class RtcEngine {
    private static final Map<Context, RtcEngine> ENGINES = new HashMap<>();
    private static final Map<String, List<RtcEngine>> CHANNELS = new HashMap<>();

    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<IRtcEngineEventHandler> handlers = new ArrayList<>();
    private final IAudioEffectManager effects = new IAudioEffectManager(this);
    private String channel;
    private int uid;
    private int role = 2;
    private boolean localAudio = true;
    private boolean speakerphone = true;
    private int volumeInterval;
    private int mixingPosition;
    private String mixingFile;

    public static synchronized RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) throws Exception {
        if (appId == null || appId.isEmpty()) {
            throw new IllegalArgumentException("appId is empty");
        }
        Context key = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        RtcEngine engine = ENGINES.get(key);
        if (engine == null) {
            engine = new RtcEngine();
            ENGINES.put(key, engine);
        }
        synchronized (engine.handlers) {
            engine.handlers.clear();
            engine.handlers.add(handler);
        }
        return engine;
    }

    public int addHandler(IRtcEngineEventHandler handler) {
        synchronized (handlers) {
            handlers.add(handler);
        }
        return 0;
    }

    private interface Event {
        void on(IRtcEngineEventHandler h);
    }

    private void report(final Event event) {
        main.post(new Runnable() {
            @Override
            public void run() {
                List<IRtcEngineEventHandler> copy;
                synchronized (handlers) {
                    copy = new ArrayList<>(handlers);
                }
                for (IRtcEngineEventHandler h : copy) {
                    event.on(h);
                }
            }
        });
    }

    public int joinChannel(String token, final String channelName, String optionalInfo, int optionalUid) {
        if (channelName == null || channelName.isEmpty()) {
            return -2;
        }
        if (channel != null) {
            return -17;
        }
        synchronized (CHANNELS) {
            // Without a uid the SDK's server assigns one; here it comes from the low 31 bits of
            // the nanosecond clock, so two engines could rarely get the same.
            int id = optionalUid != 0 ? optionalUid : (int) (System.nanoTime() & 0x7fffffff);
            List<RtcEngine> members = CHANNELS.get(channelName);
            if (members == null) {
                members = new ArrayList<>();
                CHANNELS.put(channelName, members);
            }
            channel = channelName;
            uid = id;
            for (RtcEngine other : members) {
                final int otherUid = other.uid;
                report(h -> h.onUserJoined(otherUid, 0));
                other.report(h -> h.onUserJoined(id, 0));
            }
            members.add(this);
            report(h -> h.onJoinChannelSuccess(channelName, id, 0));
        }
        scheduleVolume();
        return 0;
    }

    public int leaveChannel() {
        synchronized (CHANNELS) {
            if (channel != null) {
                List<RtcEngine> members = CHANNELS.get(channel);
                members.remove(this);
                final int gone = uid;
                for (RtcEngine other : members) {
                    other.report(h -> h.onUserOffline(gone, 0));
                }
                if (members.isEmpty()) {
                    CHANNELS.remove(channel);
                }
                channel = null;
            }
        }
        // These stats stay zero, where the SDK fills duration and user counts.
        final IRtcEngineEventHandler.RtcStats stats = new IRtcEngineEventHandler.RtcStats();
        report(h -> h.onLeaveChannel(stats));
        return 0;
    }

    public int setClientRole(final int newRole) {
        final int old = role;
        role = newRole;
        if (channel != null && old != newRole) {
            report(h -> h.onClientRoleChanged(old, newRole));
        }
        return 0;
    }

    public int enableAudioVolumeIndication(int interval, int smooth) {
        volumeInterval = interval;
        scheduleVolume();
        return 0;
    }

    private final Runnable volumeTick = new Runnable() {
        @Override
        public void run() {
            if (channel == null || volumeInterval <= 0) {
                return;
            }
            List<IRtcEngineEventHandler.AudioVolumeInfo> speakers = new ArrayList<>();
            synchronized (CHANNELS) {
                List<RtcEngine> members = CHANNELS.get(channel);
                for (RtcEngine member : members) {
                    if (member.role == 1 && member.localAudio) {
                        IRtcEngineEventHandler.AudioVolumeInfo info = new IRtcEngineEventHandler.AudioVolumeInfo();
                        info.uid = member == RtcEngine.this ? 0 : member.uid;
                        speakers.add(info);
                    }
                }
            }
            final IRtcEngineEventHandler.AudioVolumeInfo[] array = speakers.toArray(new IRtcEngineEventHandler.AudioVolumeInfo[0]);
            report(h -> h.onAudioVolumeIndication(array, 0));
            main.postDelayed(this, volumeInterval);
        }
    };

    private void scheduleVolume() {
        main.removeCallbacks(volumeTick);
        if (channel != null && volumeInterval > 0) {
            main.postDelayed(volumeTick, volumeInterval);
        }
    }

    public int enableLocalAudio(boolean enabled) {
        localAudio = enabled;
        return 0;
    }

    public int enableAudio() {
        return 0;
    }

    public int disableAudio() {
        return 0;
    }

    public int muteAllRemoteAudioStreams(boolean muted) {
        return 0;
    }

    public int adjustRecordingSignalVolume(int volume) {
        return 0;
    }

    public int setChannelProfile(int profile) {
        return 0;
    }

    public int setAudioProfile(int profile, int scenario) {
        return 0;
    }

    public int setParameters(String parameters) {
        return 0;
    }

    public int setLogFile(String path) {
        return 0;
    }

    public int enableVideo() {
        return 0;
    }

    /** The view the SDK draws a video into; here it stays blank. */
    public static SurfaceView CreateRendererView(Context context) {
        return new SurfaceView(context);
    }

    public int setupLocalVideo(VideoCanvas canvas) {
        return 0;
    }

    public int setupRemoteVideo(VideoCanvas canvas) {
        return 0;
    }

    public int startPreview() {
        return 0;
    }

    public int stopPreview() {
        return 0;
    }

    public int muteLocalVideoStream(boolean muted) {
        return 0;
    }

    public int muteRemoteVideoStream(int uid, boolean muted) {
        return 0;
    }

    public int muteAllRemoteVideoStreams(boolean muted) {
        return 0;
    }

    public int enableDualStreamMode(boolean enabled) {
        return 0;
    }

    public int enableWebSdkInteroperability(boolean enabled) {
        return 0;
    }

    public int setDefaultAudioRoutetoSpeakerphone(boolean speaker) {
        speakerphone = speaker;
        return 0;
    }

    public boolean isSpeakerphoneEnabled() {
        return speakerphone;
    }

    public int enableInEarMonitoring(boolean enabled) {
        return 0;
    }

    public int setLocalVoiceEqualization(int band, int gain) {
        return 0;
    }

    public int setLocalVoiceReverb(int key, int value) {
        return 0;
    }

    public int startAudioMixing(String filePath, boolean loopback, boolean replace, int cycle) {
        mixingFile = filePath;
        mixingPosition = 0;
        return 0;
    }

    public int stopAudioMixing() {
        mixingFile = null;
        mixingPosition = 0;
        return 0;
    }

    public int pauseAudioMixing() {
        return 0;
    }

    public int resumeAudioMixing() {
        return 0;
    }

    public int setAudioMixingPosition(int position) {
        mixingPosition = position;
        return 0;
    }

    /**
     * The position moves only through setAudioMixingPosition and reads 0 once stopped; the SDK
     * advances it as the file plays and gives its length from getAudioMixingDuration, which here
     * is always 0.
     */
    public int getAudioMixingCurrentPosition() {
        return mixingFile == null ? 0 : mixingPosition;
    }

    public int getAudioMixingDuration() {
        return 0;
    }

    public int adjustAudioMixingVolume(int volume) {
        return 0;
    }

    public int adjustAudioMixingPlayoutVolume(int volume) {
        return 0;
    }

    public IAudioEffectManager getAudioEffectManager() {
        return effects;
    }

    void effectDone(final int soundId) {
        report(h -> h.onAudioEffectFinished(soundId));
    }
}
