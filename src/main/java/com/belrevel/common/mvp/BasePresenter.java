package com.belrevel.common.mvp;

import com.belrevel.surelive.BaseModel2;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * The presenter every screen's presenter extends: it holds the screen's model and view and the
 * subscriptions it started, and releases them all in onDestroy.
 * The model and view are reached under the several names the presenters use.
 */
public class BasePresenter<M, V> {
    protected M model;
    protected M mModel;
    protected V view;
    protected V mView;
    protected V mRootView;
    protected V rootView;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public BasePresenter(V view) {
        this(null, view);
    }

    public BasePresenter(M model, V view) {
        this.model = this.mModel = model;
        this.view = this.mView = this.mRootView = this.rootView = view;
    }

    /**
     * Hands the presenter its view again (the screen that made it with another view, or none).
     */
    public void attachView(V view) {
        this.view = this.mView = this.mRootView = this.rootView = view;
    }

    /**
     * Keeps a subscription so that onDestroy can stop it.
     */
    public void addDisposable(Disposable disposable) {
        if (disposable != null) {
            disposables.add(disposable);
        }
    }

    /**
     * The value as an observable, for presenters that run their work on it through Rx.
     */
    protected <T> Observable<T> toObservable(T value) {
        return Observable.just(value);
    }

    protected <T> Observable<T> createObservable(T value) {
        return Observable.just(value);
    }

    /**
     * The screen is gone: the view is no longer reached.
     */
    public void onDetach() {
        view = mView = mRootView = rootView = null;
    }

    /**
     * The screen came to the front.
     */
    public void onStart() {
    }

    /**
     * Stops every kept subscription and releases the model.
     */
    public void onDestroy() {
        disposables.clear();
        if (model instanceof BaseModel2) {
            ((BaseModel2) model).onDestroy();
        }
    }
}
