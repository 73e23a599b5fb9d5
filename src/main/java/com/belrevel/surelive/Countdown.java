package com.belrevel.surelive;

import android.os.SystemClock;

/**
 * A countdown kept against the clock: the seconds left until its end, whenever asked, without a
 * ticker of its own.
 */
public final class Countdown {
    private long endAt;

    private Countdown() {
    }

    public static Countdown of(long seconds) {
        Countdown countdown = new Countdown();
        countdown.setRemaining(seconds);
        return countdown;
    }

    /** Starts again with seconds left. */
    public void setRemaining(long seconds) {
        endAt = SystemClock.elapsedRealtime() + seconds * 1000;
    }

    /** The whole seconds left, 0 once the end has passed. */
    public long getRemaining() {
        return Math.max(0, (endAt - SystemClock.elapsedRealtime() + 999) / 1000);
    }
}
