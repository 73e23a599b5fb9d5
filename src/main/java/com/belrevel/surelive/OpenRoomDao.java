/*
 * Reads and writes the greenDAO session kept by LocalDbManager, through one shared instance. The
 * static helpers work on any DAO: saveAll replaces a table's rows in one transaction, loadAll and
 * queryByProperty read lazily inside Observables, and resetTables drops what is held in memory.
 * The instance methods cover data-version rows, music lookup by name, room invitations kept one
 * per creator and inviter pair, the cached online users, and cached rooms converted to
 * RoomInfoEntity. Methods that return an Observable touch the database only when subscribed, on
 * the subscriber's thread; the others run at once on the caller's thread.
 */
package com.belrevel.surelive;

import com.belrevel.surelive.app.greendao.gen.DaoSession;
import com.belrevel.surelive.app.greendao.gen.DataVersionDao;
import com.belrevel.surelive.app.greendao.gen.MusicListDao;
import com.belrevel.surelive.app.greendao.gen.OpenRoomEntityDao;
import com.belrevel.surelive.app.greendao.gen.RoomInfoCacheEntityDao;
import com.belrevel.surelive.mvp.model.entity.DataVersion;
import com.belrevel.surelive.mvp.model.entity.OpenRoomEntity;
import com.belrevel.surelive.mvp.model.entity.room.RoomConvert;
import com.belrevel.surelive.mvp.model.entity.room.RoomInfoCacheEntity;
import com.belrevel.surelive.mvp.model.entity.room.RoomInfoEntity;
import com.belrevel.surelive.mvp.model.entity.staticentity.MusicList;
import com.belrevel.surelive.mvp.model.entity.user.OnLineUserInfoVo;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

/**
 * Reads and writes the local database (LocalDbManager's session): the static tables and their
 * versions, room invitations, the cached online users and rooms, the music library.
 */
public class OpenRoomDao {

    private static final OpenRoomDao INSTANCE = new OpenRoomDao();

    public static OpenRoomDao getInstance() {
        return INSTANCE;
    }

    /**
     * The session is fetched on each call rather than kept in a field, so every query uses the
     * session LocalDbManager holds at that moment.
     */
    private DaoSession session() {
        return LocalDbManager.getDaoSession();
    }

    // ---- static tables ----

    /** Makes the list the whole content of the table, in one transaction. */
    public static <T> void saveAll(final List<T> list, final AbstractDao<T, ?> dao) {
        // The delete and the insert commit together: if either throws, the transaction rolls back
        // and the old rows remain.
        dao.getSession().runInTx(new Runnable() {
            @Override
            public void run() {
                // An empty list therefore leaves the table empty.
                dao.deleteAll();
                dao.insertOrReplaceInTx(list);
            }
        });
    }

    public static <T> Observable<List<T>> loadAll(final AbstractDao<T, ?> dao) {
        // fromCallable delays the query until subscription, and an exception thrown by the query
        // reaches the subscriber as onError.
        return Observable.fromCallable(new Callable<List<T>>() {
            @Override
            public List<T> call() {
                return dao.loadAll();
            }
        });
    }

    /** At most one row whose property equals the value. */
    public static <T> Observable<List<T>> queryByProperty(final AbstractDao<T, ?> dao,
                                                          final Property property, final String value) {
        return Observable.fromCallable(new Callable<List<T>>() {
            @Override
            public List<T> call() {
                // The query has no ordering, so when several rows match, which one comes back is
                // not fixed; an empty list means no match.
                return dao.queryBuilder().where(property.eq(value)).limit(1).list();
            }
        });
    }

    /** Forgets what is held in memory (the tables' caches, the session's entities). */
    public static void resetTables() {
        // The table caches and the session's loaded entities are both cleared, so later reads go
        // to the database instead of returning entities loaded earlier.
        StaticTable.clearCaches();
        LocalDbManager.getDaoSession().clear();
    }

    public DataVersion getDataVersion(String tableName) {
        // unique() returns null when no row has that table name, and throws if more than one does.
        return session().getDataVersionDao().queryBuilder()
                .where(DataVersionDao.Properties.TableName.eq(tableName)).unique();
    }

    public void insertDataVersion(DataVersion dataVersion) {
        // insertOrReplace writes the row whether or not it exists. update below writes by the
        // entity's key to a row that must already be present.
        session().getDataVersionDao().insertOrReplace(dataVersion);
    }

    public void updateDataVersion(DataVersion dataVersion) {
        session().getDataVersionDao().update(dataVersion);
    }

    public List<MusicList> queryMusicByName(String musicName) {
        return session().getMusicListDao().queryBuilder()
                .where(MusicListDao.Properties.MusicName.eq(musicName)).list();
    }

    public List<MusicList> queryByMusicName(String musicName) {
        return queryMusicByName(musicName);
    }

    public List<MusicList> queryMusicList(String musicName) {
        return queryMusicByName(musicName);
    }

    // ---- room invitations ----

    /**
     * Keeps one invitation per creator and inviter: a new one for a pair already stored takes
     * that row's place. Runs when subscribed.
     */
    public Observable<OpenRoomEntity> save(final OpenRoomEntity entity) {
        return Observable.fromCallable(new Callable<OpenRoomEntity>() {
            @Override
            public OpenRoomEntity call() {
                // Only an entity without a key is matched to a stored pair; an entity that has a
                // key replaces the row with that key as it is. For example, if row 5 is stored for
                // creator A and inviter B, a new keyless entity for A and B takes key 5, so
                // insertOrReplace overwrites row 5 instead of adding a second row.
                if (entity.getIds() == null) {
                    OpenRoomEntity stored = find(entity.getCreateId(), entity.getInviterId());
                    if (stored != null) {
                        entity.setIds(stored.getIds());
                    }
                }
                session().getOpenRoomEntityDao().insertOrReplace(entity);
                return entity;
            }
        });
    }

    public Observable<OpenRoomEntity> saveEntity(OpenRoomEntity entity) {
        return save(entity);
    }

    public Observable<OpenRoomEntity> update(OpenRoomEntity entity) {
        return save(entity);
    }

    /** The invitation of that creator by that inviter, or null. */
    public OpenRoomEntity find(String createId, String inviterId) {
        // Rows are sorted by key, highest first, and limited to one, so when several rows exist
        // for the pair, the one with the highest key is returned.
        List<OpenRoomEntity> list = session().getOpenRoomEntityDao().queryBuilder()
                .where(OpenRoomEntityDao.Properties.CreateId.eq(createId),
                        OpenRoomEntityDao.Properties.InviterId.eq(inviterId))
                .orderDesc(OpenRoomEntityDao.Properties.Ids).limit(1).list();
        return list.isEmpty() ? null : list.get(0);
    }

    public OpenRoomEntity findRoom(String createId, String inviterId) {
        return find(createId, inviterId);
    }

    /** Every invitation into rooms that user created. */
    public List<OpenRoomEntity> findByUser(String createId) {
        return session().getOpenRoomEntityDao().queryBuilder()
                .where(OpenRoomEntityDao.Properties.CreateId.eq(createId)).list();
    }

    public List<OpenRoomEntity> getOpenRooms(String createId) {
        return findByUser(createId);
    }

    public List<OpenRoomEntity> queryByUserId(String createId) {
        return findByUser(createId);
    }

    // ---- cached lists ----

    /** The users replace those stored before. */
    public void saveOnlineUsers(List<OnLineUserInfoVo> users) {
        saveAll(users, session().getOnLineUserInfoVoDao());
    }

    public Observable<List<OnLineUserInfoVo>> getOnlineUsers() {
        return loadAll(session().getOnLineUserInfoVoDao());
    }

    /** The cached rooms of one room type. */
    public Observable<List<RoomInfoEntity>> queryRooms(final int roomType) {
        return Observable.fromCallable(new Callable<List<RoomInfoEntity>>() {
            @Override
            public List<RoomInfoEntity> call() {
                List<RoomInfoEntity> rooms = new ArrayList<>();
                // Each cached row is converted with RoomConvert; when no row has that type, an
                // empty list is emitted rather than an error.
                for (RoomInfoCacheEntity room : session().getRoomInfoCacheEntityDao().queryBuilder()
                        .where(RoomInfoCacheEntityDao.Properties.RoomType.eq(roomType)).list()) {
                    rooms.add(RoomConvert.cacheEntity2RoomInfoEntity(room));
                }
                return rooms;
            }
        });
    }
}
