/*
 * Plays short sounds through one lazily built SoundPool, shared through a single process-wide
 * instance. A caller first loads a resource with play(context, resId) and keeps the returned id,
 * then plays it with play(id, loop). release() frees the pool; the next load builds a fresh one.
 */
package com.belrevel.surelive;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.SoundPool;

/**
 * Short sounds played through one SoundPool: play(context, res) loads a sound, whose id (1 for the
 * first) play(id, loop) then plays.
 */
public class SoundPlayer {
    private static SoundPlayer instance;
    private SoundPool soundPool;

    public static synchronized SoundPlayer getInstance() {
        if (instance == null) {
            instance = new SoundPlayer();
        }
        return instance;
    }

    public int play(Context context, int resId) {
        if (soundPool == null) {
            // At most two sounds play at once, with ringtone-notification audio usage; the pool
            // exists only from the first load until release().
            soundPool = new SoundPool.Builder().setMaxStreams(2)
                    .setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE).build())
                    .build();
        }
        // SoundPool loads asynchronously, so playing an id straight after this call may stay
        // silent until loading has finished.
        return soundPool.load(context, resId, 1);
    }

    public void play(int soundId, int loop) {
        if (soundPool != null) {
            // loop follows SoundPool: 0 plays once and -1 repeats until stopped. Before any load,
            // or after release(), the call does nothing.
            soundPool.play(soundId, 1f, 1f, 1, loop, 1f);
        }
    }

    public void release() {
        if (soundPool != null) {
            soundPool.release();
            // Ids from the released pool are not valid in the pool that the next load creates, so
            // callers must load their sounds again.
            soundPool = null;
        }
    }
}
