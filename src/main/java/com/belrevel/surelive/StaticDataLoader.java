/*
 * Keeps static data tables in step with versioned copies on a CDN. Each table's version record
 * says whether the local copy is current. A stale table is downloaded, parsed row by row, saved to
 * the database, loaded into its in-memory cache and announced to listeners. The public loaders
 * call checkVersion, which may start or join a download through fetchTable; otherwise they fall
 * back to the cache or database. pendingRequests holds at most one PendingRequest per table name,
 * and every waiting subscriber's emitter is collected there. Compound map changes are made while
 * holding the map's own monitor.
 */
package com.belrevel.surelive;

import android.text.TextUtils;

import com.belrevel.surelive.mvp.model.entity.DataVersion;
import com.belrevel.surelive.mvp.model.entity.ResultStatusEntity;
import com.belrevel.surelive.mvp.model.entity.staticentity.BaseStaticDataEntity;
import com.belrevel.surelive.mvp.model.entity.staticentity.OfficialList;
import com.belrevel.surelive.mvp.ui.fragment.chat.ChatFragment;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import org.greenrobot.greendao.Property;

import retrofit2.HttpException;

class StaticDataLoader {
    private final static String logTag = "static_data";
    /**
     * One in-flight download per table: the version and flag it is for, and every emitter waiting
     * for its rows.
     */
    static class PendingRequest<T extends BaseStaticDataEntity> {
        public int version;
        /**
         * True when the whole current table is wanted (the "now_" form of the URL) rather than a
         * specific version.
         */
        boolean downloadOldVersion;
        final ArrayList<ObservableEmitter<List<T>>> emitters;
        PendingRequest(int version, boolean downloadOldVersion, ObservableEmitter<List<T>> emitter) {
            this.version = version;
            this.downloadOldVersion = downloadOldVersion;
            this.emitters = new ArrayList<>();
            this.emitters.add(emitter);
        }
    }

    /**
     * Keyed by table name; fetchTable adds or updates entries and the matching download removes
     * them, both under synchronized (pendingRequests).
     */
    private static final Map<String, PendingRequest> pendingRequests = new ConcurrentHashMap<>();

    /**
     * Resolves the URL and downloads one table version, retrying on error. On success it completes
     * every emitter in pr, but only if pr is still the table's entry and still wants this version
     * and flag.
     */
    private static <T extends BaseStaticDataEntity, K, CACHE_MAP_KEY_T> void downloadTable(
            final StaticTable.TableDef<T, K, CACHE_MAP_KEY_T> table, final int version,
            final int oldVersion, final boolean downloadOldVersion, final PendingRequest<T> pr) {
        // The CDN base is read once and kept in urlTemplate; until it is known, nothing is
        // requested.
        if (urlTemplate == null) {
            String cdn = UserSession.getString(AppConstants.INIT_CDN_SERVER);
            if (TextUtils.isEmpty(cdn)) {
                Logger.e(logTag, "no Constant.INIT_CDN_SERVER wait download table:%s", table.tableName);
                // retry once the CDN address may be known
                Observable.just("")
                        .delay(5, TimeUnit.SECONDS)
                        .subscribeOn(Schedulers.io())
                        .subscribe(new Observer<String>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                            }

                            @Override
                            public void onNext(String s) {
                                if (!pendingRequests.containsKey(table.tableName)) {
                                    return;
                                }
                                if (version != pr.version || downloadOldVersion != pr.downloadOldVersion) {
                                    return;
                                }
                                Logger.e(logTag, "no Constant.INIT_CDN_SERVER try again download table:%s", table.tableName);
                                downloadTable(table, version, oldVersion, downloadOldVersion, pr);
                            }

                            @Override
                            public void onError(Throwable e) {
                            }

                            @Override
                            public void onComplete() {
                            }
                        });
                return;
            }

            // With base B, table T, version 7 and downloadOldVersion false, the URL is
            // B/app/data/T?7; with the flag set it is B/app/data/T?now_7.
            urlTemplate = cdn + "/app/data/%s?%s";
        }
        final String url = String.format(urlTemplate, table.tableName,
                (downloadOldVersion ? "now_" : "") + version);

        Logger.e(logTag, "req url:%s downloadOldVersion:%d", url, oldVersion);

        Observable.just(url)
                .flatMap(new Function<String, ObservableSource<ResultStatusEntity>>() {
                    @Override
                    public ObservableSource<ResultStatusEntity> apply(final String url) {
                        // Every retry re-subscribes from here and so sends a new request.
                        return RetrofitFactory.createService(StaticDataApi.class).download(url);
                    }
                })
                .flatMap(new Function<ResultStatusEntity, ObservableSource<ResultStatusEntity>>() {
                    @Override
                    public ObservableSource<ResultStatusEntity> apply(ResultStatusEntity result) {
                        Logger.d(logTag, "res url:%s, dataCount:%d", url, result.getValues().size());
                        Logger.d("static_response_data", describeEntity(result));
                        List<T> entityList;
                        // Holding the lock makes the check, save, version update and removal one
                        // step against fetchTable changing the same entry.
                        synchronized (pendingRequests) {
                            PendingRequest mapPr = pendingRequests.get(table.tableName);
                            // A newer request for this table replaced or changed pr, so this stale
                            // result is dropped without emitting.
                            if (pr != mapPr) {
                                return Observable.empty();
                            }

                            if (version != pr.version || downloadOldVersion != pr.downloadOldVersion) {
                                return Observable.empty();
                            }
                            List<T> list = new ArrayList<>();
                            for (int i = 0; i < result.getValues().size(); i++) {
                                T item;
                                try {
                                    // One entity per row; a row whose class cannot be instantiated
                                    // is skipped, so the list can be shorter than the response.
                                    item = table.entityClass.newInstance();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    continue;
                                }
                                item.parse(result.getKeys(), result.getValues().get(i));
                                list.add(item);
                            }

                            OpenRoomDao.saveAll(list, table.getDao());

                            // What updateCache returns is the list handed to subscribers and
                            // listeners.
                            entityList = table.updateCache(list);

                            updateTableVersion(table.tableName, version, oldVersion);

                            // Once removed, no new emitter can join this pr, because fetchTable
                            // only finds entries through the map.
                            pendingRequests.remove(table.tableName);
                        }
                        // Done after the lock is released, so subscriber callbacks do not run
                        // while holding pendingRequests.
                        for (ObservableEmitter emitter : pr.emitters) {
                            emitter.onNext(entityList);
                            emitter.onComplete();
                        }
                        pr.emitters.clear();
                        notifyTableUpdated(table, entityList);
                        return Observable.just(result);
                    }
                })
                .retryWhen(new Function<Observable<Throwable>, ObservableSource<?>>() {
                    @Override
                    public ObservableSource<?> apply(Observable<Throwable> throwableObservable) {
                        return throwableObservable
                                .flatMap(new Function<Throwable, ObservableSource<?>>() {
                                    @Override
                                    public ObservableSource<?> apply(Throwable throwable) {
                                        if (throwable instanceof HttpException) {
                                            final HttpException httpException = (HttpException) throwable;
                                            int errorCode = httpException.code();
                                            Logger.d(logTag, "res url:%s, errorCode:%s", url, errorCode);
                                            // Not-found and server errors, like an unknown host,
                                            // wait 5 seconds before retrying; every other error
                                            // waits 50 milliseconds.
                                            if (errorCode == 404 || errorCode == 500) {
                                                return Observable.timer(5, TimeUnit.SECONDS);
                                            }
                                            return Observable.timer(50, TimeUnit.MILLISECONDS);
                                        }

                                        if (throwable instanceof UnknownHostException) {
                                            Logger.d(logTag, "res url:%s, host not found error", url);
                                            return Observable.timer(5, TimeUnit.SECONDS);
                                        }

                                        Logger.d(logTag, "res url:%s, exception:%s", url, throwable.toString());
                                        return Observable.timer(50, TimeUnit.MILLISECONDS);
                                    }
                                });
                    }
                })
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResultStatusEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ResultStatusEntity resultStatusEntity) {
                        handleResult(resultStatusEntity);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                    }

                    @Override
                    public void onComplete() {
                    }

                    private void handleResult(ResultStatusEntity resultStatusEntity) {
                    }
                });
    }

    /**
     * Each subscription checks the version record, then either answers at once from the current
     * data or joins or starts a download.
     */
    private static <T extends BaseStaticDataEntity, K, CACHE_MAP_KEY_T> Observable<List<T>> fetchTable(
            final StaticTable.TableDef<T, K, CACHE_MAP_KEY_T> table,
            final int version, final int oldVersion, final boolean downloadOldVersion) {
        return Observable.create(new ObservableOnSubscribe<List<T>>() {
            @Override
            public void subscribe(ObservableEmitter<List<T>> emitter) {
                PendingRequest pr;
                synchronized (pendingRequests) {
                    DataVersion dataVersion = OpenRoomDao.getInstance().getDataVersion(table.tableName);
                    // The table became current between checkVersion and this subscription, so the
                    // cached list, or else the database rows, is emitted directly.
                    if (dataVersion != null && dataVersion.getOldVersion() == dataVersion.getNewVersion()) {
                        Logger.d(logTag,
                                "because of async begin when downloaded tableName:%s version:%d oldVersion:%d",
                                table.tableName, version, oldVersion);
                        List<T> list = table.getCacheList();
                        if (list == null) {
                            list = table.getDao().queryBuilder().list();
                        }
                        emitter.onNext(list);
                        emitter.onComplete();
                        return;
                    }

                    pr = pendingRequests.get(table.tableName);
                    // No download pending: this emitter starts one.
                    if (pr == null) {
                        pr = new PendingRequest(version, downloadOldVersion, emitter);
                        pendingRequests.put(table.tableName, pr);
                    } else if (downloadOldVersion) {
                        // A whole-table download is already running and covers this request, so
                        // the emitter just waits on it.
                        if (pr.downloadOldVersion) {
                            pr.emitters.add(emitter);
                            return;
                        } else {
                            // Switching the pending entry to a whole-table download makes the
                            // running download's result fail its match and be dropped, so a new
                            // download starts.
                            pr.downloadOldVersion = true;
                            pr.version = version;
                            pr.emitters.add(emitter);
                        }
                    } else {
                        // Same version already being fetched: wait on it instead of requesting
                        // again.
                        if (pr.version == version) {
                            pr.emitters.add(emitter);
                            return;
                        }

                        // A different version: retarget the entry and start a download for it; the
                        // earlier one's result will no longer match.
                        pr.version = version;
                        pr.emitters.add(emitter);
                    }
                }
                // Started outside the lock; joiners that wait on an existing download returned
                // above.
                downloadTable(table, version, oldVersion, downloadOldVersion, pr);
            }
        });
    }

    /**
     * Returns a download Observable when the table is stale or has no version record, and null
     * when the record shows it is current.
     */
    private static <T extends BaseStaticDataEntity, K, CACHE_MAP_KEY_T> Observable<List<T>> checkVersion(
            StaticTable.TableDef<T, K, CACHE_MAP_KEY_T> table) {
        OpenRoomDao openRoomDao = OpenRoomDao.getInstance();
        DataVersion dataVersion = openRoomDao.getDataVersion(table.tableName);
        if (dataVersion == null) {
            Logger.e(logTag, "cant find table version, tableName:%s", table.tableName);
            // With no record, the current time in milliseconds truncated to its low 32 bits serves
            // as the version, and the whole table is requested with old version -1.
            int version = Long.valueOf(System.currentTimeMillis()).intValue();
            return fetchTable(table, version, -1, true);
        }

        // A record whose new and old versions differ means a newer version exists than the one
        // stored.
        if (dataVersion.getNewVersion() != dataVersion.getOldVersion()) {
            return fetchTable(table, dataVersion.getNewVersion(), dataVersion.getOldVersion(), false);
        }
        return null;
    }

    /**
     * Null means the table is current but its cache is empty, so the caller must read the database
     * itself.
     */
    static <T extends BaseStaticDataEntity, K, CACHE_MAP_KEY_T> Observable<List<T>> loadList(
            StaticTable.TableDef<T, K, CACHE_MAP_KEY_T> table) {
        Observable<List<T>> o = checkVersion(table);
        if (o != null) {
            return o;
        }

        List<T> list = table.getCacheList();
        if (list != null) {
            return Observable.just(list);
        }
        return null;
    }

    static <T extends BaseStaticDataEntity, K, CACHE_MAP_KEY_T> Observable<List<T>> loadListOrDefault(
            final StaticTable.TableDef<T, K, CACHE_MAP_KEY_T> table) {
        Observable<List<T>> o = loadList(table);
        if (o != null) {
            return o;
        }

        // Cached tables read the database lazily at subscription and refill the cache from those
        // rows.
        if (table.isUseCache()) {
            return Observable.just("").map(new Function<String, List<T>>() {
                @Override
                public List<T> apply(String s) {
                    List<T> list = table.getDao().queryBuilder().list();
                    return table.updateCache(list);
                }
            });
        }

        return OpenRoomDao.loadAll(table.getDao());
    }

    /**
     * Like loadList, but yields the table's cache map; after a download it ignores the emitted
     * list and reads the map updateCache filled.
     */
    private static <T extends BaseStaticDataEntity, K, CACHE_MAP_KEY_T> Observable<Map<CACHE_MAP_KEY_T, T>> loadMapInternal(
            final StaticTable.TableDef<T, K, CACHE_MAP_KEY_T> table) {
        Observable<List<T>> o = checkVersion(table);

        if (o != null) {
            return o.map(new Function<List<T>, Map<CACHE_MAP_KEY_T, T>>() {
                @Override
                public Map<CACHE_MAP_KEY_T, T> apply(List<T> list) {
                    return table.getCacheMap();
                }
            });
        }

        Map<CACHE_MAP_KEY_T, T> map = table.getCacheMap();
        if (map != null) {
            return Observable.just(map);
        }
        return null;
    }

    static <T extends BaseStaticDataEntity, K, CACHE_MAP_KEY_T> Observable<Map<CACHE_MAP_KEY_T, T>> loadCacheMap(
            final StaticTable.TableDef<T, K, CACHE_MAP_KEY_T> table) {
        if (!table.isUseCache()) {
            // Thrown at call time, before any Observable is built, for tables that keep no cache.
            throw new IllegalArgumentException("must use cache");
        }
        Observable<Map<CACHE_MAP_KEY_T, T>> returnValue = loadMapInternal(table);
        if (returnValue != null) {
            return returnValue;
        }

        return Observable.just("").map(new Function<String, Map<CACHE_MAP_KEY_T, T>>() {
            @Override
            public Map<CACHE_MAP_KEY_T, T> apply(String s) {
                List<T> list = table.getDao().queryBuilder().list();
                table.updateCache(list);
                return table.getCacheMap();
            }
        });
    }

    /**
     * When a download is needed or the cache is filled, the database is queried only after that
     * Observable emits. The result list holds at most one row whose property equals value.
     */
    static <T extends BaseStaticDataEntity, K, CACHE_MAP_KEY_T> Observable<List<T>> queryByProperty(
            final StaticTable.TableDef<T, K, CACHE_MAP_KEY_T> table,
            final Property property, final String value) {
        Observable<List<T>> observable = loadList(table);
        if (observable != null) {
            return observable.flatMap(new Function<List<T>, ObservableSource<List<T>>>() {
                @Override
                public ObservableSource<List<T>> apply(List<T> list) {
                    return Observable.just("").map(new Function<String, List<T>>() {
                        @Override
                        public List<T> apply(String s) {
                            // The emitted list is ignored; the row comes from the database, where
                            // a finished download has already saved it.
                            return table.getDao().queryBuilder()
                                    .where(property.eq(value))
                                    .limit(1).list();
                        }
                    });
                }
            });
        }

        return OpenRoomDao.queryByProperty(table.getDao(), property, value);
    }

    /**
     * Set once from the CDN address by downloadTable and reused for every later URL.
     */
    private static String urlTemplate;

    /**
     * Records a finished download. A missing record is created with both versions equal, so the
     * table counts as current. Otherwise the record is advanced only when the download's old
     * version matches the stored one. Record old 3 / new 5 and download 5 with old 3 gives old 5 /
     * new 5, which is current.
     */
    private static void updateTableVersion(String tableName, int downloadVersion, int downloadOldVersion) {
        DataVersion dataVersion = OpenRoomDao.getInstance().getDataVersion(tableName);
        if (dataVersion == null) {
            DataVersion newVersion = new DataVersion();
            newVersion.setTableName(tableName);
            newVersion.setOldVersion(downloadVersion);
            newVersion.setNewVersion(downloadVersion);
            OpenRoomDao.getInstance().insertDataVersion(newVersion);
        } else {
            if (downloadOldVersion != dataVersion.getOldVersion()) {
                Logger.d(logTag,
                        "don't update table version tableName:%s downloadVersion:%d, downloadOldVersion:%d, recordNewVersion:%d, recordOldVersion:%d",
                        tableName, downloadVersion, downloadOldVersion, dataVersion.getNewVersion(), dataVersion.getOldVersion());
                // The record moved on since this download was requested, so its versions are left
                // for the newer request.
                return;
            }
            dataVersion.setOldVersion(dataVersion.getNewVersion());
            dataVersion.setNewVersion(downloadVersion);
            OpenRoomDao.getInstance().updateDataVersion(dataVersion);
        }
    }

    /**
     * Builds a log line such as "keys:[a, b]values:[[1, 2]]", writing "null" for a missing result,
     * keys or values.
     */
    private static String describeEntity(ResultStatusEntity result) {
        if (result == null) {
            return "null";
        }
        StringBuilder sb = new StringBuilder();
        sb.append("keys:");
        if (result.getKeys() != null) {
            sb.append(result.getKeys().toString());
        } else {
            sb.append("null");
        }
        sb.append("values:");
        if (result.getValues() != null) {
            sb.append(result.getValues().toString());
        } else {
            sb.append("null");
        }
        return sb.toString();
    }

    /**
     * Tables are matched by identity against the StaticTable constants; a table not listed gets no
     * notification.
     */
    private static <T extends BaseStaticDataEntity, K, CACHE_MAP_KEY_T> void notifyTableUpdated(
            StaticTable.TableDef<T, K, CACHE_MAP_KEY_T> table, List<T> list) {
        if (StaticTable.EVENT_TABLE == table) {
            EventHelper.reload();
        } else if (StaticTable.TREASURE_BOX == table) {
            EventBus.post(new EventMessage("TREASURE_BOX_UPDATE"));
        } else if (StaticTable.CHAT_LIST == table) {
            ChatListManager.getInstance().updateList((List) list);
        } else if (StaticTable.OFFICIAL_LIST == table) {
            updateOfficialFlag((List) list);
        } else if (StaticTable.CUTE_NUMBER == table) {
            EventBus.post(new EventMessage("UPDATE_CUTE_NUMBER"));
        } else if (StaticTable.ROOM_TYPE == table) {
            EventBus.postEvent(new RoomTypeListHolder((List) list));
        } else if (StaticTable.GIFT_LIST == table) {
            EventBus.post(new EventMessage("UPDATE_GIFT_LIST", ChatFragment.class, 0));
        } else if (StaticTable.CONTENT_CONFIG == table) {
            ContentControlManager.getInstance().updateConfigs((List) list);
        }
    }

    /**
     * The user is marked official only when the list has an entry whose user id equals the
     * logged-in id. A null or empty list, or no logged-in id, marks them not official.
     */
    private static void updateOfficialFlag(List<OfficialList> list) {
        if (list == null) {
            UserSession.setOfficial(false);
            return;
        }
        boolean b;
        int size = list.size();
        if (size <= 0) {
            b = false;
        } else {
            String userId = UserSession.getUserId();
            if (TextUtils.isEmpty(userId)) {
                b = false;
            } else {
                b = false;
                for (int i = 0; i < size; i++) {
                    OfficialList entity = list.get(i);
                    if (entity != null && userId.equals(entity.getUserid())) {
                        b = true;
                        break;
                    }
                }
            }
        }

        UserSession.setOfficial(b);
    }
}
