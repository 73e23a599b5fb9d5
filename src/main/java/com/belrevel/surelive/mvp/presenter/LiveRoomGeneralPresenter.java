/*
 * Runs a countdown in whole seconds for a live room and shows each value on the view, replacing
 * any countdown already running; disposeTimer stops it early.
 */
package com.belrevel.surelive.mvp.presenter;

import com.belrevel.common.mvp.BasePresenter;
import com.belrevel.surelive.CountdownTimer;
import com.belrevel.surelive.LiveRoomGeneralContract;
import com.belrevel.surelive.SimpleObserver;

import io.reactivex.disposables.Disposable;

/**
 * Presenter for the general live-room countdown, driven by CountdownTimer.
 */
public class LiveRoomGeneralPresenter extends BasePresenter<LiveRoomGeneralContract.Model, LiveRoomGeneralContract.View> {
    /**
     * Kept so a new startCountdown or disposeTimer can stop the running countdown.
     */
    private Disposable timerDisposable;

    public LiveRoomGeneralPresenter(LiveRoomGeneralContract.View view) {
        super(view);
    }

    public void disposeTimer() {
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
        }
    }

    public void startCountdown(long leftTime) {
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
        }
        // leftTime is in milliseconds and the fraction is dropped, e.g. 12500 gives 12.
        int countTimeS = (int) (leftTime / 1000f);
        CountdownTimer.create(countTimeS)
                .subscribe(new SimpleObserver() {
                    @Override
                    public void onNext(Object o) {
                        tick((Integer) o);
                    }

                    public void tick(Integer countdown) {
                        view.showCountdown(countdown);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        timerDisposable = d;
                        addDisposable(d);
                        // Shows the starting value as soon as the subscription begins, before the
                        // first tick arrives.
                        view.showCountdown(countTimeS);
                    }

                    @Override
                    public void onComplete() {
                        // Completion always shows 0, whatever value the last tick carried.
                        view.showCountdown(0);
                    }
                });
    }

}
