/*
 * Base RxJava observer for responses that carry a success flag. Each emitted entity is checked:
 * successes go to the subclass's onSuccess, and failures become exceptions that take the same
 * onError path as transport errors. onError reports the throwable, maps its type to a message, and
 * shows that message as a toast when it is non-empty. The Disposable from onSubscribe is kept for
 * subclasses, and nothing here disposes it.
 */
package com.belrevel.surelive;

import android.net.ParseException;

import com.google.gson.JsonParseException;
import com.belrevel.common.http.ApiStateException;
import com.belrevel.common.http.LocalStateCode;
import com.belrevel.surelive.mvp.model.entity.AbstractApiEntity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONException;

import retrofit2.HttpException;

public abstract class ApiErrorSubscriber<T extends AbstractApiEntity> implements Observer<T> {
    protected Disposable disposable;

    @Override
    public void onSubscribe(Disposable d) {
        disposable = d;
    }

    @Override
    public void onNext(T entity) {
        handleEntity(entity);
    }

    @Override
    public void onError(Throwable e) {
        ErrorReporter.report(e);

        // This stays empty for any throwable type not matched below, so such failures are reported
        // and logged but show no toast.
        String errorToastMsg = "";

        if (e instanceof HttpException) {
            int code = ((HttpException) e).code();
            errorToastMsg = DensityUtil.getHttpErrorMsg(code);
        } else if (e instanceof ApiStateException) {
            ApiStateException exception = (ApiStateException) e;
            errorToastMsg = exception.getTipMsg();
        } else if (e instanceof UnknownHostException) {
            errorToastMsg = LocalStateCode.getStateCodeMsg(-7);
        } else if (e instanceof SocketTimeoutException) {
            errorToastMsg = LocalStateCode.getStateCodeMsg(-2);
        } else if (e instanceof JsonParseException || e instanceof ParseException || e instanceof JSONException) {
            errorToastMsg = LocalStateCode.getStateCodeMsg(-3);
        } else if (e instanceof ConnectException) {
            errorToastMsg = LocalStateCode.getStateCodeMsg(-4);
        }

        Logger.e("-----------请求失败 ApiErrorHandleSubscriber： " + e.getMessage());
        
        if (StringUtils.isNotEmpty(errorToastMsg)) {
            ToastUtil.show(errorToastMsg);
        }
    }

    @Override
    public void onComplete() {
    }

    /**
     * A failed entity never reaches onSuccess. An exception thrown by isSuccess or onSuccess is
     * caught and passed to onError, so a subclass failure shows as an error toast and is not
     * thrown into the stream. These onError calls are direct, so the stream itself has not
     * errored.
     */
    public void handleEntity(T entity) {
        try {
            if (entity.isSuccess()) {
                onSuccess(entity);
            } else {
                onError(new ApiStateException(entity.getState(), entity.getDesc(), entity.getMessage()));
            }
        } catch (Exception e) {
            onError(e);
        }
    }

    public abstract void onSuccess(T data);
}
