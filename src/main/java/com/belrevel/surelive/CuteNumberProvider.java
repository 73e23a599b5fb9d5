/*
 * Resolves a sociaty number to a CuteNumberEntity that pairs its cute number with an icon, using
 * two chained lookups. First the manager records from ConfigRepository are searched for an active
 * one matching the number, then the cute number list is searched for the entry whose id equals
 * that manager's cutetypeid. The single and batch forms share isActive and findCuteNumber, and
 * each lookup miss posts a NO_CUTE_NUMBER EventMessage carrying the caller's class and number. The
 * single form then completes without an item, while the batch form still emits a map that leaves
 * out the missing numbers. getManager returns the raw manager record and skips both the activity
 * check and the icon step.
 */
package com.belrevel.surelive;

import com.belrevel.surelive.mvp.model.entity.CuteNumberEntity;
import com.belrevel.surelive.mvp.model.entity.staticentity.CuteNumber;
import com.belrevel.surelive.mvp.model.entity.staticentity.CuteNumberManager;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Provide cute number resource
 */
public class CuteNumberProvider {
    /**
     * A manager counts as active only when its type is the string "1" and both its start and end
     * times pass AppUtils.isTimeValid; the second argument is true for the start check and false
     * for the end check.
     */
    static boolean isActive(CuteNumberManager numberManager) {

        // Returning here skips both time checks for any other type, including a null one, since
        // "1".equals(null) is false.
        if (!"1".equals(numberManager.getType())) {
            return false;
        }

        boolean startFlag = AppUtils.isTimeValid(numberManager.getStarttime(), true);
        boolean endFlag = AppUtils.isTimeValid(numberManager.getEndtime(), false);

        return startFlag && endFlag;
    }

    /**
     * Find cute number resource for manager
     */
    private static CuteNumber findCuteNumber(List<CuteNumber> numbers, CuteNumberManager numberManager) {
        // Linear scan that returns the first number whose id equals the manager's cutetypeid, or
        // null when none does; equals is called on each number's id, with the manager's id as the
        // argument.
        final String id = numberManager.getCutetypeid();
        for (CuteNumber cuteNumber : numbers) {
            if (cuteNumber.getId().equals(id)) {
                return cuteNumber;
            }
        }
        return null;
    }

    /**
     * Emits at most one entity and then completes, and emits nothing when the manager or the icon
     * lookup misses, so subscribers must also handle plain completion. Example: an active manager
     * with cutetypeid "3" and a cute number of id "3" yield an entity built from the manager's
     * cutenumber and that number's icon.
     */
    public Observable<CuteNumberEntity> getCuteNumber(final String sociatyNumber, final Class<?> clazz) {

        return Observable.create(new ObservableOnSubscribe<CuteNumberManager>() {
            @Override
            public void subscribe(final ObservableEmitter<CuteNumberManager> emitter) throws Exception {

                // The repository query is subscribed inside this emitter, so it starts only when
                // the returned Observable is subscribed, and it runs again for each subscription.
                ConfigRepository.queryCuteNumberManagers(sociatyNumber).subscribe(new ResultObserver<List<CuteNumberManager>>() {
                    @Override
                    public void onResult(List<CuteNumberManager> managers) {
                        findManager(managers);
                    }

                    public void findManager(List<CuteNumberManager> managers) {

                        if (managers == null || managers.size() == 0) {
                            EventBus.post(new EventMessage("NO_CUTE_NUMBER", clazz, sociatyNumber));
                            emitter.onComplete();
                            return;
                        }

                        // Find manager
                        final int size = managers.size();
                        // Managers are scanned in list order. A matching but inactive manager does
                        // not end the scan, so a later active manager for the same number can
                        // still be chosen, and the first active match wins.
                        for (int i = 0; i < size; i++) {
                            CuteNumberManager cuteNumberManager = managers.get(i);
                            if (cuteNumberManager.getSociatynumber().equals(sociatyNumber)) {
                                if (isActive(cuteNumberManager)) {
                                    emitter.onNext(cuteNumberManager);
                                    emitter.onComplete();
                                    return;
                                }
                            }
                        }

                        // Cannot found a valid manager
                        EventBus.post(new EventMessage("NO_CUTE_NUMBER", clazz, sociatyNumber));
                        emitter.onComplete();
                    }
                });
            }
        }).flatMap(new Function<CuteNumberManager, ObservableSource<CuteNumberEntity>>() {
            // This stage runs only when the first stage emitted a manager; when that stage just
            // completed, the cute number list is never queried.
            @Override
            public ObservableSource<CuteNumberEntity> apply(final CuteNumberManager cuteNumberManager) throws Exception {

                return Observable.create(new ObservableOnSubscribe<CuteNumberEntity>() {
                    @Override
                    public void subscribe(final ObservableEmitter<CuteNumberEntity> emitter) throws Exception {

                        ConfigRepository.queryCuteNumbers().subscribe(new ResultObserver<List<CuteNumber>>() {
                            @Override
                            public void onResult(List<CuteNumber> numbers) {
                                bindIcon(numbers);
                            }

                            public void bindIcon(List<CuteNumber> numbers) {

                                if (numbers == null || numbers.size() == 0) {
                                    EventBus.post(new EventMessage("NO_CUTE_NUMBER", clazz, sociatyNumber));
                                    emitter.onComplete();
                                    return;
                                }

                                // The icon comes from the cute number, while the number shown
                                // comes from the manager's cutenumber field.
                                CuteNumber cuteNumber = findCuteNumber(numbers, cuteNumberManager);
                                if (cuteNumber != null) {
                                    CuteNumberEntity cuteNumberEntity = new CuteNumberEntity(cuteNumberManager.getCutenumber(), cuteNumber.getIcon());
                                    emitter.onNext(cuteNumberEntity);
                                    emitter.onComplete();
                                    return;
                                }

                                // Reached when the list has entries but none has the manager's
                                // cutetypeid.
                                EventBus.post(new EventMessage("NO_CUTE_NUMBER", clazz, sociatyNumber));
                                emitter.onComplete();
                            }
                        });
                    }
                });
            }
        });
    }

    /**
     * Report missing cute numbers
     */
    private static void logMissing(List<String> sociatyNumbers, Class<?> clazz) {

        // Posts one event per requested number; it is used when a whole lookup stage came back
        // empty, so none of the numbers can be resolved.
        for (String sociatyNumber : sociatyNumbers) {
            EventBus.post(new EventMessage("NO_CUTE_NUMBER", clazz, sociatyNumber));
        }
    }

    /**
     * Batch form: each path below emits one map and then completes. The map is keyed by the
     * requested sociaty numbers that resolved to both an active manager and an icon.
     */
    public Observable<Map<String, CuteNumberEntity>> getCuteNumbers(final List<String> sociatyNumbers, final Class<?> clazz) {

        // A null or empty request skips both repository queries and emits an empty map.
        if (sociatyNumbers == null || sociatyNumbers.isEmpty()) {
            return Observable.create(new ObservableOnSubscribe<Map<String, CuteNumberEntity>>() {
                @Override
                public void subscribe(ObservableEmitter<Map<String, CuteNumberEntity>> emitter) throws Exception {
                    emitter.onNext(new HashMap<>());
                    emitter.onComplete();
                }
            });
        }

        return Observable.create(new ObservableOnSubscribe<Map<String, CuteNumberManager>>() {
            @Override
            public void subscribe(final ObservableEmitter<Map<String, CuteNumberManager>> emitter) throws Exception {

                // Unlike the single form, all managers are loaded and matched locally against the
                // requested numbers.
                ConfigRepository.queryAllCuteNumberManagers().subscribe(new ResultObserver<List<CuteNumberManager>>() {
                    @Override
                    public void onResult(List<CuteNumberManager> managers) {
                        findManagers(managers);
                    }

                    public void findManagers(List<CuteNumberManager> managers) {

                        if (managers == null || managers.size() == 0) {
                            logMissing(sociatyNumbers, clazz);
                            emitter.onNext(new HashMap<>());
                            emitter.onComplete();
                            return;
                        }

                        Map<String, CuteNumberManager> numberManagerMap = new HashMap<>();

                        // Select manager
                        for (CuteNumberManager cuteNumberManager : managers) {

                            // Confirm cute number
                            for (String sociatyNumber : sociatyNumbers) {
                                // Each manager is compared with the requested numbers until its
                                // own number is found, and break ends that inner scan whether or
                                // not the manager is active. Because put overwrites, the last
                                // active manager in list order wins for a shared number: active
                                // managers A then B for "5" leave B in the map.
                                if (cuteNumberManager.getSociatynumber().equals(sociatyNumber)) {
                                    if (isActive(cuteNumberManager)) {
                                        numberManagerMap.put(sociatyNumber, cuteNumberManager);
                                    }
                                    break;
                                }
                            }
                        }

                        // The map may be empty when nothing matched; missing numbers are reported
                        // only after the icon stage, not here.
                        emitter.onNext(numberManagerMap);
                        emitter.onComplete();
                    }
                });
            }
        }).flatMap(new Function<Map<String, CuteNumberManager>, ObservableSource<Map<String, CuteNumberEntity>>>() {
            @Override
            public ObservableSource<Map<String, CuteNumberEntity>> apply(final Map<String, CuteNumberManager> stringCuteNumberManagerMap) throws Exception {

                return Observable.create(new ObservableOnSubscribe<Map<String, CuteNumberEntity>>() {
                    @Override
                    public void subscribe(final ObservableEmitter<Map<String, CuteNumberEntity>> emitter) throws Exception {
                        ConfigRepository.queryCuteNumbers().subscribe(new ResultObserver<List<CuteNumber>>() {
                            @Override
                            public void onResult(List<CuteNumber> numbers) {
                                bindIcons(numbers);
                            }

                            public void bindIcons(List<CuteNumber> numbers) {

                                // An empty cute number list discards every manager found and
                                // reports all requested numbers as missing.
                                if (numbers == null || numbers.size() == 0) {
                                    logMissing(sociatyNumbers, clazz);
                                    emitter.onNext(new HashMap<>());
                                    emitter.onComplete();
                                    return;
                                }

                                Map<String, CuteNumberEntity> cuteNumberEntityMap = new HashMap<>();

                                // Attach icons to numberManagers
                                for (Map.Entry<String, CuteNumberManager> entry : stringCuteNumberManagerMap.entrySet()) {

                                    CuteNumber cuteNumber = findCuteNumber(numbers, entry.getValue());

                                    // A manager whose cutetypeid has no cute number is dropped
                                    // here without an event; the loop below reports its number.
                                    if (cuteNumber == null) {
                                        continue;
                                    }

                                    cuteNumberEntityMap.put(entry.getKey(),
                                            new CuteNumberEntity(entry.getValue().getCutenumber(), cuteNumber.getIcon()));
                                }

                                // Every requested number without an entity gets one event, whether
                                // it failed at the manager stage or the icon stage; a number
                                // listed twice in the request produces two events.
                                for (String sociatyNumber : sociatyNumbers) {
                                    if (!cuteNumberEntityMap.containsKey(sociatyNumber)) {
                                        EventBus.post(new EventMessage("NO_CUTE_NUMBER", clazz, sociatyNumber));
                                    }
                                }

                                emitter.onNext(cuteNumberEntityMap);
                                emitter.onComplete();
                            }
                        });
                    }
                });

            }
        });
    }

    /**
     * Returns the first manager in list order whose sociatynumber equals the argument, without
     * checking type or times. A null list or no match yields a new CuteNumberManager from the
     * no-argument constructor rather than an error or an empty stream.
     */
    public Observable<CuteNumberManager> getManager(final String sociatyNumber) {
        return ConfigRepository.queryAllCuteNumberManagers().map(new Function<List<CuteNumberManager>, CuteNumberManager>() {
            @Override
            public CuteNumberManager apply(List<CuteNumberManager> managers) throws Exception {
                if (managers != null) {
                    for (int i = 0; i < managers.size(); i++) {
                        if (sociatyNumber.equals(managers.get(i).getSociatynumber())) {
                            return managers.get(i);
                        }
                    }
                }
                return new CuteNumberManager();
            }
        });
    }


}
