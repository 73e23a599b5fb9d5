package com.belrevel.surelive;

import android.media.MediaPlayer;

/**
 * The app's one shared music player; a screen that plays sound of its own pauses it first.
 */
public class MusicPlayerManager {
    private static final MusicPlayerManager INSTANCE = new MusicPlayerManager();
    private MediaPlayer player;

    public static MusicPlayerManager getInstance() {
        return INSTANCE;
    }

    public void pause() {
        if (player != null && player.isPlaying()) {
            player.pause();
        }
    }

    /** false stops what plays (a screen that logs the user out). */
    public void setPlaying(boolean playing) {
        if (!playing) {
            pause();
        }
    }
}
