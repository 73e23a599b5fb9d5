/*
 * Wraps a single Agora RtcEngine for a voice room. It creates the engine, joins and leaves
 * channels, applies audio profiles with equalizer and reverb per scenario, plays background music
 * and sound effects, binds video views, and passes each engine callback it overrides on to
 * registered handlers. Most state sits in static fields shared through the getInstance singleton,
 * and reset and leaveChannel clear the per-room part between rooms. initEngine must run first,
 * because this object is the engine's event handler and many methods expect the engine to exist.
 * joinChannel fixes the setup order: channel configuration, scenario, role, then the join.
 * Callbacks reach handlers either directly or after a hop to the main thread, and a finished music
 * track leads to the next mp3 from the music directory.
 */
package com.belrevel.surelive;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.text.TextUtils;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import com.belrevel.surelive.mvp.model.entity.staticentity.MusicList;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoCanvas;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * @desc: RTC语音引擎（单例）
 */
public class RtcAudioEngine extends IRtcEngineEventHandler {
    /**
     * These are the values held in mixingState. playMixingFile sets STATE_PLAYING only when the
     * engine accepts the file. resumeAudio and resumeAudioEngine act on the mixing only when the
     * state is STATE_PLAYING.
     */
    public static final int STATE_STOPPED = 0;
    public static final int STATE_PAUSED = 1;
    public static final int STATE_PLAYING = 2;
    /**
     * suspendAudio sets this to true. No method in this class sets it back to false, and nothing
     * here reads it.
     */
    public static boolean audioSuspended;
    /**
     * This is the local playout level for the mixing track, and applyPlayoutVolume applies it when
     * called with true. When called with false it forces the playout level to 0 instead, and this
     * field keeps its value for later.
     */
    public static int playoutVolume = 100;
    /**
     * The first getInstance call creates it and nothing replaces it afterwards, so every caller
     * shares one wrapper.
     */
    private static RtcAudioEngine instance;
    /**
     * This field is static and stays null until initEngine succeeds. initEngine returns at once
     * when it is already set, so one RtcEngine is created per process. Methods that guard with a
     * null check return early or return -1 before that point.
     */
    private static RtcEngine rtcEngine;
    /**
     * initEngine fetches this before it checks the app id, so the speakerphone helpers work even
     * when no RtcEngine could be made. Before initEngine runs, those helpers do nothing.
     */
    private AudioManager audioManager;
    /**
     * Only setInChannel and reset change this. The join and leave callbacks below never touch it,
     * so callers must keep it in step with the channel themselves.
     */
    private static boolean inChannel = false;
    /**
     * This is the path last handed to playMixingFile, stored before the engine reports success.
     * resumeAudio restarts this file, and onAudioMixingFinished looks up the song after it.
     * stopMixing and reset leave it set.
     */
    private static String mixingFilePath = null;
    /**
     * Only setCurrentSongName sets this. reset writes an empty string rather than null.
     */
    private static String currentSongName;
    /**
     * This flag and loopEnabled are only stored and returned by their accessors. No other method
     * in this class reads them.
     */
    private static boolean autoAdvance = false;
    private static boolean loopEnabled = false;
    /**
     * This flag gates the mixing volume. While it is false, setMixingVolume returns -1 and
     * setHalfVolumeEnabled skips the engine call. setRemoteAudioEnabled sets it, and reset puts it
     * back to true.
     */
    private static boolean remoteAudioEnabled = true;
    /**
     * This mirrors the last setRecordingEnabled value that reached an engine. resumeAudio turns
     * local audio on or off from it.
     */
    private static boolean recordingEnabled = true;
    /**
     * When true, the saved mixing volume is halved with integer division before it reaches the
     * engine, so a saved 15 becomes 7. The saved value itself stays whole.
     */
    private static boolean halfVolumeEnabled = false;
    /**
     * This holds the channel name passed to joinRtcChannel, and getMusicName2 returns it.
     * leaveChannel and reset clear it to null.
     */
    private static String musicName = null;
    /**
     * This value is only stored and returned. reset and leaveChannel set it to 0, and no engine
     * call uses it.
     */
    private static int mixVolume = 0;
    /**
     * suspendAudio captures this mixing position after pausing. resumeAudio restarts the file and
     * seeks here only when the value is non-zero, so a suspend taken at position 0 does not
     * restart the music.
     */
    private int pausedPosition;
    /**
     * Registered listeners are the keys; the value is always 0 and never read. Each callback walks
     * the key set, whose iterator is weakly consistent, so adding or removing a handler
     * mid-dispatch raises no ConcurrentModificationException. Handlers are called in no fixed
     * order.
     */
    private final ConcurrentHashMap<IRtcEngineEventHandler, Integer> handlers = new ConcurrentHashMap<>();
    /**
     * This holds one of the STATE_ values. reset sets it to STATE_STOPPED without stopping the
     * engine's mixing.
     */
    private int mixingState;
    /**
     * The same listener object goes to both requestAudioFocus and abandonAudioFocus, which is how
     * AudioManager matches the release to the request.
     */
    private AudioFocusListener focusListener = new AudioFocusListener();
    /**
     * The join callback sets this name and localUid at once; the leave callback clears them to
     * null and -1. A localUid of -1 therefore means no joined channel. Nothing else in this class
     * reads either field.
     */
    private String joinedChannelName = null;
    private int localUid = -1;
    /**
     * This is the last value passed to setScenario, or -1 when none applies. setScenario skips a
     * repeat of the current value, and leaveChannel resets it to -1 so the next join applies its
     * profile again.
     */
    private int scenario = -1;

    /**
     * The constructor is private, so getInstance is the only way to get the wrapper.
     */
    private RtcAudioEngine() {
    }

    public static RtcAudioEngine getInstance() {
        if (null == instance) {
            instance = new RtcAudioEngine();
        }
        return instance;
    }

    /**
     * Clears per-room state but keeps the RtcEngine, the handlers, mixingFilePath and the
     * scenario. Does nothing before the first getInstance call.
     */
    public static void reset() {
        if (instance != null) {
            instance.setInChannel(false);
            instance.setMusicName(null);
            instance.setMixVolume(0);
            instance.getInstance().setMixingState(0);
            currentSongName = "";
            // These two flags are reset in the fields only. No engine call here unmutes remote
            // audio or restores the recording level, so they take effect at the next call that
            // reads them, such as resumeAudio.
            remoteAudioEnabled = true;
            recordingEnabled = true;
            musicName = null;
            if (rtcEngine != null) {
                rtcEngine.enableInEarMonitoring(false);
            }
        }
    }

    /**
     * 在本地音乐目录中查找当前歌曲的下一首并播放
     */
    private static void playNextInDirectory(final String path) {
        // Builds the playlist on an io thread, then picks and plays the next song on the main
        // thread. The list has one MusicList for each database row whose name matches an mp3 in
        // the music directory and whose file BytesSaver accepts. The entries follow the file order
        // from FileModifiedComparator. An empty path means start at the first entry.
        Observable.just(path).subscribeOn(Schedulers.io()).map(new Function<String, List<MusicList>>() {
            @Override
            public List<MusicList> apply(String s) throws Exception {
                File bgmPath = new File(BytesSaver.getMusicDir());
                List<MusicList> bgmSets = new ArrayList<>();
                // When the music directory is missing or is not a directory, an empty list goes on
                // and the main-thread step only shows the no-music toast.
                if (bgmPath.isDirectory()) {
                    List<File> songs = new ArrayList<>();
                    // The directory is listed again on each pass. Only names ending in the
                    // lowercase .mp3 suffix are kept, so a file named SONG.MP3 is skipped.
                    for (int m = 0; m < bgmPath.list().length; m++) {
                        String songName = bgmPath.list()[m];
                        if (StringUtils.isNotEmpty(songName)) {
                            if (songName.endsWith(".mp3")) {
                                songs.add(new File(bgmPath, songName));
                            }
                        }
                    }
                    Collections.sort(songs, new FileModifiedComparator());
                    for (int h = 0; h < songs.size(); h++) {
                        File songsTemp = songs.get(h);
                        String fileName = songsTemp.getName();
                        // replace removes every .mp3 in the name, not only the suffix. For
                        // example, a.mp3.mp3 becomes a, and a is what gets looked up in the
                        // database.
                        fileName = fileName.replace(".mp3", "");
                        // The query can return several rows for one name. Each row whose mp3
                        // passes isValidFile is added, so one file can appear more than once in
                        // the playlist.
                        List<MusicList> temp = OpenRoomDao.getInstance().queryByMusicName(fileName);
                        Logger.e("------------" + fileName);
                        for (int i = 0; i < temp.size(); i++) {
                            File mp3File = new File(BytesSaver.getMusicDir(),
                                    temp.get(i).getMusicName() + ".mp3");
                            if (BytesSaver.isValidFile(mp3File)) {
                                bgmSets.add(temp.get(i));
                            }
                        }
                    }
                    return bgmSets;
                } else {
                    return bgmSets;
                }
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResponseSubscriber<List<MusicList>>() {
            @Override
            public void onSuccess(List<MusicList> list) {
                // An empty playlist stops here with a toast, whatever path was given.
                if (list == null || list.size() <= 0) {
                    ToastUtil.show("暂无可播放音乐！");
                    return;
                } else {
                    Logger.e(list.toString());
                }

                // With no current path, the first entry is posted and played. This branch skips
                // the UserSession updates that the other branch makes.
                if (StringUtils.isEmpty(path)) {
                    File file = new File(BytesSaver.getMusicDir(),
                            list.get(0).getMusicName() + ".mp3");
                    EventBus.post(list.get(0));
                    RtcAudioEngine.getInstance().playMixingFile(file.getAbsolutePath());
                } else {
                    for (int i = 0; i < list.size(); i++) {
                        File mp3File = new File(BytesSaver.getMusicDir(),
                                list.get(i).getMusicName() + ".mp3");
                        // Matching uses the exact absolute path, so path must be in the same form
                        // that playMixingFile stored. When no entry matches, nothing is played.
                        if (path.equals(mp3File.getAbsolutePath())) {
                            MusicList item = null;
                            // This is the entry after the match, wrapping to the start. With three
                            // songs and the third playing, pos is 3, which is not below 3, so the
                            // first song is chosen.
                            int pos = i + 1;
                            if (pos < list.size()) {
                                item = list.get(pos);
                            } else {
                                item = list.get(0);
                            }
                            if (item != null) {
                                File temp = new File(BytesSaver.getMusicDir(),
                                        item.getMusicName() + ".mp3");
                                // Name, singer and path are saved before the EventBus post and the
                                // playback, so subscribers can already read them.
                                UserSession.put(AppConstants.KEY_MUSIC_NAME, item.getMusicName());
                                UserSession.put(AppConstants.KEY_SINGER_NAME, item.getSingerName());
                                UserSession.put(AppConstants.KEY_MUSIC_PATH, temp.getAbsolutePath());
                                EventBus.post(item);
                                RtcAudioEngine.getInstance().playMixingFile(temp.getAbsolutePath());
                                // Stops at the first matching entry.
                                break;
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * @desc: 获取当前播放的歌曲名
     */
    public String getCurrentSongName() {
        return currentSongName;
    }

    /**
     * @desc: 设置当前播放的歌曲名
     */
    public void setCurrentSongName(String currentSongName) {
        // The field is static, so this writes the value shared by every reference to the class.
        this.currentSongName = currentSongName;
    }

    /**
     * 获取本地混音名称
     */
    public String getMusicName2() {
        return musicName;
    }

    /**
     * 设置本地混音名称
     */
    public void setMusicName(String musicName) {
        this.musicName = musicName;
    }

    /**
     * 获取本地混音音量
     */
    public int getMixVolume() {
        return mixVolume;
    }

    /**
     * 设置本地混音音量
     */
    public void setMixVolume(int mixVolume) {
        this.mixVolume = mixVolume;
    }

    /**
     * @desc: 获取声网RTC实例
     */
    public RtcEngine getRtcEngine() {
        return rtcEngine;
    }

    /**
     * @desc: 获取播放状态
     */
    public int getMixingState() {
        return mixingState;
    }

    /**
     * @desc: 设置播放状态
     */
    public void setMixingState(int mixingState) {
        this.mixingState = mixingState;
    }

    /**
     * @desc: 设置混音音量
     */
    public int setMixingVolume(int volume) {
        // The unhalved value is saved first, even when the engine call is skipped, so
        // getSavedMixingVolume returns what the caller chose. For example, 30 with half volume on
        // saves 30 and sends 15. Returns -1 when remote audio is off or there is no engine;
        // otherwise returns the engine's result.
        UserSession.put("AudioMixingVolume", volume);
        if (halfVolumeEnabled) {
            volume /= 2;
        }
        if (!remoteAudioEnabled) return -1;
        return rtcEngine != null ? rtcEngine.adjustAudioMixingVolume(volume) : -1;
    }

    /**
     * @desc: 获取保存的混音音量
     */
    public int getSavedMixingVolume() {
        // Falls back to 15 when no volume has been saved.
        return UserSession.getInt("AudioMixingVolume", 15);
    }

    /**
     * @desc: 设置半音量播放
     */
    public void setHalfVolumeEnabled(boolean halfVolumeEnabled) {
        // The flag is stored even while remote audio is off. The saved volume is then re-sent,
        // halved or whole, so the change applies to the current track at once.
        this.halfVolumeEnabled = halfVolumeEnabled;
        int volume = getSavedMixingVolume();
        if (this.halfVolumeEnabled) {
            volume /= 2;
        }
        if (!remoteAudioEnabled) return;
        if (rtcEngine != null) {
            rtcEngine.adjustAudioMixingVolume(volume);
        }
    }

    /**
     * @desc: 获取混音文件路径
     */
    public String getMixingFilePath() {
        return mixingFilePath;
    }

    /**
     * @desc: 获取混音播放进度
     */
    public float getMixingProgress() {
        // Divides the current position by the duration; the cast makes it floating-point division,
        // so 30000 of 120000 gives 0.25. This expects initEngine to have created the engine. A
        // zero duration gives NaN or infinity rather than an exception.
        return (float) rtcEngine.getAudioMixingCurrentPosition() / rtcEngine.getAudioMixingDuration();
    }

    /**
     * @desc: 设置远端音频播放（渲染是否启用）
     */
    public int setRemoteAudioEnabled(boolean enabled) {
        // Without an engine this returns -1 and leaves the flag unchanged. Otherwise, disabling
        // mutes every remote stream and zeroes the local mixing playout. Enabling unmutes them and
        // restores playoutVolume and the saved mixing volume. Returns 1 whenever an engine exists.
        if (rtcEngine == null) return -1;
        remoteAudioEnabled = enabled;
        rtcEngine.muteAllRemoteAudioStreams(!enabled);
        applyPlayoutVolume(enabled);
        return 1;
    }

    /**
     * @desc: 暂停所有音频
     */
    public int suspendAudio() {
        // Turns off engine audio and the microphone. It then pauses mixing before reading its
        // position, so pausedPosition matches where playback stopped. mixingState is left as it
        // was, which lets resumeAudio tell that the music was playing.
        if (rtcEngine == null) return -1;
        this.audioSuspended = true;
        rtcEngine.disableAudio();
        rtcEngine.enableLocalAudio(false);
        rtcEngine.pauseAudioMixing();
        pausedPosition = rtcEngine.getAudioMixingCurrentPosition();
        rtcEngine.muteAllRemoteAudioStreams(true);
        // Zeroes the mixing playout level. playoutVolume itself is kept for resumeAudio.
        applyPlayoutVolume(false);
        return 1;
    }

    /**
     * @desc: 播放所有音频
     */
    public int resumeAudio() {
        // Expects initEngine to have created the engine. Remote streams and the playout level
        // follow remoteAudioEnabled again, so a mute chosen before the suspend survives it.
        rtcEngine.enableAudio();
        rtcEngine.muteAllRemoteAudioStreams(!remoteAudioEnabled);
        applyPlayoutVolume(isRemoteAudioEnabled());
        // The mixing is restarted from the file and sought to pausedPosition instead of being
        // resumed. This happens only when it was playing, a path exists and the position is
        // non-zero. The saved volume is then sent again, halved when that flag is on.
        if (mixingState == STATE_PLAYING && mixingFilePath != null && pausedPosition != 0) {
            rtcEngine.startAudioMixing(mixingFilePath, false, false, 1);
            rtcEngine.setAudioMixingPosition(pausedPosition);
            int savedVolume = getSavedMixingVolume();
            int volume = savedVolume;
            if (halfVolumeEnabled) {
                volume = savedVolume / 2;
            }
            rtcEngine.adjustAudioMixingVolume(volume);
        }
        // The microphone comes back only if recording was enabled, so a muted mic stays muted.
        rtcEngine.enableLocalAudio(isRecordingEnabled());
        return 1;
    }

    /**
     * @desc: 远端音频是否启用
     */
    public boolean isRemoteAudioEnabled() {
        return remoteAudioEnabled;
    }

    /**
     * @desc: 应用播放音量
     */
    private int applyPlayoutVolume(boolean check) {
        // With check true, local playout goes to playoutVolume and the published level goes to the
        // saved volume through setMixingVolume. That call's result is returned, so it is -1 when
        // remote audio is off. With check false, only the playout level is zeroed and the engine's
        // result is returned.
        int rt = 0;
        if (check) {
            rtcEngine.adjustAudioMixingPlayoutVolume(playoutVolume);
            rt = setMixingVolume(getSavedMixingVolume());
        } else {
            rt = rtcEngine.adjustAudioMixingPlayoutVolume(0);
        }
        return rt;
    }

    /**
     * @desc: 播放混音文件
     */
    public int playMixingFile(String filePath) {
        // The path is stored and any current mixing is stopped before the new file starts. Volumes
        // are applied whatever the start result. A non-zero engine result shows the missing-file
        // toast and leaves mixingState unchanged; 0 sets STATE_PLAYING. Returns -1 without an
        // engine.
        if (rtcEngine != null) {
            Logger.e("---------------------startAudioMixing--" + filePath);
            mixingFilePath = filePath;
            rtcEngine.stopAudioMixing();
            Logger.e("耳麦情况2--" + (rtcEngine.isSpeakerphoneEnabled()));
            int rt = rtcEngine.startAudioMixing(mixingFilePath, false, false, 1);
            applyPlayoutVolume(isRemoteAudioEnabled());
            if (rt != 0) {
                ToastUtil.show("音乐文件不存在！");
            }
            if (rt == 0) {
                mixingState = STATE_PLAYING;
            }
            return rt;
        }
        return -1;
    }

    /**
     * @desc: 播放音效
     */
    public int playEffect2(int soundId, String filePath, double pan) {
        // Plays the file under soundId with pitch 1.0, the given pan and gain 80.0. The final true
        // asks the engine to publish the effect to the channel. Expects the engine to exist.
        int rt = rtcEngine.getAudioEffectManager().playEffect(soundId, filePath, 0, 1.0, pan, 80.0, true);
        return rt;
    }

    /**
     * @desc: 停止所有音效
     */
    public int stopAllSoundEffects() {
        // Goes through the engine's effect manager and returns its result. Expects initEngine to
        // have created the engine.
        return rtcEngine.getAudioEffectManager().stopAllEffects();
    }

    /**
     * @desc: 恢复所有音效
     */
    public int resumeAllSoundEffects() {
        return rtcEngine.getAudioEffectManager().resumeAllEffects();
    }

    /**
     * @desc: 停止混音播放
     */
    public int stopMixing() {
        // The state is set before the engine call, so it reads STATE_STOPPED even if that call
        // fails.
        mixingState = STATE_STOPPED;
        return rtcEngine.stopAudioMixing();
    }

    /**
     * @desc: 暂停混音播放
     */
    public int pauseMixing() {
        // As in stopMixing, the state is set first. pauseAudioEngine restores the previous state
        // afterwards.
        mixingState = STATE_PAUSED;
        // Unlike suspendAudio, no position is recorded here, so a later resumeMixing continues
        // through the engine rather than restarting the file.
        return rtcEngine.pauseAudioMixing();
    }

    /**
     * @desc: 恢复混音播放
     */
    public int resumeMixing() {
        // Resumes the engine's mixing, then re-sends the saved volume. The return value comes from
        // setMixingVolume, so it is -1 while remote audio is off even though the mixing did
        // resume.
        mixingState = STATE_PLAYING;
        rtcEngine.resumeAudioMixing();
        return setMixingVolume(getSavedMixingVolume());
    }

    /**
     * @desc: 禁用/启用所有远端音频播放
     */
    public void setAllRemoteMuted(boolean muted) {
        // Mutes or unmutes remote streams without changing remoteAudioEnabled. The next
        // resumeAudio or setRemoteAudioEnabled call reapplies the flag's setting.
        if (rtcEngine != null) {
            rtcEngine.muteAllRemoteAudioStreams(muted);
        }
    }

    /**
     * @desc: 启用/禁用本地录音音量
     */
    public void setRecordingEnabled(boolean recordingEnabled) {
        // With no engine, nothing is stored. Recording is silenced by setting the signal volume to
        // 0 rather than by disabling local audio. Enabling sets 200, the same level
        // configureChannel uses.
        if (rtcEngine == null) return;
        this.recordingEnabled = recordingEnabled;
        if (recordingEnabled) {
            rtcEngine.adjustRecordingSignalVolume(200);
        } else {
            rtcEngine.adjustRecordingSignalVolume(0);
        }
    }

    /**
     * @desc: 暂停音频引擎（切后台）
     */
    public void pauseAudioEngine() {
        if (rtcEngine == null) return;
        // mixingState keeps its value from before the pause. resumeAudioEngine resumes mixing only
        // when the state is STATE_PLAYING.
        int previousState = mixingState;
        pauseMixing();
        mixingState = previousState;
        // Mixing is paused before engine audio goes off. No position is saved, so
        // resumeAudioEngine continues the track with resumeMixing.
        rtcEngine.disableAudio();
        rtcEngine.enableLocalAudio(false);
    }

    /**
     * @desc: 恢复音频引擎（切前台）
     */
    public void resumeAudioEngine() {
        if (rtcEngine == null) return;
        // Mixing resumes only if it was playing before pauseAudioEngine. The state restore in
        // pauseAudioEngine is what lets this check see the earlier value.
        if (mixingState == STATE_PLAYING) {
            resumeMixing();
            setMixingVolume(getSavedMixingVolume());
        }
        rtcEngine.enableAudio();
        rtcEngine.enableLocalAudio(true);
    }

    /**
     * @desc: 本地录音是否启用
     */
    public boolean isRecordingEnabled() {
        return recordingEnabled;
    }

    /**
     * @desc: 注册事件反馈handler
     */
    public void addEventHandler(IRtcEngineEventHandler handler) {
        // Handlers are map keys, so adding the same handler twice keeps one entry, and a single
        // removeEventHandler drops it.
        this.handlers.put(handler, 0);
    }

    /**
     * @desc: 注销事件反馈handler
     */
    public void removeEventHandler(IRtcEngineEventHandler handler) {
        // Removing a handler that was never added does nothing.
        this.handlers.remove(handler);
    }

    /**
     * @desc: 初始化引擎
     */
    public void initEngine() {
        // Creates the engine at most once. With an empty app id it logs and returns, leaving
        // rtcEngine null. If create throws, the exception is printed and rtcEngine also stays
        // null, so later calls fall into their null checks.
        if (rtcEngine != null) return;
        this.audioManager = (AudioManager) App.getContext().getSystemService(Context.AUDIO_SERVICE);
        String agoraAppId = ServerConfig.getAgoraAppId();
        boolean isEmptyAppId = TextUtils.isEmpty(agoraAppId);
        if (isEmptyAppId) {
            Logger.warn("isEmptyAppId");
            return;
        }
        try {
            // This object is passed as the event handler, so SDK callbacks arrive in the overrides
            // below and are passed on to handlers.
            rtcEngine = RtcEngine.create(App.getContext(), agoraAppId, this);
            // The SDK log goes to a fixed path on external storage.
            rtcEngine.setLogFile("/sdcard/agora-sdk.log");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @desc: 加入语音频道
     */
    public void joinChannel(String channelName, int userId) {
        // The order matters. configureChannel sets the channel profile and volume indication
        // first. Then scenario 1 runs applyMusicScenario, then role 2 is set (setClientRole logs
        // it as audience), and only then comes the join.
        configureChannel(1);
        setScenario(1);
        setClientRole(2);
        joinRtcChannel(channelName, userId);
    }

    /**
     * Used for scenario 0 on most devices. It turns off the aec and ns keys and sets the HEAAC_2ch
     * codec with a bitrate of 64000.
     */
    private void applyChatProfile() {
        rtcEngine.setAudioProfile(4, 3);
        rtcEngine.setParameters("{\"che.audio.enable.aec\":false}");
        rtcEngine.setParameters("{\"che.audio.enable.ns\":false}");
        rtcEngine.setParameters("{\"che.audio.specify.codec\":\"HEAAC_2ch\"}");
        rtcEngine.setParameters("{\"che.audio.codec.bitrate\":64000}");
    }

    /**
     * Same as applyChatProfile, with the agc key also turned off. setScenario picks it when
     * AppInfo.isSpecialDevice is true.
     */
    private void applyChatProfileNoAgc() {
        rtcEngine.setAudioProfile(4, 3);
        rtcEngine.setParameters("{\"che.audio.enable.aec\":false}");
        rtcEngine.setParameters("{\"che.audio.enable.ns\":false}");
        rtcEngine.setParameters("{\"che.audio.enable.agc\":false}");
        rtcEngine.setParameters("{\"che.audio.specify.codec\":\"HEAAC_2ch\"}");
        rtcEngine.setParameters("{\"che.audio.codec.bitrate\":64000}");
    }

    /**
     * Used for scenarios 1 and 3. It sets the same codec keys as the chat profiles but leaves aec
     * and ns alone. Fade-out mode is turned on except on devices that AppInfo.isSpecialDevice
     * marks, and then the shared equalizer and reverb are applied.
     */
    private void applyMusicScenario() {
        rtcEngine.setAudioProfile(4, 3);
        rtcEngine.setParameters("{\"che.audio.specify.codec\":\"HEAAC_2ch\"}");
        rtcEngine.setParameters("{\"che.audio.codec.bitrate\":64000}");
        if (!AppInfo.isSpecialDevice(App.getContext())) {
            rtcEngine.setParameters("{\"che.audio.use.fadeout.mode\":true}");
        }
        // The leading 101 fills the unused slot. The band gains and reverb values after it are the
        // same in all three scenario helpers that call this.
        applyEqualizerAndReverb(101, -6, -6, -1, -1, 0, 0, 3, -2, -7, -7, 0, 0, 0, -5, -7);
    }

    private void applyHighQualityScenario() {
        // Scenario 5 uses a different profile pair plus the shared equalizer and reverb. It sets
        // no codec or fade-out keys.
        rtcEngine.setAudioProfile(4, 5);
        applyEqualizerAndReverb(101, -6, -6, -1, -1, 0, 0, 3, -2, -7, -7, 0, 0, 0, -5, -7);
    }

    private void applyBroadcastScenario() {
        // Scenario 6 is like applyMusicScenario except for the second profile argument.
        rtcEngine.setAudioProfile(4, 1);
        rtcEngine.setParameters("{\"che.audio.specify.codec\":\"HEAAC_2ch\"}");
        rtcEngine.setParameters("{\"che.audio.codec.bitrate\":64000}");
        if (!AppInfo.isSpecialDevice(App.getContext())) {
            rtcEngine.setParameters("{\"che.audio.use.fadeout.mode\":true}");
        }
        applyEqualizerAndReverb(101, -6, -6, -1, -1, 0, 0, 3, -2, -7, -7, 0, 0, 0, -5, -7);
    }


    /**
     * @desc: 音频配置
     */
    public void setScenario(int scenario) {
        // The value is stored before it is applied. An unhandled value such as 2 or 4 therefore
        // changes nothing on the engine, yet still counts as current and blocks a repeat.
        // Scenarios 1 and 3 apply the same settings, but switching between them still runs the
        // helper again.
        if (this.scenario == scenario) return;
        this.scenario = scenario;
        Logger.info("scenario:" + scenario);
        switch (scenario) {
            case 0:
                boolean isOPPO = AppInfo.isSpecialDevice(App.getContext());
                if (isOPPO) {
                    applyChatProfileNoAgc();
                } else {
                    applyChatProfile();
                }
                break;
            case 1:
            case 3:
                applyMusicScenario();
                break;
            case 5:
                applyHighQualityScenario();
                break;
            case 6:
                applyBroadcastScenario();
                break;
            default:
                break;
        }
    }

    /**
     * @desc: 启用视频广播
     */
    public void enableVideoBroadcast() {
        // Uses the same channel profile value that joinChannel passes. It turns video on and
        // enables dual-stream mode.
        if (rtcEngine == null) return;
        rtcEngine.setChannelProfile(1);
        rtcEngine.enableVideo();
        rtcEngine.enableDualStreamMode(true);
    }

    /**
     * @desc: 本地视频: the camera's picture of uid (the user of this device) in container, previewed at once
     */
    public void setupLocalVideo(Context context, FrameLayout container, int uid) {
        if (rtcEngine == null) return;
        // A new renderer view is made on each call and the container is emptied first, so the
        // container holds only this view. Hidden render mode fills the view and crops when the
        // aspect ratios differ. The preview starts at once, even before any join.
        SurfaceView view = RtcEngine.CreateRendererView(context);
        container.removeAllViews();
        container.addView(view);
        rtcEngine.setupLocalVideo(new VideoCanvas(view, VideoCanvas.RENDER_MODE_HIDDEN, uid));
        rtcEngine.startPreview();
    }

    /**
     * @desc: 远端视频: the video user uid sends, in container
     */
    public void setupRemoteVideo(Context context, FrameLayout container, int uid) {
        if (rtcEngine == null) return;
        SurfaceView view = RtcEngine.CreateRendererView(context);
        container.removeAllViews();
        container.addView(view);
        // Handles the view the same way as setupLocalVideo but binds it to the remote uid. No
        // preview is started, because these frames come from the channel.
        rtcEngine.setupRemoteVideo(new VideoCanvas(view, VideoCanvas.RENDER_MODE_HIDDEN, uid));
    }

    /**
     * @desc: 刷新本地视频: after the user's mic changed, recording follows micOpen and the own picture is bound
     * again in container
     */
    public void refreshLocalVideo(boolean micOpen, Context context, FrameLayout container, int uid) {
        // Both calls return early when there is no engine.
        setRecordingEnabled(micOpen);
        setupLocalVideo(context, container, uid);
    }

    /**
     * @desc: 开启视频: the user sends the camera's picture, shown in container
     */
    public void startPreview(Context context, FrameLayout container, int uid) {
        if (rtcEngine == null) return;
        // Video is enabled before the view is bound, and the local stream is unmuted last, so
        // sending starts only after the preview exists.
        enableVideoBroadcast();
        setupLocalVideo(context, container, uid);
        rtcEngine.muteLocalVideoStream(false);
    }

    /**
     * @desc: 关闭视频: the user stops sending the camera's picture
     */
    public void stopPreview() {
        if (rtcEngine == null) return;
        // The renderer view stays in its container; only the preview and the sending stop.
        rtcEngine.stopPreview();
        rtcEngine.muteLocalVideoStream(true);
    }

    /**
     * @desc: 视频用户: only the videos of the users userIds (seated with their video open) and of the room's
     * creator createId are received
     */
    public void updateVideoUsers(List<String> userIds, String createId) {
        if (rtcEngine == null) return;
        // Muting everyone first and then unmuting the listed ids leaves those users plus createId
        // receiving video; doing it in the reverse order would undo the unmutes. Ids go through
        // StringUtils.toInt. createId is unmuted even when it is not in userIds.
        rtcEngine.muteAllRemoteVideoStreams(true);
        for (String userId : userIds) {
            rtcEngine.muteRemoteVideoStream(StringUtils.toInt(userId), false);
        }
        rtcEngine.muteRemoteVideoStream(StringUtils.toInt(createId), false);
    }

    /**
     * @desc: 配置频道
     */
    public void configureChannel(int type) {
        if (rtcEngine == null) return;
        // Volume indication is requested every 500 ms with smoothing 3, which drives
        // onAudioVolumeIndication. The default route is the speaker, and the recording level is
        // 200, the value setRecordingEnabled(true) also uses.
        rtcEngine.setChannelProfile(type);
        rtcEngine.enableAudioVolumeIndication(500, 3);
        rtcEngine.setDefaultAudioRoutetoSpeakerphone(true);
        rtcEngine.adjustRecordingSignalVolume(200);
        rtcEngine.enableWebSdkInteroperability(true);
    }

    /**
     * @desc: 按当前扬声器状态重新设置扬声器
     */
    public void refreshSpeakerphone() {
        if (audioManager != null) {
            // Re-applies the AudioManager's current speakerphone state. Without audioManager
            // nothing happens.
            if (audioManager.isSpeakerphoneOn()) {
                enableSpeakerphone();
            } else {
                disableSpeakerphone();
            }
        }
    }

    public void enableSpeakerphone() {
        // Exceptions from AudioManager are printed and dropped, so the caller never sees a
        // failure.
        try {
            if (audioManager != null) {
                audioManager.setSpeakerphoneOn(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @desc: 停用扬声器
     */
    public void disableSpeakerphone() {
        if (audioManager != null)
            try {
                audioManager.setSpeakerphoneOn(false);
            } catch (Exception e) {
                e.printStackTrace();
            }
    }

    /**
     * @desc: 获取是否自动下一首
     */
    public boolean isAutoAdvance() {
        return autoAdvance;
    }

    /**
     * @desc: 设置自动下一首
     */
    public void setAutoAdvance(boolean autoAdvance) {
        this.autoAdvance = autoAdvance;
    }

    /**
     * @desc: 获取是否循环播放
     */
    public boolean isLoopEnabled() {
        return loopEnabled;
    }

    /**
     * @desc: 设置循环播放
     */
    public void setLoopEnabled(boolean loopEnabled) {
        this.loopEnabled = loopEnabled;
    }

    /**
     * @desc: 是否已加入频道
     */
    public boolean isInChannel() {
        // Reflects only setInChannel and reset, not the engine's join callbacks, which update
        // joinedChannelName instead.
        return inChannel;
    }

    /**
     * The room whose channel the engine serves, and its type (set as the room screen loads the
     * room).
     */
    private String roomId;
    private int roomType;
    /** The signed-in user's job in the room (its owner, a manager, a member ...). */
    private int jobId;
    /**
     * Set while the room is being left, before the channel is.
     */
    private boolean exiting;

    /**
     * These four setters only store values; no method in this class reads roomId, roomType, jobId
     * or exiting.
     */
    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setRoomType(int roomType) {
        this.roomType = roomType;
    }

    public void setJobId(int jobId) {
        this.jobId = jobId;
    }

    public void setExiting(boolean exiting) {
        this.exiting = exiting;
    }

    /**
     * @desc: 设置是否加入频道
     */
    public void setInChannel(boolean inChannel) {
        this.inChannel = inChannel;
    }

    /**
     * @desc: 加入房间
     */
    public void joinRtcChannel(String music, int accountId) {
        // No token is passed and the optional info is empty. The channel name comes from the
        // argument named music: the room's id, which getMusicName2 gives until leaveChannel.
        setMusicName(music);
        // The engine's return value is dropped; success is reported later through
        // onJoinChannelSuccess. Expects the engine to exist.
        rtcEngine.joinChannel((String) null, music, "", accountId);
    }

    /**
     * @desc: 设置模式
     */
    public void setAudioProfile(int channelProfile, int profile, int scenario) {
        // Sets the profiles directly without touching the scenario field. A later setScenario with
        // the unchanged value is therefore skipped, even though these calls replaced its settings.
        rtcEngine.setChannelProfile(channelProfile);
        rtcEngine.setAudioProfile(profile, scenario);
        rtcEngine.enableAudioVolumeIndication(500, 3);
    }

    /**
     * @desc: 设置频道角色
     */
    public void setClientRole(int role) {
        // The branch only chooses the log text. The role passes to the engine unchanged, and every
        // value other than 1 is logged as audience.
        if (1 == role) {
            Logger.e("Constants.CLIENT_ROLE_BROADCASTER");
        } else {
            Logger.e("Constants.CLIENT_ROLE_AUDIENCE");
        }
        rtcEngine.setClientRole(role);
    }

    /**
     * @desc: 离开房间
     */
    public void leaveChannel() {
        // Switches the role to 2 before leaving, clears musicName and mixVolume, and resets
        // scenario to -1 so the next join reconfigures the audio. inChannel, mixingState and the
        // playing track are left as they are. Audio focus is released later, in onLeaveChannel.
        if (null != rtcEngine) {
            setClientRole(2);
            setMusicName(null);
            setMixVolume(0);
            rtcEngine.leaveChannel();
            scenario = -1;
        }
    }

    /**
     * @desc: 异步离开频道，离开完成后发出结果
     */
    private Observable<Boolean> leaveChannelAsync() {
        // Emits true and completes once the engine reports the leave. The listener goes through
        // the engine's addHandler, not the handlers map, and is added after leaveChannel is
        // called. Without an engine the observable never emits or completes.
        return Observable.create(emitter -> {
            if (rtcEngine == null) {
                return;
            }
            rtcEngine.leaveChannel();
            rtcEngine.addHandler(new IRtcEngineEventHandler() {
                @Override
                public void onLeaveChannel(RtcStats stats) {
                    emitter.onNext(true);
                    emitter.onComplete();
                }
            });
        });
    }

    private void requestAudioFocus() {
        // Requests transient focus on the music stream. It runs on the main thread after a
        // successful join, before handlers hear about the join. It expects initEngine to have set
        // audioManager.
        audioManager.requestAudioFocus(this.focusListener, AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
    }


    /**
     * @desc: 设置本地人声均衡（band31Hz-band16kHz）与混响（roomSize 到 wetLevel），unused 未使用
     */
    private void applyEqualizerAndReverb(int unused, int band31Hz, int band62Hz, int band125Hz, int band250Hz,
                                         int band500Hz, int band1kHz, int band2kHz, int band4kHz, int band8kHz,
                                         int band16kHz, int roomSize, int wetDelay, int strength, int dryLevel, int wetLevel) {
        if (rtcEngine == null) return;
        // The ten band gains go to equalization bands 0 to 9 (31 Hz to 16 kHz) in order. unused is
        // never read, but callers must still pass a value first to keep the rest aligned.
        rtcEngine.setLocalVoiceEqualization(0, band31Hz);
        rtcEngine.setLocalVoiceEqualization(1, band62Hz);
        rtcEngine.setLocalVoiceEqualization(2, band125Hz);
        rtcEngine.setLocalVoiceEqualization(3, band250Hz);
        rtcEngine.setLocalVoiceEqualization(4, band500Hz);
        rtcEngine.setLocalVoiceEqualization(5, band1kHz);
        rtcEngine.setLocalVoiceEqualization(6, band2kHz);
        rtcEngine.setLocalVoiceEqualization(7, band4kHz);
        rtcEngine.setLocalVoiceEqualization(8, band8kHz);
        rtcEngine.setLocalVoiceEqualization(9, band16kHz);
        // Reverb keys are not set in argument order. roomSize, wetDelay and strength go to keys 2, 3
        // and 4, then dryLevel goes to key 0 and wetLevel to key 1. The shared call ends in 0, 0, 0,
        // -5, -7, so keys 2 to 4 get 0, key 0 gets -5 and key 1 gets -7.
        rtcEngine.setLocalVoiceReverb(2, roomSize);
        rtcEngine.setLocalVoiceReverb(3, wetDelay);
        rtcEngine.setLocalVoiceReverb(4, strength);
        rtcEngine.setLocalVoiceReverb(0, dryLevel);
        rtcEngine.setLocalVoiceReverb(1, wetLevel);
    }

    private void abandonAudioFocus() {
        try {
            // Any exception is swallowed, including the one thrown when audioManager is still
            // null.
            audioManager.abandonAudioFocus(this.focusListener);
        } catch (Exception e) {
        }
    }

    public void onWarning(int warn) {
        // Forwarded at once on the thread the engine calls from, with no hop to the main thread.
        // Null keys met during the walk are removed, and the dispatch loops below follow the same
        // pattern.
        Iterator<IRtcEngineEventHandler> iterator = handlers.keySet().iterator();
        while (iterator.hasNext()) {
            IRtcEngineEventHandler handler = iterator.next();
            if (handler == null) {
                iterator.remove();
            } else {
                handler.onWarning(warn);
            }
        }
    }

    public void onError(int err) {
        // Errors are forwarded synchronously, so a handler that must touch views has to post to
        // the main thread itself.
        Iterator<IRtcEngineEventHandler> iterator = handlers.keySet().iterator();
        while (iterator.hasNext()) {
            IRtcEngineEventHandler handler = iterator.next();
            if (handler == null) {
                iterator.remove();
            } else {
                handler.onError(err);
            }
        }
    }

    public void onApiCallExecuted(int error, String api, String result) {
        // The result of each API call is forwarded synchronously, with the api name and result
        // text passed through unchanged.
        Iterator<IRtcEngineEventHandler> iterator = handlers.keySet().iterator();
        while (iterator.hasNext()) {
            IRtcEngineEventHandler handler = iterator.next();
            if (handler == null) {
                iterator.remove();
            } else {
                handler.onApiCallExecuted(error, api, result);
            }
        }
    }

    /**
     * @desc: 成功进入频道
     */
    @Override
    public void onJoinChannelSuccess(final String channel, final int uid, final int elapsed) {
        // The channel and uid are stored at once on the calling thread, so they are set before any
        // handler runs. On the main thread, audio focus is requested first and then each handler
        // is notified. The empty string only triggers the thread hop; the values come from the
        // captured final parameters.
        Logger.e("onJoinChannelSuccess" + channel + "----uid" + uid);
        this.joinedChannelName = channel;
        this.localUid = uid;
        Observable.just("").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                new ResponseSubscriber<String>() {
                    @Override
                    public void onSuccess(String obj) {
                        requestAudioFocus();
                        Iterator<IRtcEngineEventHandler> iterator = handlers.keySet().iterator();
                        while (iterator.hasNext()) {
                            IRtcEngineEventHandler handler = iterator.next();
                            if (handler == null) {
                                iterator.remove();
                            } else {
                                handler.onJoinChannelSuccess(channel, uid, elapsed);
                            }
                        }
                    }
                }
        );
    }

    /**
     * @desc: 再次加入频道成功
     */
    @Override
    public void onRejoinChannelSuccess(final String channel, final int uid, final int elapsed) {
        // A rejoin notifies handlers on the main thread. It neither requests focus again nor
        // updates joinedChannelName and localUid.
        Observable.just("").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                new ResponseSubscriber<String>() {
                    @Override
                    public void onSuccess(String obj) {
                        Iterator<IRtcEngineEventHandler> iterator = handlers.keySet().iterator();
                        while (iterator.hasNext()) {
                            IRtcEngineEventHandler handler = iterator.next();
                            if (handler == null) {
                                iterator.remove();
                            } else {
                                handler.onRejoinChannelSuccess(channel, uid, elapsed);
                            }
                        }
                    }
                }
        );
    }

    /**
     * @desc: 离开频道
     */
    @Override
    public void onLeaveChannel(RtcStats stats) {
        // The fields are cleared at once. On the main thread, focus is released before handlers
        // are told, and the captured stats is the same object as obj.
        joinedChannelName = null;
        localUid = -1;
        Observable.just(stats).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                new ResponseSubscriber<RtcStats>() {
                    @Override
                    public void onSuccess(RtcStats obj) {
                        abandonAudioFocus();
                        Iterator<IRtcEngineEventHandler> iterator = handlers.keySet().iterator();
                        while (iterator.hasNext()) {
                            IRtcEngineEventHandler handler = iterator.next();
                            if (handler == null) {
                                iterator.remove();
                            } else {
                                handler.onLeaveChannel(stats);
                            }
                        }
                    }
                }
        );
    }

    @Override
    public void onClientRoleChanged(final int oldRole, final int newRole) {
        // Role changes reach handlers on the main thread, unlike the synchronous group that
        // includes onError.
        Observable.just("").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                new ResponseSubscriber<String>() {
                    @Override
                    public void onSuccess(String obj) {
                        Iterator<IRtcEngineEventHandler> iterator = handlers.keySet().iterator();
                        while (iterator.hasNext()) {
                            IRtcEngineEventHandler handler = iterator.next();
                            if (handler == null) {
                                iterator.remove();
                            } else {
                                handler.onClientRoleChanged(oldRole, newRole);
                            }
                        }
                    }
                }
        );
    }

    @Override
    public void onUserJoined(final int uid, final int elapsed) {
        // Joins by other users are posted to the main thread, so handlers may update views
        // directly.
        Observable.just("").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                new ResponseSubscriber<String>() {
                    @Override
                    public void onSuccess(String obj) {
                        Iterator<IRtcEngineEventHandler> iterator = handlers.keySet().iterator();
                        while (iterator.hasNext()) {
                            IRtcEngineEventHandler handler = iterator.next();
                            if (handler == null) {
                                iterator.remove();
                            } else {
                                handler.onUserJoined(uid, elapsed);
                            }
                        }
                    }
                }
        );
    }

    @Override
    public void onUserOffline(final int uid, final int reason) {
        // Departures are posted the same way, and the engine's reason code is passed through
        // unchanged.
        Observable.just("").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                new ResponseSubscriber<String>() {
                    @Override
                    public void onSuccess(String obj) {
                        Iterator<IRtcEngineEventHandler> iterator = handlers.keySet().iterator();
                        while (iterator.hasNext()) {
                            IRtcEngineEventHandler handler = iterator.next();
                            if (handler == null) {
                                iterator.remove();
                            } else {
                                handler.onUserOffline(uid, reason);
                            }
                        }
                    }
                }
        );
    }

    @Override
    public void onLastmileQuality(final int quality) {
        // Last-mile quality results are posted to the main thread before reaching handlers.
        Observable.just("").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                new ResponseSubscriber<String>() {
                    @Override
                    public void onSuccess(String obj) {
                        Iterator<IRtcEngineEventHandler> iterator = handlers.keySet().iterator();
                        while (iterator.hasNext()) {
                            IRtcEngineEventHandler handler = iterator.next();
                            if (handler == null) {
                                iterator.remove();
                            } else {
                                handler.onLastmileQuality(quality);
                            }
                        }
                    }
                }
        );
    }

    @Override
    public void onConnectionInterrupted() {
        // Interruptions are posted to the main thread like onConnectionLost below.
        Observable.just("").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                new ResponseSubscriber<String>() {
                    @Override
                    public void onSuccess(String obj) {
                        Iterator<IRtcEngineEventHandler> iterator = handlers.keySet().iterator();
                        while (iterator.hasNext()) {
                            IRtcEngineEventHandler handler = iterator.next();
                            if (handler == null) {
                                iterator.remove();
                            } else {
                                handler.onConnectionInterrupted();
                            }
                        }
                    }
                }
        );
    }

    public void onConnectionLost() {
        // A lost connection is posted to the main thread, unlike onConnectionBanned, which
        // follows.
        Observable.just("").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                new ResponseSubscriber<String>() {
                    @Override
                    public void onSuccess(String obj) {
                        Iterator<IRtcEngineEventHandler> iterator = handlers.keySet().iterator();
                        while (iterator.hasNext()) {
                            IRtcEngineEventHandler handler = iterator.next();
                            if (handler == null) {
                                iterator.remove();
                            } else {
                                handler.onConnectionLost();
                            }
                        }
                    }
                }
        );
    }

    public void onConnectionBanned() {
        // A ban is forwarded synchronously, on the engine's calling thread.
        Iterator<IRtcEngineEventHandler> iterator = handlers.keySet().iterator();
        while (iterator.hasNext()) {
            IRtcEngineEventHandler handler = iterator.next();
            if (handler == null) {
                iterator.remove();
            } else {
                handler.onConnectionBanned();
            }
        }
    }

    public void onTokenPrivilegeWillExpire(String token) {
        // Token events are forwarded synchronously. This class joins without a token and does not
        // renew one itself.
        Iterator<IRtcEngineEventHandler> iterator = handlers.keySet().iterator();
        while (iterator.hasNext()) {
            IRtcEngineEventHandler handler = iterator.next();
            if (handler == null) {
                iterator.remove();
            } else {
                handler.onTokenPrivilegeWillExpire(token);
            }
        }
    }

    @Override
    public void onRequestToken() {
        // Only handlers act on a token request; nothing here rejoins.
        Iterator<IRtcEngineEventHandler> iterator = handlers.keySet().iterator();
        while (iterator.hasNext()) {
            IRtcEngineEventHandler handler = iterator.next();
            if (handler == null) {
                iterator.remove();
            } else {
                handler.onRequestToken();
            }
        }
    }

    public void onMicrophoneEnabled(boolean enabled) {
        // Microphone state changes are forwarded synchronously.
        Iterator<IRtcEngineEventHandler> iterator = handlers.keySet().iterator();
        while (iterator.hasNext()) {
            IRtcEngineEventHandler handler = iterator.next();
            if (handler == null) {
                iterator.remove();
            } else {
                handler.onMicrophoneEnabled(enabled);
            }
        }
    }

    @Override
    public void onAudioVolumeIndication(final AudioVolumeInfo[] speakers, final int totalVolume) {
        // Arrives at the 500 ms interval that configureChannel requests. The same speakers array
        // is handed to each handler on the main thread.
        Observable.just("").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                new ResponseSubscriber<String>() {
                    @Override
                    public void onSuccess(String obj) {
                        Iterator<IRtcEngineEventHandler> iterator = handlers.keySet().iterator();
                        while (iterator.hasNext()) {
                            IRtcEngineEventHandler handler = iterator.next();
                            if (handler == null) {
                                iterator.remove();
                            } else {
                                handler.onAudioVolumeIndication(speakers, totalVolume);
                            }
                        }
                    }
                }
        );
    }

    /**
     * @desc: 当前说话者
     */
    public void onActiveSpeaker(int uid) {
        // Logs the uid, then dispatches synchronously.
        Logger.e("onActiveSpeaker--" + uid);
        Iterator<IRtcEngineEventHandler> iterator = this.handlers.keySet().iterator();
        while (iterator.hasNext()) {
            IRtcEngineEventHandler handler = iterator.next();
            if (handler == null) {
                iterator.remove();
            } else {
                handler.onActiveSpeaker(uid);
            }
        }
    }

    @Override
    public void onFirstLocalAudioFrame(int elapsed) {
        // First local and remote audio frames are forwarded synchronously, on the engine's calling
        // thread.
        Iterator<IRtcEngineEventHandler> iterator = this.handlers.keySet().iterator();
        while (iterator.hasNext()) {
            IRtcEngineEventHandler handler = iterator.next();
            if (handler == null) {
                iterator.remove();
            } else {
                handler.onFirstLocalAudioFrame(elapsed);
            }
        }
    }

    /**
     * @desc: 收到远端首帧音频
     */
    public void onFirstRemoteAudioFrame(int uid, int elapsed) {
        Iterator<IRtcEngineEventHandler> iterator = this.handlers.keySet().iterator();
        while (iterator.hasNext()) {
            IRtcEngineEventHandler handler = iterator.next();
            if (handler == null) {
                iterator.remove();
            } else {
                handler.onFirstRemoteAudioFrame(uid, elapsed);
            }
        }
    }

    public void onUserMuteAudio(int uid, boolean muted) {
        // Remote mute changes reach handlers directly; remoteAudioEnabled is not changed by them.
        Iterator<IRtcEngineEventHandler> iterator = this.handlers.keySet().iterator();
        while (iterator.hasNext()) {
            IRtcEngineEventHandler handler = iterator.next();
            if (handler == null) {
                iterator.remove();
            } else {
                handler.onUserMuteAudio(uid, muted);
            }
        }
    }

    public void onLocalPublishFallbackToAudioOnly(boolean isFallbackOrRecover) {
        // Publish fallback changes are forwarded synchronously with the engine's flag unchanged.
        Iterator<IRtcEngineEventHandler> iterator = handlers.keySet().iterator();
        while (iterator.hasNext()) {
            IRtcEngineEventHandler handler = iterator.next();
            if (handler == null) {
                iterator.remove();
            } else {
                handler.onLocalPublishFallbackToAudioOnly(isFallbackOrRecover);
            }
        }
    }

    public void onRemoteSubscribeFallbackToAudioOnly(int uid, boolean isFallbackOrRecover) {
        // Subscribe fallback changes per uid are forwarded synchronously.
        Iterator<IRtcEngineEventHandler> iterator = handlers.keySet().iterator();
        while (iterator.hasNext()) {
            IRtcEngineEventHandler handler = iterator.next();
            if (handler == null) {
                iterator.remove();
            } else {
                handler.onRemoteSubscribeFallbackToAudioOnly(uid, isFallbackOrRecover);
            }
        }
    }

    public void onAudioRouteChanged(int routing) {
        // Route changes are forwarded as the engine's route code. The speakerphone helpers above
        // do not react to them.
        Iterator<IRtcEngineEventHandler> iterator = handlers.keySet().iterator();
        while (iterator.hasNext()) {
            IRtcEngineEventHandler handler = iterator.next();
            if (handler == null) {
                iterator.remove();
            } else {
                handler.onAudioRouteChanged(routing);
            }
        }
    }


    /**
     * @desc: 远端音频质量
     */
    public void onAudioQuality(int uid, int quality, short delay, short lost) {
        // Per-user audio quality is forwarded synchronously, with delay and loss as the engine
        // reports them.
        Iterator<IRtcEngineEventHandler> iterator = handlers.keySet().iterator();
        while (iterator.hasNext()) {
            IRtcEngineEventHandler handler = iterator.next();
            if (handler == null) {
                iterator.remove();
            } else {
                handler.onAudioQuality(uid, quality, delay, lost);
            }
        }
    }

    public void onRtcStats(RtcStats stats) {
        // Channel statistics are forwarded synchronously on each report.
        Iterator<IRtcEngineEventHandler> iterator = handlers.keySet().iterator();
        while (iterator.hasNext()) {
            IRtcEngineEventHandler handler = iterator.next();
            if (handler == null) {
                iterator.remove();
            } else {
                handler.onRtcStats(stats);
            }
        }
    }

    /**
     * @desc: 网络质量
     */
    @Override
    public void onNetworkQuality(final int uid, final int txQuality, final int rxQuality) {
        // Network quality for each uid is posted to the main thread before reaching handlers.
        Observable.just("").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                new ResponseSubscriber<String>() {
                    @Override
                    public void onSuccess(String obj) {
                        Iterator<IRtcEngineEventHandler> iterator = handlers.keySet().iterator();
                        while (iterator.hasNext()) {
                            IRtcEngineEventHandler handler = iterator.next();
                            if (handler == null) {
                                iterator.remove();
                            } else {
                                handler.onNetworkQuality(uid, txQuality, rxQuality);
                            }
                        }
                    }
                }
        );
    }

    public void onRemoteAudioTransportStats(int uid, int delay, int lost, int rxKBitRate) {
        // Transport statistics for audio and video are forwarded synchronously.
        Iterator<IRtcEngineEventHandler> iterator = handlers.keySet().iterator();
        while (iterator.hasNext()) {
            IRtcEngineEventHandler handler = iterator.next();
            if (handler == null) {
                iterator.remove();
            } else {
                handler.onRemoteAudioTransportStats(uid, delay, lost, rxKBitRate);
            }
        }
    }

    public void onRemoteVideoTransportStats(int uid, int delay, int lost, int rxKBitRate) {
        Iterator<IRtcEngineEventHandler> iterator = handlers.keySet().iterator();
        while (iterator.hasNext()) {
            IRtcEngineEventHandler handler = iterator.next();
            if (handler == null) {
                iterator.remove();
            } else {
                handler.onRemoteVideoTransportStats(uid, delay, lost, rxKBitRate);
            }
        }
    }

    /**
     * @desc: 播放完成，自动播放下一首
     */
    public void onAudioMixingFinished() {
        // Starts the next-song lookup with the path that just ended, then notifies handlers on the
        // main thread. The lookup runs in its own io subscription, so handlers may hear about the
        // finish before or after the next track starts.
        playNextInDirectory(mixingFilePath);
        Logger.e("onAudioMixingFinished()");
        Observable.just("").subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(
                new ResponseSubscriber<String>() {
                    @Override
                    public void onSuccess(String obj) {
                        Iterator<IRtcEngineEventHandler> iterator = handlers.keySet().iterator();
                        while (iterator.hasNext()) {
                            IRtcEngineEventHandler handler = iterator.next();
                            if (handler == null) {
                                iterator.remove();
                            } else {
                                handler.onAudioMixingFinished();
                            }
                        }
                    }
                }
        );

    }

    /**
     * @desc: 播放音效事件回调接口
     */
    public void onAudioEffectFinished(int soundId) {
        // The sound id travels as the observable's value, so obj is the id of the finished effect.
        Observable.just(soundId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new ResponseSubscriber<Integer>() {
                            @Override
                            public void onSuccess(Integer obj) {
                                Iterator<IRtcEngineEventHandler> iterator = handlers.keySet().iterator();
                                while (iterator.hasNext()) {
                                    IRtcEngineEventHandler handler = iterator.next();
                                    if (handler == null) {
                                        iterator.remove();
                                    } else {
                                        handler.onAudioEffectFinished(obj);
                                    }
                                }
                            }
                        }
                );
    }

    public void onStreamPublished(String url, final int error) {
        // Publish and unpublish results for a stream url are forwarded synchronously.
        Iterator<IRtcEngineEventHandler> iterator = handlers.keySet().iterator();
        while (iterator.hasNext()) {
            IRtcEngineEventHandler handler = iterator.next();
            if (handler == null) {
                iterator.remove();
            } else {
                handler.onStreamPublished(url, error);
            }
        }
    }

    public void onStreamUnpublished(String url) {
        Iterator<IRtcEngineEventHandler> iterator = handlers.keySet().iterator();
        while (iterator.hasNext()) {
            IRtcEngineEventHandler handler = iterator.next();
            if (handler == null) {
                iterator.remove();
            } else {
                handler.onStreamUnpublished(url);
            }
        }
    }

    public void onTranscodingUpdated() {
        // Transcoding updates carry no data and are forwarded synchronously.
        Iterator<IRtcEngineEventHandler> iterator = handlers.keySet().iterator();
        while (iterator.hasNext()) {
            IRtcEngineEventHandler handler = iterator.next();
            if (handler == null) {
                iterator.remove();
            } else {
                handler.onTranscodingUpdated();
            }
        }
    }

    /**
     * @desc: 输入流注入状态
     */
    public void onStreamInjectedStatus(String url, int uid, int status) {
        // Injected-stream status is forwarded with url, uid and status unchanged.
        Iterator<IRtcEngineEventHandler> iterator = handlers.keySet().iterator();
        while (iterator.hasNext()) {
            IRtcEngineEventHandler handler = iterator.next();
            if (handler == null) {
                iterator.remove();
            } else {
                handler.onStreamInjectedStatus(url, uid, status);
            }
        }
    }

    public void onStreamMessage(int uid, int streamId, byte[] data) {
        // The same message byte array is handed to each handler, synchronously.
        Iterator<IRtcEngineEventHandler> iterator = handlers.keySet().iterator();
        while (iterator.hasNext()) {
            IRtcEngineEventHandler handler = iterator.next();
            if (handler == null) {
                iterator.remove();
            } else {
                handler.onStreamMessage(uid, streamId, data);
            }
        }
    }

    public void onStreamMessageError(int uid, int streamId, int error, int missed, int cached) {
        // Message errors are forwarded with their missed and cached counts unchanged.
        Iterator<IRtcEngineEventHandler> iterator = handlers.keySet().iterator();
        while (iterator.hasNext()) {
            IRtcEngineEventHandler handler = iterator.next();
            if (handler == null) {
                iterator.remove();
            } else {
                handler.onStreamMessageError(uid, streamId, error, missed, cached);
            }
        }
    }

    public void onMediaEngineLoadSuccess() {
        // Media engine load and call-start events are forwarded synchronously.
        Iterator<IRtcEngineEventHandler> iterator = handlers.keySet().iterator();
        while (iterator.hasNext()) {
            IRtcEngineEventHandler handler = iterator.next();
            if (handler == null) {
                iterator.remove();
            } else {
                handler.onMediaEngineLoadSuccess();
            }
        }
    }

    public void onMediaEngineStartCallSuccess() {
        Iterator<IRtcEngineEventHandler> iterator = handlers.keySet().iterator();
        while (iterator.hasNext()) {
            IRtcEngineEventHandler handler = iterator.next();
            if (handler == null) {
                iterator.remove();
            } else {
                handler.onMediaEngineStartCallSuccess();
            }
        }
    }

    /**
     * @desc: 远端音频统计
     */
    @Override
    public void onRemoteAudioStats(final IRtcEngineEventHandler.RemoteAudioStats stats) {
        // The base implementation runs first; handlers then get the stats on the main thread.
        super.onRemoteAudioStats(stats);
        Observable.just(stats).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                new ResponseSubscriber<IRtcEngineEventHandler.RemoteAudioStats>() {
                    @Override
                    public void onSuccess(IRtcEngineEventHandler.RemoteAudioStats obj) {
                        Iterator<IRtcEngineEventHandler> iterator = handlers.keySet().iterator();
                        while (iterator.hasNext()) {
                            IRtcEngineEventHandler handler = iterator.next();
                            if (handler == null) {
                                iterator.remove();
                            } else {
                                handler.onRemoteAudioStats(stats);
                            }
                        }
                    }
                }
        );
    }

    /**
     * @desc: 视频尺寸改变
     */
    public void onVideoSizeChanged(int uid, int width, int height, int rotation) {
        // Size changes are forwarded synchronously with uid, width, height and rotation unchanged.
        Iterator<IRtcEngineEventHandler> iterator = this.handlers.keySet().iterator();
        while (iterator.hasNext()) {
            IRtcEngineEventHandler handler = iterator.next();
            if (handler == null) {
                iterator.remove();
            } else {
                handler.onVideoSizeChanged(uid, width, height, rotation);
            }
        }
    }

    /**
     * An inner class whose single instance in focusListener is the key AudioManager uses for this
     * engine's focus request and release. Each focus change is logged.
     */
    class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
        @Override
        public void onAudioFocusChange(int focusChange) {
            Logger.e("onAudioFocusChange");
            if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {
                new Handler().postDelayed(
                        new Runnable() {
                            @Override
                            public void run() {

                            }
                        },
                        1000L);
            }
        }
    }
}
