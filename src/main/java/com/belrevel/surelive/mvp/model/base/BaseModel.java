package com.belrevel.surelive.mvp.model.base;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.surelive.BaseModel2;
import com.google.protobuf.Message;
import com.belrevel.surelive.RequestHelper;

import io.reactivex.Observable;

/**
 * The model the screens' models extend: sends a protobuf request to the server (the long link, or
 * the short link for center commands) and gives the answer back as an observable.
 */
public class BaseModel implements BaseModel2 {

    protected <T> Observable<JsonResultModel<T>> request(Message message) {
        return RequestHelper.request(message);
    }

    protected <T> Observable<JsonResultModel<T>> sendRequest(Message message) {
        return request(message);
    }

    /**
     * The value as an observable, for models that run their work on it through Rx.
     */
    protected <T> Observable<T> asObservable(T value) {
        return Observable.just(value);
    }

    /**
     * The teardown a presenter runs; it releases what the model holds.
     */
    @Override
    public void onDestroy() {
        release();
    }

    public void release() {
    }
}
