package com.belrevel.surelive;

import android.content.Context;

import com.belrevel.surelive.app.greendao.gen.DaoMaster;
import com.belrevel.surelive.app.greendao.gen.DaoSession;

/**
 * Opens the app's local database ("sure.db": the static tables, their versions and the records the
 * app keeps) once, on first use, and hands out its session.
 */
public class LocalDbManager {

    private static final String DB_NAME = "sure.db";

    private static Context openedFor;
    private static DaoSession daoSession;

    /** A new application instance (a new process, or a new test) opens the database anew. */
    public static synchronized DaoSession getDaoSession() {
        Context context = App.getContext();
        if (daoSession == null || openedFor != context) {
            DaoMaster.DevOpenHelper openHelper = new DaoMaster.DevOpenHelper(context, DB_NAME);
            daoSession = new DaoMaster(openHelper.getWritableDb()).newSession();
            openedFor = context;
        }
        return daoSession;
    }

    /** Drops every table and creates it again empty: all rows and versions are gone. */
    public static synchronized void resetTables() {
        DaoSession session = getDaoSession();
        session.clear();
        DaoMaster.dropAllTables(session.getDatabase(), true);
        DaoMaster.createAllTables(session.getDatabase(), false);
    }
}
