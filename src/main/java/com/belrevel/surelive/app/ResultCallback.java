package com.belrevel.surelive.app;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * An observer that wants only the value; errors are dropped.
 */
public abstract class ResultCallback<T> implements Observer<T> {

    public abstract void onResult(T t);

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        onResult(t);
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
