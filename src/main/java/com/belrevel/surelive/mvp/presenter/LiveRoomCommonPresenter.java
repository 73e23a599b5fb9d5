/*
 * Runs a countdown in seconds for a live room and reports each value to a ProgressListener, on top
 * of the room behaviour inherited from AbstractLiveRoomPresenter. Before a new countdown starts, a
 * running one is disposed. registerEventHandler does the same disposal on its own.
 */
package com.belrevel.surelive.mvp.presenter;

import com.belrevel.surelive.CountdownTimer;
import com.belrevel.surelive.ProgressListener;
import com.belrevel.surelive.RoomContract;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class LiveRoomCommonPresenter extends AbstractLiveRoomPresenter {
    /**
     * Holds the latest countdown subscription so a later start can dispose it. It is also
     * registered through addDisposable.
     */
    private Disposable countdownDisposable;
    private ProgressListener view;

    public LiveRoomCommonPresenter(RoomContract.RoomView roomView, ProgressListener view) {
        super(roomView);
        this.view = view;
    }

    /**
     * Only stops a countdown that is still running; despite its name, it registers nothing.
     */
    public void registerEventHandler() {
        if (this.countdownDisposable != null && !this.countdownDisposable.isDisposed()) {
            this.countdownDisposable.dispose();
        }
    }

    public void startCountdown(long ms) {
        if (this.countdownDisposable != null && !this.countdownDisposable.isDisposed()) {
            this.countdownDisposable.dispose();
        }
        // Converts milliseconds to whole seconds and drops the fraction, so 5500 ms becomes 5.
        final int progress = (int) (((float) ms) / ((float) 1000));
        CountdownTimer.countdown(progress).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                trackDisposable(disposable);
            }

            public void trackDisposable(Disposable disposable) throws Exception {
                LiveRoomCommonPresenter.this.countdownDisposable = disposable;
                LiveRoomCommonPresenter.this.addDisposable(disposable);
                // The view gets the starting value as soon as the countdown is subscribed, before
                // any tick.
                view.onProgress(progress);
            }
        }).subscribe(new Observer() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Object t) {
                // Each emitted value is cast to Integer, because this Observer has no type
                // parameter.
                reportProgress((Integer) t);
            }

            public void reportProgress(Integer i) {
                view.onProgress(i);
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
                // On completion the view is set back to 0.
                view.onProgress(0);
            }
        });
    }
}
