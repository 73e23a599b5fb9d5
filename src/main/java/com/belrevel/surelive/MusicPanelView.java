/*
 * Bottom panel for a room's background music: it shows the current or next track name, a
 * play/pause toggle, a volume slider, a ring with playback progress and a grid of sound effects.
 * The constructor inflates the layout, wires the listeners and starts two async loads: the effect
 * list from ConfigRepository and an animated WebP from the assets. Each onShow re-reads the saved
 * track from UserSession, syncs the icons and rotation with the mixing state of RtcAudioEngine,
 * and starts a once-per-second progress poll that onHide disposes. The panel changes only the
 * volume itself; the other actions go to MusicPanelListener as file paths and play state.
 */
package com.belrevel.surelive;

import android.content.Context;
import android.content.res.AssetManager;
import android.support.rastermill.FrameSequence;
import android.support.rastermill.WebpSequenceDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.belrevel.surelive.app.widget.ArcProgress;
import com.belrevel.surelive.app.widget.AutoHorizontalScrollTextView;
import com.belrevel.surelive.app.widget.FixedGridView;
import com.belrevel.surelive.mvp.model.entity.staticentity.MusicList;
import com.belrevel.surelive.mvp.model.entity.staticentity.YinXiao;
import com.belrevel.surelive.mvp.ui.adapter.RoomEffectAdapter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 房间背景音乐
 */
public class MusicPanelView extends BaseFrameView implements View.OnClickListener, RoomEffectAdapter.MusicListener {

    private ImageView musicLibsIcon;
    private AutoHorizontalScrollTextView musicNameText;
    private ArcProgress countDownProgress;
    private ImageView pauseIcon;
    private RelativeLayout pauseLayout;
    private LinearLayout rootView;
    private FixedGridView effectGrid;
    /**
     * Null until setListener is called; every callback checks it first, so taps and effect picks
     * are dropped while it is unset.
     */
    public MusicPanelListener listener;
    private ImageView musicWebpIcon;
    private ImageView runningIcon;

    private RoomEffectAdapter effectAdapter;
    /**
     * Handle of the running progress timer, captured in doOnSubscribe so onHide can stop it; each
     * startProgressTimer call overwrites it.
     */
    private Disposable timerDisposable;
    /**
     * Last mixing state read from RtcAudioEngine: 2 selects the pause icon and the spinning
     * animation, and any value above 0 is reported to onPlayToggled as playing.
     */
    private int playState;
    private SeekBar volumeSeekBar;
    /**
     * Path handed to onPlayToggled; set from UserSession on each show and possibly replaced a
     * moment later when loadLocalMusic delivers its result.
     */
    private String currentMusicPath;
    private Context context;

    public MusicPanelView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    private void initView() {
        LayoutInflater.from(context).inflate(R.layout.layout_room_bg_music, container);
        rootView = findView(R.id.root_view);
        pauseIcon = findView(R.id.iv_pause);
        musicLibsIcon = findView(R.id.iv_music_libs);
        musicNameText = findView(R.id.tv_music_name);
        musicNameText.setTextSize(16);
        musicNameText.setTextColor(context.getResources().getColor(R.color.color_black_333333));
        countDownProgress = findView(R.id.count_down_progress);
        pauseLayout = findView(R.id.rl_pause);
        runningIcon = findView(R.id.iv_running);
        musicWebpIcon = findView(R.id.music_webp);
        rootView.setOnClickListener(this);

        volumeSeekBar = findView(R.id.voice_seek_bar);
        effectGrid = findView(R.id.gv_music);
        setShowMode(0);
        // The slider's maximum is RtcAudioEngine.playoutVolume and it starts at the engine's saved
        // mixing volume, so the knob matches the level the engine reports.
        volumeSeekBar.setMax(RtcAudioEngine.playoutVolume);
        volumeSeekBar.setProgress(RtcAudioEngine.getInstance().getSavedMixingVolume());
        effectAdapter = new RoomEffectAdapter(context);
        effectGrid.setAdapter(effectAdapter);

        volumeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only drags by the user reach the engine; the setProgress call in refreshState
                // also triggers this callback, with fromUser false, and must not write the value
                // back.
                if (fromUser) {
                    RtcAudioEngine.getInstance().setMixingVolume(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        // The effect list arrives asynchronously, so the grid stays empty until the repository
        // answers.
        loadEffects();
        effectAdapter.setListener(this);

        pauseLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggling needs a known track; with no path the tap does nothing.
                if (listener != null && StringUtils.isNotEmpty(currentMusicPath)) {
                    // The state from before the tap goes out (playState > 0), so the listener
                    // decides whether to pause or start; afterwards the state is read back from
                    // the engine rather than flipped locally.
                    listener.onPlayToggled(playState > 0, currentMusicPath);

                    // The icons follow whatever the engine reports right after the callback
                    // returns.
                    playState = RtcAudioEngine.getInstance().getMixingState();
                    pauseIcon.setImageResource(playState == 2 ? R.mipmap.icon_music_pause : R.mipmap.icon_play);

                    // While playing, a linear interpolator keeps the rotation at constant speed
                    // and the animated WebP is shown; in any other state the spin stops and the
                    // WebP is hidden.
                    if (playState == 2) {
                        Animation operatingAnim = AnimationUtils.loadAnimation(context, R.anim.img_rotate_animation);
                        LinearInterpolator li = new LinearInterpolator();
                        operatingAnim.setInterpolator(li);
                        runningIcon.startAnimation(operatingAnim);
                        musicWebpIcon.setVisibility(View.VISIBLE);
                    } else {
                        runningIcon.clearAnimation();
                        runningIcon.setImageResource(R.mipmap.icon_music_running);
                        musicWebpIcon.setVisibility(View.GONE);
                    }
                }
            }
        });
        musicLibsIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onLibraryOpen();
                    // Opening the library closes the panel through onPause (its progress timer
                    // stops), so it shows afresh when opened again.
                    onPause();
                }
            }
        });

        loadWebpDrawable();
    }

    private void loadEffects() {
        // The result is delivered on the main thread because setData changes the adapter behind
        // the visible grid.
        new ConfigRepository().getSoundEffects().observeOn(AndroidSchedulers.mainThread()).subscribe(new ResponseSubscriber<List<YinXiao>>() {
            @Override
            public void onSuccess(List<YinXiao> effects) {
                effectAdapter.setData(effects);
            }
        });
    }

    private void loadWebpDrawable() {
        // The asset is decoded on an IO thread, and only the resulting drawable is applied on the
        // main thread.
        Observable.just(context.getResources().getAssets())
                .subscribeOn(Schedulers.io())
                .map(new Function<AssetManager, WebpSequenceDrawable>() {
                    @Override
                    public WebpSequenceDrawable apply(AssetManager manager) throws Exception {
                        InputStream stream = manager.open("music_webp.webp");
                        FrameSequence frameSequence;
                        // try/finally closes the asset stream even when decoding throws; the
                        // exception then travels down the stream to the subscriber.
                        try {
                            frameSequence = FrameSequence.decodeStream(stream);
                        } finally {
                            stream.close();
                        }
                        WebpSequenceDrawable drawable = new WebpSequenceDrawable(frameSequence);
                        drawable.setLoopCount(-1);
                        drawable.setLoopBehavior(1);
                        return drawable;
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<WebpSequenceDrawable>() {
                    @Override
                    public void onSuccess(WebpSequenceDrawable drawable) {
                        // A drawable destroyed before delivery is not attached.
                        if (!drawable.isDestroyed()) {
                            musicWebpIcon.setImageDrawable(drawable);
                        }
                    }
                });
    }

    /**
     * Emits at once and then every second. Each tick polls the engine's mixing progress and sets
     * the ring to that value times 100, so a reported 0.25 becomes 25.0. Every onShow starts a new
     * timer, so each show must be paired with onHide before the handle is overwritten.
     */
    private void startProgressTimer() {
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Captured at subscription, before the first tick, so onHide can dispose
                        // the timer even if no value has been emitted yet.
                        timerDisposable = disposable;
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<Long, Integer>() {
                    @Override
                    public Integer apply(Long l) throws Exception {
                        countDownProgress.setProgress(RtcAudioEngine.getInstance().getMixingProgress() * 100.0F);
                        // The tick count is returned only to satisfy map; nothing downstream uses
                        // it.
                        return l.intValue();
                    }
                }).subscribe();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    /**
     * Passing -1 as the selected position leaves no grid item marked.
     */
    public void clearEffectSelection() {
        if (effectAdapter != null) effectAdapter.setSelectedPosition(-1);
    }

    @Override
    public void play(YinXiao music, String path) {
        if (listener != null) {
            listener.onEffectPicked(path);
        }
    }

    @Override
    public void stop(YinXiao music, String path) {
        if (listener != null) {
            listener.onEffectDropped(path);
        }
    }

    @Override
    public void onShow() {
        refreshState();
        startProgressTimer();
        super.onShow();
    }

    private void refreshState() {
        // If both the song name and the singer name are saved, they are shown directly. Otherwise
        // loadLocalMusic derives the name and path from local files, asynchronously.
        currentMusicPath = UserSession.getString(AppConstants.KEY_MUSIC_PATH);

        if (StringUtils.isNotEmpty(currentMusicPath)) {
            Logger.e(currentMusicPath);
        }

        String songName = UserSession.getString(AppConstants.KEY_MUSIC_NAME);
        String originalName = UserSession.getString(AppConstants.KEY_SINGER_NAME);

        if (StringUtils.isNotEmpty(songName) && StringUtils.isNotEmpty(originalName)) {
            musicNameText.setScrollDirectionRight_LeftText(songName + " · " + StringUtils.toSafeText(originalName));
        } else {
            loadLocalMusic();
        }

        playState = RtcAudioEngine.getInstance().getMixingState();
        pauseIcon.setImageResource(playState == 2 ? R.mipmap.icon_music_pause : R.mipmap.icon_play);

        if (playState == 2) {
            Animation operatingAnim = AnimationUtils.loadAnimation(context, R.anim.img_rotate_animation);
            LinearInterpolator li = new LinearInterpolator();
            operatingAnim.setInterpolator(li);
            runningIcon.startAnimation(operatingAnim);
            musicWebpIcon.setVisibility(View.VISIBLE);
        } else {
            runningIcon.clearAnimation();
            runningIcon.setImageResource(R.mipmap.icon_music_running);
            musicWebpIcon.setVisibility(View.GONE);
        }
        // Resyncing the slider here triggers onProgressChanged with fromUser false, so the engine
        // volume is left alone.
        volumeSeekBar.setProgress(RtcAudioEngine.getInstance().getSavedMixingVolume());
    }

    /**
     * On an IO thread, collects the names of .mp3 entries in the music directory and looks each
     * name up in OpenRoomDao. It keeps a record only if <musicName>.mp3 exists in that directory,
     * in listing and query order.
     */
    private void loadLocalMusic() {
        Observable.just("").subscribeOn(Schedulers.io())
                .map(new Function<String, List<MusicList>>() {
                    @Override
                    public List<MusicList> apply(String s) throws Exception {
                        File musicFolder = new File(BytesSaver.getMusicDir());
                        List<MusicList> musicList = new ArrayList<>();
                        if (musicFolder.isDirectory()) {
                            for (int i = 0; i < musicFolder.list().length; i++) {
                                String filePath = musicFolder.list()[i];
                                if (StringUtils.isNotEmpty(filePath) && filePath.endsWith(".mp3")) {
                                    File musicFile = new File(filePath);
                                    String fileName = musicFile.getName().replace(".mp3", "");
                                    List<MusicList> lists = OpenRoomDao.getInstance().queryMusicByName(fileName);
                                    Logger.e("------------" + fileName);
                                    for (int j = 0; j < lists.size(); j++) {
                                        if (BytesSaver.isFileExists(new File(BytesSaver.getMusicDir(), lists.get(j).getMusicName() + ".mp3"))) {
                                            musicList.add(lists.get(j));
                                        }
                                    }
                                }
                            }
                        }
                        return musicList;
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<List<MusicList>>() {
                    @Override
                    public void onSuccess(List<MusicList> musicList) {
                        if (musicList != null && musicList.size() > 0) {
                            // With nothing in the mixer, the first record becomes the current
                            // track. With a track already mixing, the record after it is shown and
                            // chosen, wrapping around, so the toggle targets the next song: with
                            // three songs and the second playing, the third is picked; with the
                            // third playing, the first.
                            if (StringUtils.isEmpty(RtcAudioEngine.getInstance().getMixingFilePath())) {
                                File musicPlayer = new File(BytesSaver.getMusicDir(), musicList.get(0).getMusicName() + ".mp3");
                                musicNameText.setScrollDirectionRight_LeftText(musicList.get(0).getMusicName() + " · " + StringUtils.toSafeText(musicList.get(0).getSingerName()));
                                currentMusicPath = musicPlayer.getAbsolutePath();
                            } else {
                                for (int i = 0; i < musicList.size(); i++) {
                                    File musicPlayer = new File(BytesSaver.getMusicDir(), musicList.get(i).getMusicName() + ".mp3");
                                    // If the mixing path matches no record, neither the text nor
                                    // currentMusicPath changes.
                                    if (RtcAudioEngine.getInstance().getMixingFilePath().equals(musicPlayer.getAbsolutePath())) {
                                        MusicList musicInfo = null;
                                        if (i + 1 < musicList.size()) {
                                            musicInfo = musicList.get(i + 1);
                                        } else {
                                            musicInfo = musicList.get(0);
                                        }
                                        if (musicInfo != null) {
                                            musicNameText.setScrollDirectionRight_LeftText(musicInfo.getMusicName() + " " + StringUtils.toSafeText(musicInfo.getSingerName()));
                                            musicPlayer = new File(BytesSaver.getMusicDir(), musicInfo.getMusicName() + ".mp3");
                                            currentMusicPath = musicPlayer.getAbsolutePath();
                                            // Stops at the first match, so later duplicates of the
                                            // same path are ignored.
                                            return;
                                        }
                                    }
                                }
                            }
                        } else {
                            // With no local matches, only a fixed placeholder text is shown, and
                            // currentMusicPath keeps the value read from UserSession.
                            musicNameText.setScrollDirectionRight_LeftText("暂无本地音乐");
                        }
                    }
                });

    }

    @Override
    public void onHide() {
        // Stops the progress poll; without this the timer keeps updating the ring while the panel
        // is hidden.
        if (timerDisposable != null) timerDisposable.dispose();
        super.onHide();
    }

    public void setListener(MusicPanelListener listener) {
        this.listener = listener;
    }

    /**
     * Callbacks for the actions the panel hands off: opening the music library, adding or removing
     * an effect by file path, and toggling playback of a path, with the play state from before the
     * tap.
     */
    public interface MusicPanelListener {

        void onLibraryOpen();

        void onEffectPicked(String path);

        void onPlayToggled(boolean playing, String currentMusicPath);

        void onEffectDropped(String path);
    }
}
