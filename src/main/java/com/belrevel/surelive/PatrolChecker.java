/*
 * Emits one boolean that says whether the logged-in user's id appears among the patrol managers
 * from ConfigRepository. A logged-out session answers false without any query.
 */
package com.belrevel.surelive;

import com.belrevel.surelive.mvp.model.entity.staticentity.PatrolManager;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class PatrolChecker {

    public Observable<Boolean> isPatrol() {

        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(final ObservableEmitter<Boolean> emitter) throws Exception {

                if (!UserSession.isLogin()) {
                    emitter.onNext(false);
                    emitter.onComplete();
                    return;
                }

                ConfigRepository configRepository = new ConfigRepository();
                // doOnError emits false and completes before the error continues on to the
                // ResultObserver, so subscribers receive false rather than the failure.
                ConfigRepository.getPatrolManagers().subscribeOn(Schedulers.io()).doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        emitter.onNext(false);
                        emitter.onComplete();
                    }
                }).subscribe(new ResultObserver<List<PatrolManager>>() {
                    @Override
                    public void onResult(List<PatrolManager> patrolManagers) {
                        checkPatrols(patrolManagers);
                    }

                    public void checkPatrols(List<PatrolManager> patrolManagers) {
                        // The first manager whose user id equals the session's ends the scan with
                        // true; an empty list gives false.
                        for (PatrolManager patrolManager : patrolManagers) {
                            if (UserSession.getUserId().equals(patrolManager.getUserId())) {
                                emitter.onNext(true);
                                emitter.onComplete();
                                return;
                            }
                        }
                        emitter.onNext(false);
                        emitter.onComplete();
                    }
                });
            }
        });
    }
}
