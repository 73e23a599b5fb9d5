/*
 * Screens text for sensitive words and decides how it is treated. The static check pipeline runs
 * the local word filter. With no hits it may consult the user's status, the anti-spam config and a
 * remote content check; with hits it looks up each word's keyword record through
 * getSensitiveLevels and then either rejects or rewrites the text. Results are SeriousEntity
 * values that pair a code with text: 0 with the original or rewritten text, 2 for the level-1 and
 * restricted-user cases, or the remote check's code. The level and processed fields are shared
 * state that getSensitiveLevels writes and check(Set) reads.
 */
package com.belrevel.surelive;

import android.util.SparseArray;

import com.belrevel.surelive.mvp.model.entity.AntiSpamConfig;
import com.belrevel.surelive.mvp.model.entity.SeriousEntity;
import com.belrevel.surelive.mvp.model.entity.SureLiveKeywords;
import com.belrevel.surelive.mvp.ui.sensitive.NeteaseCheckAPI;
import com.belrevel.surelive.mvp.ui.sensitive.SensitiveWordFilter;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

// Handle sensitive word checking logic
public class SensitiveWordChecker {

    /**
     * Strictest level seen in the current getSensitiveLevels run: it is reset to 2 at subscribe
     * and lowered to 1 by any level-1 keyword. check(Set) files its map under whatever value is
     * current.
     */
    private int level = 2;
    /**
     * Count of keyword replies received in the current run; the result is emitted when it reaches
     * the word count.
     */
    private int processed = 0;

    /**
     * The sensitive words found in a text, by their level (2 until a word of level 1 is among
     * them), each with the stars that replace it.
     */
    private static final SensitiveWordChecker INSTANCE = new SensitiveWordChecker();

    public static SensitiveWordChecker getInstance() {
        return INSTANCE;
    }

    /** The sensitive words of the text (matchType as SensitiveWordFilter takes it); none if the table can't be read. */
    public Set<String> findSensitiveWords(String content, int matchType) {
        // Blocks the calling thread until the filter emits its first set; an error becomes an
        // empty set.
        return SensitiveWordFilter.getSensitiveWord(content, matchType)
                .onErrorReturnItem(new java.util.HashSet<String>()).blockingFirst();
    }

    /** The text holds a sensitive word (matchType as findSensitiveWords takes it). */
    public boolean containsSensitiveWord(String content, int matchType) {
        return !findSensitiveWords(content, matchType).isEmpty();
    }

    /**
     * Masks each word with as many stars as it has characters, so "abc" becomes "***": new char[n]
     * is all '\0', which replace turns into '*'. The LinkedHashMap keeps the set's iteration
     * order, and the single entry is keyed by the current level field.
     */
    public Observable<android.util.SparseArray<java.util.Map<String, String>>> check(java.util.Set<String> words) {
        java.util.Map<String, String> replaced = new java.util.LinkedHashMap<>();
        for (String word : words) {
            replaced.put(word, new String(new char[word.length()]).replace('\0', '*'));
        }
        android.util.SparseArray<java.util.Map<String, String>> result = new android.util.SparseArray<>();
        result.put(level, replaced);
        return Observable.just(result);
    }

    public Observable<Integer> checkContent(final int type, final String content) {
        return Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(final ObservableEmitter<Integer> emitter) throws Exception {
                // The remote call emits an Observable<Integer> rather than an Integer. The inner
                // stream is therefore subscribed in turn, its first code is forwarded, and this
                // stream then completes.
                NeteaseCheckAPI.checkContent(type, content).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(new ResultObserver<Observable<Integer>>() {
                    @Override
                    public void onResult(Observable<Integer> integerObservable) {
                        handleResult(integerObservable);
                    }

                    public void handleResult(Observable<Integer> integerObservable) {

                        integerObservable.subscribe(new ResultObserver<Integer>() {
                            @Override
                            public void onResult(Integer integer) {
                                handleCode(integer);
                            }

                            public void handleCode(Integer code) {
                                emitter.onNext(code);
                                emitter.onComplete();
                            }

                        });
                    }
                });
            }
        });

    }

    public Observable<SparseArray<Map<String, String>>> getSensitiveLevels(final Set<String> words) {

        return Observable.create(new ObservableOnSubscribe<SparseArray<Map<String, String>>>() {
            @Override
            public void subscribe(final ObservableEmitter<SparseArray<Map<String, String>>> emitter) throws Exception {
                // Both fields are reset per subscription because they belong to the instance and
                // outlive each run.
                level = 2;
                processed = 0;
                final int total = words.size();
                final Map<String, String> keywordMap = new HashMap<>();
                final SparseArray<Map<String, String>> levelMap = new SparseArray<>();

                // Each word gets its own keyword query and replies can arrive in any order, but
                // all are observed on the main thread, so the counter updates run one at a time.
                Observable.fromArray(words.toArray(new String[0])).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(new ResultObserver<String>() {
                    @Override
                    public void onResult(String s) {
                        checkWord(s);
                    }

                    public void checkWord(String s) {
                        ConfigRepository configRepository = new ConfigRepository();
                        configRepository.queryKeywords(s).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new ResultObserver<List<SureLiveKeywords>>() {
                            @Override
                            public void onResult(List<SureLiveKeywords> keywordList) {
                                handleKeywords(keywordList);
                            }

                            public void handleKeywords(List<SureLiveKeywords> keywordList) {
                                processed += 1;
                                // Only the first keyword row per word is used, and the map is
                                // keyed by that row's key, not by the queried word. A word with no
                                // row still counts as processed but adds no entry.
                                if (keywordList != null && keywordList.size() > 0) {
                                    SureLiveKeywords keywords = keywordList.get(0);
                                    if (1 == keywords.getLevel()) {
                                        level = 1;
                                    }
                                    keywordMap.put(keywords.getKey(), keywords.getReplace());
                                }

                                // Emits once, when the last reply arrives: a SparseArray whose
                                // single key is 1 if any row had level 1, otherwise 2. Example:
                                // two words whose rows have levels 3 and 1 give key 1, mapping
                                // both keys to their replacements.
                                if (processed == total) {
                                    levelMap.put(level, keywordMap);
                                    emitter.onNext(levelMap);
                                    emitter.onComplete();
                                }
                            }
                        });
                    }
                });
            }
        });

    }

    public static Observable<SeriousEntity> check(String content, final boolean checkStatus) {

        // The content is held in a final array so the anonymous functions below can refer to it.
        final String[] contentHolder = {content};

        return Observable.just(contentHolder[0]).subscribeOn(Schedulers.io()).flatMap(new Function<String, ObservableSource<Set<String>>>() {
            @Override
            public ObservableSource<Set<String>> apply(String s) throws Exception {

                return SensitiveWordFilter.getSensitiveWord(s, 2);
            }
        }).flatMap(new Function<Set<String>, ObservableSource<SeriousEntity>>() {
            @Override
            public ObservableSource<SeriousEntity> apply(Set<String> sensitiveWords) throws Exception {
                if (sensitiveWords.size() == 0) {

                    if (!checkStatus) {
                        return Observable.just(new SeriousEntity(0, contentHolder[0]));
                    }

                    // The user's status matters only when no words were found and checkStatus is
                    // set. A true status or an unrestricted session goes on to the anti-spam
                    // config, while a false status for a restricted session gives code 2.
                    return new UserStatusChecker().check(UserSession.getUserId()).flatMap(new Function<Boolean, ObservableSource<SeriousEntity>>() {
                        @Override
                        public ObservableSource<SeriousEntity> apply(Boolean aBoolean) throws Exception {
                            if (aBoolean || !UserSession.isRestricted()) {
                                return ConfigRepository.queryAntiSpamConfigs().flatMap(new Function<List<AntiSpamConfig>, ObservableSource<SeriousEntity>>() {
                                    @Override
                                    public ObservableSource<SeriousEntity> apply(List<AntiSpamConfig> antiSpamConfigs) throws Exception {

                                        if (antiSpamConfigs == null || antiSpamConfigs.size() == 0) {
                                            return Observable.just(new SeriousEntity(0, contentHolder[0]));
                                        }

                                        // Only the first config entry is read. The value "1" sends
                                        // the text to the remote check as type 7 and passes its
                                        // code through; any other value gives 0.
                                        if ("1".equals(antiSpamConfigs.get(0).getValue())) {
                                            return new SensitiveWordChecker().checkContent(7, contentHolder[0]).map(new Function<Integer, SeriousEntity>() {
                                                @Override
                                                public SeriousEntity apply(Integer integer) throws Exception {
                                                    return new SeriousEntity(integer, contentHolder[0]);
                                                }
                                            });
                                        } else {
                                            return Observable.just(new SeriousEntity(0, contentHolder[0]));
                                        }
                                    }
                                });
                            } else {
                                return Observable.just(new SeriousEntity(2, contentHolder[0]));
                            }
                        }
                    });

                } else {

                    // A new instance is used, so this run's level and processed fields are
                    // separate from those of INSTANCE.
                    return new SensitiveWordChecker().getSensitiveLevels(sensitiveWords).flatMap(new Function<SparseArray<Map<String, String>>, ObservableSource<SeriousEntity>>() {
                        @Override
                        public ObservableSource<SeriousEntity> apply(SparseArray<Map<String, String>> sparseArray) throws Exception {
                            if (sparseArray.size() == 0) {
                                return Observable.just(new SeriousEntity(0, contentHolder[0]));
                            }

                            // getSensitiveLevels puts exactly one key, so keyAt(0) is the level it
                            // chose.
                            int topLevel = sparseArray.keyAt(0);
                            Map<String, String> keywordMap = sparseArray.get(topLevel);

                            if (topLevel == 1) {
                                return Observable.just(new SeriousEntity(2, contentHolder[0]));
                            } else {
                                // At level 2 the text is rewritten with the keyword replacements
                                // and returned with code 0.
                                return SensitiveWordFilter.replaceSensitiveWord(contentHolder[0], 2, keywordMap).map(new Function<String, SeriousEntity>() {
                                    @Override
                                    public SeriousEntity apply(String s) throws Exception {
                                        return new SeriousEntity(0, s);
                                    }
                                });
                            }
                        }
                    });
                }
            }
        });


    }
}
