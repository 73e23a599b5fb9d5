/*
 * Base observer that turns stream errors into an error code and message, passes both to
 * handleError, and then calls onFinish unless the subscription was disposed. Values go to the
 * subclass's onSuccess and then onFinish, and an exception from either is fed back into onError.
 * Server errors differ: their message comes from ConfigRepository asynchronously, so handleError
 * and onFinish run only when that lookup emits. handleError and onComplete both clear room state
 * through RoomCleanup, and subclasses react by overriding handleError or onFinish.
 */
package com.belrevel.surelive;

import android.net.ParseException;

import com.google.gson.JsonParseException;
import com.belrevel.common.http.LocalStateCode;
import com.belrevel.common.http.ServerException;
import com.belrevel.common.http.exception.MarsServerException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;

import org.json.JSONException;

import retrofit2.HttpException;

public abstract class ResponseSubscriber<T> implements Observer<T> {
    /**
     * Set in onSubscribe and read in onError, which relies on onSubscribe having been called
     * first.
     */
    private Disposable subscription;

    @Override
    public void onComplete() {
        RoomCleanup.clear();
    }

    @Override
    public void onSubscribe(Disposable d) {
        subscription = d;
    }

    @Override
    public void onError(Throwable e) {
        ErrorReporter.report(e);
        String tip;
        int errorCode;
        // A null throwable is handled like an unknown error: code 200 with an empty tip, for which
        // handleError shows no toast.
        if (e == null) {
            errorCode = 200;
            tip = "";
            handleError(errorCode, tip);
            if (!subscription.isDisposed()) {
                onFinish();
            }
            return;
        }
        if (e instanceof HttpException) {
            HttpException exception = (HttpException) e;
            errorCode = exception.code();
            tip = DensityUtil.getHttpErrorMsg(errorCode);
        } else if (e instanceof ServerException) {
            final ServerException serverEx = (ServerException) e;
            // The tip for a server error code is looked up asynchronously
            ConfigRepository.getErrorTip(serverEx.errorCode)
                    .subscribe(new SimpleObserver<String>() {
                        @Override
                        public void onNext(String localTip) {
                            showMessage(localTip);
                        }

                        private void showMessage(String localTip) {
                            // An empty stored tip falls back to the local message for the same
                            // code.
                            String errorMsg = StringUtils.isEmpty(localTip) ?
                                    LocalStateCode.getStateCodeMsg(serverEx.errorCode) : localTip;

                            handleError(serverEx.errorCode, errorMsg);
                            if (!subscription.isDisposed()) {
                                onFinish();
                            }
                        }
                    });
            // Returning here skips the shared handling below, because the lookup's subscriber
            // finishes the work.
            return;
        } else if (e instanceof UnknownHostException) {
            errorCode = -7;
            tip = LocalStateCode.getStateCodeMsg(errorCode);
        } else if (e instanceof SocketTimeoutException) {
            errorCode = -2;
            tip = LocalStateCode.getStateCodeMsg(errorCode);
        } else if (e instanceof JsonParseException || e instanceof ParseException || e instanceof JSONException) {
            errorCode = -3;
            tip = LocalStateCode.getStateCodeMsg(errorCode);
        } else if (e instanceof ConnectException) {
            errorCode = -4;
            tip = LocalStateCode.getStateCodeMsg(errorCode);
        } else {
            errorCode = 200;
            tip = "";
        }

        if (e instanceof MarsServerException) {
            showMarsError((MarsServerException) e);
        }
        handleError(errorCode, tip);
        if (!subscription.isDisposed()) {
            onFinish();
        }
    }

    @Override
    public void onNext(T t) {
        try {
            onSuccess(t);
            // An exception from onSuccess or onFinish is routed to onError, which calls onFinish
            // once more unless the subscription is disposed.
            onFinish();
        } catch (Exception e) {
            onError(e);
        }
    }

    private void showMarsError(MarsServerException e) {
        if (e.isShowToast()) {
            ToastUtil.show(e.getErrMsg());
        }
    }

    /**
     * Codes are checked in this order. -5 shows a fixed network-unavailable toast, 2000 and -1
     * show nothing, and -16 shows the local message for -16. Any other code shows the tip unless
     * it is empty or starts with ERROR. Example: a socket timeout gives code -2 and, if its local
     * message is non-empty, a toast.
     */
    public void handleError(int errorCode, String tip) {
        RoomCleanup.clear();
        if (errorCode == -5) {
            ToastUtil.show("网络不可用，请检查网络是否连接！");
        } else if (errorCode == 2000 || errorCode == -1) {
            RoomCleanup.clear();
        } else if (errorCode == -16) {
            ToastUtil.show(LocalStateCode.getStateCodeMsg(-16));
        } else {
            if (StringUtils.isNotEmpty(tip) && !tip.startsWith("ERROR")) {
                ToastUtil.show(tip);
            }
        }
    }

    /**
     * Hook called after each success and after each handled error while still subscribed; it does
     * nothing by default.
     */
    public void onFinish() {

    }

    /**
     * Looks up the tip for errorCode. With a non-empty retry list, it shows the tip formatted with
     * that list. Otherwise it calls handleError on the inner anonymous subscriber, which is the
     * base implementation and not an override in this subclass.
     */
    protected final void showErrorOrRetry(final int errorCode,
                                          final List<String> retrayTipList) {
        ConfigRepository
                .getErrorTip(errorCode).subscribe(new ResponseSubscriber<String>() {

            @Override
            public void onSuccess(String localTip1) {
                if (retrayTipList.size() > 0) {
                    ToastUtil.show(StringUtils.format(localTip1,
                            retrayTipList));
                } else {
                    handleError(errorCode, localTip1);
                }
            }
        });
    }

    public abstract void onSuccess(T data);

}
