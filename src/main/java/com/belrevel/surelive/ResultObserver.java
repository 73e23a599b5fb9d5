/*
 * Observer adapter that hands each value to the subclass's onResult and reports errors through
 * ErrorReporter. It clears RoomCleanup state only on normal completion, not after an error.
 */
package com.belrevel.surelive;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class ResultObserver<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(T t) {
        onResult(t);
    }

    @Override
    public void onError(Throwable e) {
        ErrorReporter.report(e);
    }

    @Override
    public void onComplete() {
        RoomCleanup.clear();
    }

    public abstract void onResult(T t);
}
