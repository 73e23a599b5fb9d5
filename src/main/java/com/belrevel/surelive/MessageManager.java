package com.belrevel.surelive;

import android.media.MediaPlayer;

import java.io.IOException;

/**
 * Plays the chat's voice messages, one at a time; release() stops the one playing.
 */
public class MessageManager {
    private static final MessageManager INSTANCE = new MessageManager();
    private MediaPlayer player;
    private String playing;

    public static MessageManager getInstance() {
        return INSTANCE;
    }

    /** Starts the file, or stops it when it is the one playing; false when it cannot be played. */
    public boolean play(String path) {
        boolean again = path != null && path.equals(playing);
        release();
        if (again) {
            return true;
        }
        player = new MediaPlayer();
        try {
            player.setDataSource(path);
            player.setOnCompletionListener(mp -> release());
            player.prepare();
            player.start();
            playing = path;
            return true;
        } catch (IOException | RuntimeException e) {
            Logger.e("voice not played: " + e.getMessage());
            release();
            return false;
        }
    }

    public boolean isPlaying(String path) {
        return path != null && path.equals(playing);
    }

    public void release() {
        if (player != null) {
            player.release();
            player = null;
        }
        playing = null;
    }
}
