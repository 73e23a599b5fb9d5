/*
 * Decides whether the caller's public IP, as reported by an IP lookup service, falls in the
 * country given by the string literal below and outside the three listed regions, and emits one
 * boolean. The lookup runs inside Observable.create, so each resubscription from retryWhen sends a
 * fresh request. Failures are retried with growing delays before the error is passed on.
 */
package com.belrevel.surelive;

import com.belrevel.surelive.mvp.model.entity.IpInfo;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class IpRegionChecker {
    /**
     * The outer chain subscribes on the io scheduler and delivers the boolean, or the final error,
     * on the Android main thread.
     */
    public Observable<Boolean> isInChina() {
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(final ObservableEmitter<Boolean> emitter) throws Exception {

                RetrofitFactory.createService(IpInfoApi.class).
                        getIpInfo("http://ip.taobao.com/service/getIpInfo.php?ip=myip").
                        subscribeOn(Schedulers.io()).
                        subscribe(new ResultObserver<IpInfo>() {
                            @Override
                            public void onResult(IpInfo ipInfo) {
                                handleInfo(ipInfo);
                            }

                            // Forwarding the error instead of emitting false is what lets
                            // retryWhen see the failure and resubscribe.
                            @Override
                            public void onError(Throwable throwable) {
                                emitter.onError(throwable);
                            }

                            public void handleInfo(IpInfo ipInfo) {
                                // True requires a non-null response with code 0, non-null data,
                                // the country literal, and a region other than the three listed.
                                // Any other response, including a null one, gives false rather
                                // than an error, so it is never retried.
                                if (ipInfo != null && ipInfo.getCode() == 0) {
                                    IpInfo.Data data = ipInfo.getData();
                                    if (data != null && "中国".equals(data.getCountry())) {
                                        String region = data.getRegion();
                                        if (!"香港".equals(region) && !"澳门".equals(region) && !"台湾".equals(region)) {
                                            emitter.onNext(true);
                                            emitter.onComplete();
                                            return;
                                        }
                                    }
                                }
                                emitter.onNext(false);
                                emitter.onComplete();
                            }
                        });
            }
        }).retryWhen(new Function<Observable<Throwable>, ObservableSource<?>>() {
            @Override
            public ObservableSource<?> apply(Observable<Throwable> observable) throws Exception {

                // Pairing each error with 1..4 allows at most three resubscriptions. The fourth
                // error is rethrown, so the lookup error itself is passed downstream.
                return observable.zipWith(Observable.range(1, 4), new BiFunction<Throwable, Integer, Integer>() {
                    @Override
                    public Integer apply(Throwable throwable, Integer integer) throws Exception {
                        if (integer > 3) {
                            if (throwable instanceof Exception) {
                                throw (Exception) throwable;
                            }
                            throw Exceptions.propagate(throwable);
                        }
                        return integer;
                    }
                }).flatMap(new Function<Integer, ObservableSource<?>>() {
                    @Override
                    public ObservableSource<?> apply(Integer integer) throws Exception {
                        // The delay grows tenfold per attempt: 10 ms before the first retry, 100
                        // ms before the second and 1000 ms before the third.
                        long delay = (long) Math.pow(10, integer);
                        return Observable.timer(delay, TimeUnit.MILLISECONDS);
                    }
                });
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());

    }
}
