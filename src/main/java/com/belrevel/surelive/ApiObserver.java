package com.belrevel.surelive;

import com.belrevel.common.http.LocalStateCode;
import com.belrevel.common.http.ServerException;
import com.belrevel.common.http.exception.MarsServerException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import retrofit2.HttpException;

/**
 * Observer of one request: the answer goes to onSuccess (which hands it to onResult), a failure
 * is reported and handed on as a code and a text to onError(int, String) (which hands it to
 * onFailure, then onFail). Callers override the one they use.
 */
public abstract class ApiObserver<T> implements Observer<T> {
    protected Disposable disposable;

    @Override
    public void onSubscribe(Disposable d) {
        disposable = d;
    }

    @Override
    public void onNext(T t) {
        try {
            onSuccess(t);
        } catch (Exception e) {
            onError(e);
        }
    }

    public void onSuccess(T t) throws Exception {
        onResult(t);
    }

    public void onResult(T t) {
    }

    @Override
    public void onError(Throwable e) {
        ErrorReporter.report(e);
        int code;
        String msg;
        if (e instanceof ServerException) {
            code = ((ServerException) e).errorCode;
            msg = e.getMessage();
        } else if (e instanceof MarsServerException) {
            code = ((MarsServerException) e).getErrCode();
            msg = ((MarsServerException) e).getErrMsg();
        } else if (e instanceof HttpException) {
            code = ((HttpException) e).code();
            msg = e.getMessage();
        } else {
            code = -1;
            msg = LocalStateCode.getStateCodeMsg(code);
        }
        onError(code, msg);
    }

    public void onError(int code, String msg) {
        onFailure(code, msg);
    }

    public void onFailure(int code, String msg) {
        onFail(code, msg);
    }

    public void onFail(int code, String msg) {
    }

    @Override
    public void onComplete() {
    }
}
