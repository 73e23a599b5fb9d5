/*
 * Opens one greenDAO database of friend rows per logged-in user and exposes it through a lazily
 * created singleton. The database file name embeds the user id read when the instance is built.
 * Because of that, release must be called when the user changes so the next getInstance opens the
 * new user's file. replaceAll swaps the whole friend list in the background, and findAll and
 * findByUserId read it synchronously on the caller's thread.
 */
package com.belrevel.surelive;

import android.text.TextUtils;

import com.belrevel.surelive.app.greendao.gen.DaoMaster;
import com.belrevel.surelive.app.greendao.gen.DaoSession;
import com.belrevel.surelive.app.greendao.gen.FriendUserInfoDao;
import com.belrevel.surelive.mvp.model.entity.FriendUserInfo;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.greendao.query.Query;

public class FriendUserDbManager {

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built instance.
     */
    private static volatile FriendUserDbManager instance;

    private DaoMaster.DevOpenHelper openHelper;
    private DaoMaster daoMaster;
    private DaoSession daoSession;


    private FriendUserDbManager() {
        // An id of 42 gives "sure_42user_friend.db"; there is no separator between the id and the
        // suffix.
        String dbName = "sure_" + UserSession.getUserId() + "user_friend.db";
        openHelper = new DaoMaster.DevOpenHelper(App.getContext(), dbName);
        daoMaster = new DaoMaster(openHelper.getWritableDb());
        daoSession = daoMaster.newSession();
    }

    /**
     * Only the first caller that finds no instance builds one; later callers get the same object
     * until release.
     */
    public static FriendUserDbManager getInstance() {
        if (instance == null) {
            synchronized (FriendUserDbManager.class) {
                if (instance == null) {
                    instance = new FriendUserDbManager();
                }
            }
        }
        return instance;
    }

    /**
     * Detaches the singleton first, then clears its session and closes its helper; each step has
     * its own try, so a failure in one does not skip the next.
     */
    public static void release() {
        FriendUserDbManager instance = FriendUserDbManager.instance;
        if (instance == null) {
            return;
        }

        synchronized (FriendUserDbManager.class) {
            // Cleared under the same lock getInstance uses, so a concurrent getInstance either
            // sees the old instance or builds a new one.
            FriendUserDbManager.instance = null;
        }

        try {
            instance.daoSession.clear();
            instance.daoSession = null;
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            instance.openHelper.close();
            instance.openHelper = null;
        } catch (Exception e) {
            e.printStackTrace();
        }

        instance.daoMaster = null;
    }

    /**
     * Does nothing without a user id, because getInstance would then open a database named for an
     * empty id.
     */
    public static void resetTables() {
        if (TextUtils.isEmpty(UserSession.getUserId())) {
            return;
        }
        FriendUserDbManager instance = getInstance();
        try {
            instance.daoSession.clear();
        } catch (Exception e) {
            // ignored
        }
        // Drops every table (if they exist) and recreates them empty in the current user's
        // database.
        DaoMaster.dropAllTables(instance.daoSession.getDatabase(), true);
        DaoMaster.createAllTables(instance.daoSession.getDatabase(), false);
    }

    /**
     * Deferred until subscribed; runs on the io scheduler and emits the same list it was given.
     */
    public Observable<List<FriendUserInfo>> replaceAll(final List<FriendUserInfo> list) {
        return Observable.just(list)
                .subscribeOn(Schedulers.io())
                .map(new Function<List<FriendUserInfo>, List<FriendUserInfo>>() {
                    @Override
                    public List<FriendUserInfo> apply(List<FriendUserInfo> friendUserInfos) throws Exception {
                        FriendUserInfoDao dao = daoSession.getFriendUserInfoDao();
                        // The delete and the transactional insert are separate steps, so a reader
                        // in between can see an empty table.
                        dao.deleteAll();
                        dao.insertOrReplaceInTx(list);
                        return list;
                    }
                });
    }

    /** Every friend row, in the order stored. */
    public List<FriendUserInfo> findAll() {
        return daoSession.getFriendUserInfoDao().loadAll();
    }

    /**
     * Returns the single row whose UserId equals userId, or null when there is none.
     */
    public FriendUserInfo findByUserId(String userId) {
        Query<FriendUserInfo> qeury = daoSession.getFriendUserInfoDao().
                queryBuilder().orderDesc().where(FriendUserInfoDao.Properties.UserId.eq(userId)).build();
        FriendUserInfo friendUserInfo = qeury.unique();
        if (friendUserInfo != null) {
            return friendUserInfo;
        }
        return null;
    }

}
