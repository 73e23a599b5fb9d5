package com.belrevel.surelive;

import android.media.AudioManager;
import android.media.MediaPlayer;

/**
 * Plays one sound file or URL at a time (gift sounds, voice moments) on the platform's MediaPlayer; the
 * callback hears when a sound has played to its end. Half volume plays it at half loudness.
 */
public class VoicePlayer {

    public interface VoicePlayerCallback {
        void onComplete();
    }

    private MediaPlayer player;
    private VoicePlayerCallback callback;
    private boolean prepared;
    private boolean halfVolume;
    private int pendingSeek;

    public void setCallback(VoicePlayerCallback callback) {
        this.callback = callback;
    }

    /** Stops what plays and starts the sound at path (a file or a URL) once it is ready. */
    public void play(String path) {
        stop();
        prepared = false;
        pendingSeek = 0;
        player = new MediaPlayer();
        player.setAudioStreamType(AudioManager.STREAM_MUSIC);
        applyVolume();
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                prepared = true;
                if (pendingSeek > 0) {
                    mp.seekTo(pendingSeek);
                }
                mp.start();
            }
        });
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                stop();
                if (callback != null) {
                    callback.onComplete();
                }
            }
        });
        try {
            player.setDataSource(path);
            player.prepareAsync();
        } catch (Exception e) {
            Logger.e("VoicePlayer cannot play " + path + ": " + e);
            stop();
        }
    }

    /** Moves to ms from the start (at the start of play when the sound is not ready yet). */
    public void seekTo(int ms) {
        if (player != null && prepared) {
            player.seekTo(ms);
        } else {
            pendingSeek = ms;
        }
    }

    public void setHalfVolume(boolean halfVolume) {
        this.halfVolume = halfVolume;
        applyVolume();
    }

    private void applyVolume() {
        if (player != null) {
            float volume = halfVolume ? 0.5f : 1f;
            player.setVolume(volume, volume);
        }
    }

    public boolean isPlaying() {
        return player != null && prepared && player.isPlaying();
    }

    public int getCurrentPosition() {
        return player != null && prepared ? player.getCurrentPosition() : 0;
    }

    public int getDuration() {
        return player != null && prepared ? player.getDuration() : 0;
    }

    public void stop() {
        if (player != null) {
            MediaPlayer old = player;
            player = null;
            prepared = false;
            try {
                old.stop();
            } catch (IllegalStateException ignored) {
                // not started yet
            }
            old.release();
        }
    }

    /** The screen goes to the background: the sound pauses. */
    public void onHostPause() {
        if (isPlaying()) {
            player.pause();
        }
    }

    public void onHostDestroy() {
        stop();
        callback = null;
    }
}
