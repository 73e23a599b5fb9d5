/*
 * Records microphone audio to a timestamped .m4a file and plays it back. The file goes in the
 * external cache, or in the internal cache when there is none. start() wraps startRecord with a
 * main-looper Runnable that reports the whole seconds recorded once a second; at MAX_SECONDS it
 * calls stop() and then onFinished. Recording, playback and deletion share voicePath, so play and
 * deleteVoiceFile act on the last recorded or set file.
 */
package com.belrevel.surelive;

import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;

import java.io.File;

/**
 * Records a voice message to a file in the cache (AAC in an MP4 container) and plays it back.
 * start() also reports the seconds recorded each second and stops by itself after MAX_SECONDS.
 */
public class VoiceRecorder {
    public static final int MAX_SECONDS = 60;

    public interface VoiceRecordListener {
        void onProgress(int duration);

        void onFinished();
    }

    /**
     * Bound to the main looper, so progress and onFinished run on the UI thread whatever thread
     * started recording.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaRecorder recorder;
    private MediaPlayer player;
    private String voicePath;
    private long startTime;
    private int duration;
    private VoiceRecordListener listener;
    private final Runnable progress = new Runnable() {
        @Override
        public void run() {
            // Seconds are measured from the wall clock and truncated, so 2.9 s reports 2, and a
            // late post does not drift the count.
            int seconds = (int) ((System.currentTimeMillis() - startTime) / 1000);
            if (listener != null) {
                listener.onProgress(seconds);
            }
            // stop() cancels the Runnable and finalizes the file before onFinished, so the
            // listener can already use the file.
            if (seconds >= MAX_SECONDS) {
                stop();
                if (listener != null) {
                    listener.onFinished();
                }
            } else {
                handler.postDelayed(this, 1000);
            }
        }
    };

    public void setListener(VoiceRecordListener listener) {
        this.listener = listener;
    }

    /** Starts recording with progress reports. */
    public void start() {
        startRecord();
        handler.postDelayed(progress, 1000);
    }

    /** Ends the recording started by start(). */
    public void stop() {
        handler.removeCallbacks(progress);
        stopRecord();
    }

    public void startRecord() {
        // Clears any earlier recorder, player and pending progress; start() posts the new progress
        // after this call, so the new run is not cancelled.
        release();
        File dir = App.getContext().getExternalCacheDir() != null ? App.getContext().getExternalCacheDir() : App.getContext().getCacheDir();
        voicePath = new File(dir, "voice_" + System.currentTimeMillis() + ".m4a").getAbsolutePath();
        duration = 0;
        // Set before setup, so even when the recorder fails below, stopRecord still reports the
        // time that has passed.
        startTime = System.currentTimeMillis();
        try {
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(voicePath);
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            Logger.e("voice record failed: " + e);
            if (recorder != null) {
                recorder.release();
            }
            recorder = null;
        }
    }

    /** Ends the recording and returns its length in seconds. */
    public int stopRecord() {
        // Resetting startTime makes a second call return the earlier duration instead of the
        // seconds since the epoch.
        if (startTime > 0) {
            duration = (int) ((System.currentTimeMillis() - startTime) / 1000);
            startTime = 0;
        }
        if (recorder != null) {
            try {
                // MediaRecorder.stop throws when no valid audio was captured, for example when it
                // is stopped at once; the error is logged and release still runs.
                recorder.stop();
            } catch (Exception e) {
                Logger.e("voice record stop failed: " + e);
            }
            recorder.release();
            recorder = null;
        }
        return duration;
    }

    /** Seconds recorded. */
    public int getDuration() {
        return duration;
    }

    public String getFilePath() {
        return voicePath;
    }

    public String getVoicePath() {
        return voicePath;
    }

    public void setVoicePath(String voicePath) {
        this.voicePath = voicePath;
    }

    public void play(MediaPlayer.OnCompletionListener onCompletion) {
        stopPlay();
        try {
            player = new MediaPlayer();
            player.setDataSource(voicePath);
            player.setOnCompletionListener(onCompletion);
            // prepare() is synchronous, so the caller waits until the file has been read.
            player.prepare();
            player.start();
        } catch (Exception e) {
            Logger.e("voice play failed: " + e);
            stopPlay();
        }
    }

    public void stopPlay() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    public void deleteVoiceFile() {
        if (voicePath != null) {
            // voicePath becomes null, so play fails until a new path is recorded or set.
            new File(voicePath).delete();
            voicePath = null;
        }
    }

    public void release() {
        // Leaves the recorded file and voicePath in place; only deleteVoiceFile removes them.
        handler.removeCallbacks(progress);
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
        stopPlay();
    }
}
