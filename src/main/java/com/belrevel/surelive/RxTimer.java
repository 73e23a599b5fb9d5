package com.belrevel.surelive;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;

/**
 * Timers of the room: a countdown that gives the seconds left once a second and completes at zero, and a single
 * delayed tick; both on the main thread, where their callers touch the room's views.
 */
public class RxTimer {

    public static Observable<Integer> countdown(final int seconds) {
        return Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(seconds + 1)
                .map(new Function<Long, Integer>() {
                    @Override
                    public Integer apply(Long tick) {
                        return seconds - tick.intValue();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<Long> delay(long time, TimeUnit unit) {
        return Observable.timer(time, unit).observeOn(AndroidSchedulers.mainThread());
    }
}
