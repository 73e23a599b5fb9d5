package com.belrevel.surelive;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Countdowns and delays delivered on the main thread: countdown(n) emits the seconds left, n down
 * to 0, one a second (the first at once), then completes; timer, delay and countdown with a unit
 * emit once after the time.
 */
public final class CountdownTimer {
    private CountdownTimer() {
    }

    public static Observable<Integer> countdown(final long seconds) {
        return Observable.interval(0, 1, TimeUnit.SECONDS, Schedulers.computation())
                .take(Math.max(0, seconds) + 1)
                .map(tick -> (int) (seconds - tick))
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<Integer> start(long seconds) {
        return countdown(seconds);
    }

    public static Observable<Integer> create(long seconds) {
        return countdown(seconds);
    }

    public static Observable<Long> timer(long time, TimeUnit unit) {
        return Observable.timer(time, unit, Schedulers.computation()).observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<Long> countdown(long time, TimeUnit unit) {
        return timer(time, unit);
    }

    public static Observable<Long> delay(long millis) {
        return timer(millis, TimeUnit.MILLISECONDS);
    }
}
