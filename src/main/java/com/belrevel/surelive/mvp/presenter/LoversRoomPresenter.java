/*
 * Counts down a fixed duration for a room view using one-second RxJava intervals. startTimer
 * cancels any earlier timer, resets the elapsed time and subscribes. Each tick updates elapsedMs,
 * sends the remaining milliseconds to showRemainingTime, and disposes the timer once elapsed time
 * reaches the total.
 */
package com.belrevel.surelive.mvp.presenter;

import com.belrevel.surelive.ResultObserver;
import com.belrevel.surelive.RoomContract;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class LoversRoomPresenter extends AbstractLiveRoomPresenter {

    private long totalDurationMs;
    private long elapsedMs;
    private Disposable timerDisposable;

    public LoversRoomPresenter(RoomContract.RoomView view) {
        super(view);
    }

    /**
     * Takes the duration in milliseconds. Calling again restarts from zero instead of running two
     * timers.
     */
    public void startTimer(long totalDurationMs) {
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
            timerDisposable = null;
        }
        this.totalDurationMs = totalDurationMs;
        this.elapsedMs = 0;
        Observable.interval(1, TimeUnit.SECONDS)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        setTimerDisposable(disposable);
                    }

                    public void setTimerDisposable(final Disposable disposable){
                        timerDisposable = disposable;
                        // Kept with the presenter's subscriptions, so onDestroy stops the timer.
                        addDisposable(disposable);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver() {
                    @Override
                    public void onResult(Object obj) {
                        updateElapsed(((Long)obj));
                    }
                    public void updateElapsed(Long tick) {
                        // Tick n (counting from 0) means n+1 seconds have passed. With a 5000 ms
                        // total the view gets 4000, 3000, 2000, 1000 and 0, and the fifth tick
                        // stops the timer. A total that is not a whole number of seconds shows a
                        // negative last value: 2500 gives 1500, 500, -500.
                        elapsedMs = (tick.intValue() + 1) * 1000;

                        if (mView != null) {
                            mView.showRemainingTime(LoversRoomPresenter.this.totalDurationMs - elapsedMs);
                        }

                        // A total of zero or less stops after the first tick, whose remaining
                        // value is negative.
                        if (elapsedMs >= LoversRoomPresenter.this.totalDurationMs) {
                            if (timerDisposable != null && !timerDisposable.isDisposed()) {
                                timerDisposable.dispose();
                                timerDisposable = null;

                            }
                        }
                    }
                });
    }
}
