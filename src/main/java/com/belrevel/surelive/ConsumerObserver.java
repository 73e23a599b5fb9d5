/*
 * Observer adapter that forwards each value to the subclass's onValue and only reports errors
 * through ErrorReporter. Subscription and completion are ignored, so the stream cannot be disposed
 * from inside.
 */
package com.belrevel.surelive;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class ConsumerObserver<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(T value) {
        onValue(value);
    }

    @Override
    public void onError(Throwable e) {
        ErrorReporter.report(e);
    }

    @Override
    public void onComplete() {

    }

    public abstract void onValue(T value);

}
