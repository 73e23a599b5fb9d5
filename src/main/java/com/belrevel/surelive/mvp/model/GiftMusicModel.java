/*
 * Plays a gift sound by name: it builds a download URL and a file in the cache directory, then
 * plays the cached file or downloads it first and plays it after. Each step moves onto an IO
 * scheduler thread through a one-item Observable. One shared player is created on first use, and
 * it turns on half volume in the RTC audio engine while a sound plays and turns it off when
 * playback completes. The active flag lets stopPlayback() cancel a sound that is still
 * downloading. The request start time lets playback seek past the time already spent waiting. Get
 * the single object through getInstance(), because the constructor is private.
 */
package com.belrevel.surelive.mvp.model;

import com.belrevel.common.http.download.DownHelper;
import com.belrevel.common.http.download.DownloadCallBack;
import com.belrevel.surelive.BytesSaver;
import com.belrevel.surelive.ImageUrls;
import com.belrevel.surelive.Logger;
import com.belrevel.surelive.ResultObserver;
import com.belrevel.surelive.RtcAudioEngine;
import com.belrevel.surelive.ToastUtil;
import com.belrevel.surelive.VoicePlayer;
import com.belrevel.surelive.mvp.model.base.BaseModel;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

/**
 * @Description: Gift prompt sound board
 */
public class GiftMusicModel extends BaseModel {
    /**
     * Kept here so a player created later gets the same setting; playFile applies it again before
     * each play.
     */
    private boolean halfVolume = false;
    /**
     * Static and shared by every play; it is created only once, under the class lock in playFile,
     * and then reused.
     */
    private static VoicePlayer musicPlayer;
    private static String musicDir = BytesSaver.getCacheDir();
    /**
     * startTime is set when a request begins and endTime just before playback; their difference is
     * the seek offset in milliseconds.
     */
    private long startTime, endTime;

    /**
     * Set on an IO thread by playGiftMusic and read by playFile, so a stop that lands between the
     * request and playback keeps the sound from playing.
     */
    private boolean active = false; // playback wanted; cleared by stopPlayback()

    private static GiftMusicModel instance;

    private GiftMusicModel() {
    }

    /**
     * Checks the instance, then checks it again under the class lock, so only one thread creates
     * it.
     */
    public static GiftMusicModel getInstance() {
        if (instance == null) {
            synchronized (GiftMusicModel.class) {
                if (instance == null) {
                    instance = new GiftMusicModel();
                }
            }
        }
        return instance;
    }

    /**
     * Wraps the callback in a one-item Observable so the DownHelper call runs on an IO thread
     * instead of the caller's thread; DownHelper then reports progress, completion or error to the
     * callback.
     */
    private void download(String url, File file, DownloadCallBack callBack) {
        Observable.just(callBack)
                .subscribeOn(Schedulers.io())
                .subscribe(new ResultObserver<DownloadCallBack>() {
                    @Override
                    public void onResult(DownloadCallBack downloadCallBack) {
                        DownHelper.getInstance().onHandleIntent(url, file, downloadCallBack);
                    }
                });
    }

    /**
     * The argument is used as a name: it becomes the file name in the cache directory and the
     * input to ImageUrls.gifVoiceUrl for the download URL.
     */
    public void playGiftMusic(String musicUrl) {
        Observable.just(musicUrl)
                .subscribeOn(Schedulers.io())
                .subscribe(new ResultObserver<String>() {
                    @Override
                    public void onResult(String musicName) {
                        // Each new request sets active again, which undoes an earlier stop, and
                        // overwrites startTime, including for a request that is still downloading.
                        active = true;
                        startTime = System.currentTimeMillis();
                        endTime = startTime;

                        String url = ImageUrls.gifVoiceUrl(musicName);
                        final File file = new File(musicDir, musicName);
                        // Cache hit: no download happens, so the seek offset measured in playFile
                        // is close to zero.
                        if (BytesSaver.exists(file)) {
                            playFile(file);
                            return;
                        }
                        // Cache miss: downloads into the same file, and completion plays the file
                        // that the downloader returns.
                        download(url, file, new DownloadCallBack() {

                            @Override
                            public void onProgress(int progress) {

                            }

                            @Override
                            public void onCompleted(File file) {
                                Logger.info("downloadMusic onCompleted");
                                playFile(file);
                            }

                            @Override
                            public void onError(String msg, Throwable e) {
                                // On failure it only logs and shows a toast, and nothing plays.
                                Logger.error("downloadMusic error msg:" + msg + ", e.getMsg:" + e.getMessage());
                                ToastUtil.show("网络异常");
                            }
                        });
                    }
                });
    }

    private void playFile(File file) {
        Observable.just(file)
                .subscribeOn(Schedulers.io())
                .subscribe(new ResultObserver<File>() {
                    @Override
                    public void onResult(File file) {
                        // A stopPlayback() call after the request started ends the play here,
                        // before any player is touched.
                        if (!active) {
                            return;
                        }
                        endTime = System.currentTimeMillis();
                        // Time since the request began, clamped to zero if the clock moved
                        // backwards; for example, a download that took 1500 ms makes playback
                        // start 1500 ms into the sound.
                        long dis = endTime - startTime;
                        dis = dis < 0 ? 0 : dis;

                        // The lock stops two plays on separate IO threads from each creating a
                        // player.
                        synchronized (GiftMusicModel.class) {
                            if (musicPlayer == null) {
                                musicPlayer = new VoicePlayer();
                                // Registered once on the shared player; every completed sound
                                // turns off half volume in the engine.
                                musicPlayer.setCallback(new VoicePlayer.VoicePlayerCallback() {
                                    @Override
                                    public void onComplete() {
                                        RtcAudioEngine.getInstance().setHalfVolumeEnabled(false);
                                    }
                                });
                            }
                        }
                        musicPlayer.setHalfVolume(halfVolume);
                        musicPlayer.play(file.getPath());
                        // skip the time already spent since the request
                        musicPlayer.seekTo((int) dis);

                        // Turned on after play starts; only the player's completion callback turns
                        // it off again.
                        RtcAudioEngine.getInstance().setHalfVolumeEnabled(true);
                    }
                });
    }

    /**
     * Clears active so a pending download will not play, then stops the current player if one
     * exists.
     */
    public void stopPlayback() {
        active = false;
        if (musicPlayer == null) {
            return;
        }

        musicPlayer.stop();
    }

    /**
     * Stores the flag for future plays and applies it at once to an existing player.
     */
    public void setHalfVolume(boolean lowVol) {
        halfVolume = lowVol;

        if (musicPlayer == null) {
            return;
        }
        musicPlayer.setHalfVolume(halfVolume);
    }
}
