/*
 * Maps VideoRoomSalaryConfig objects to the VIDEO_ROOM_SALARY_CONFIG table for greenDAO. There are
 * four TEXT columns, id, liveProfit, descr and ratio, kept in the same order in the Properties
 * ordinals, createTable, the bind indices and the cursor offsets. Although one column is named ID,
 * it is not a key: the DAO reports no key, so rows are not tracked by identity.
 */
package com.belrevel.surelive.app.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.belrevel.surelive.mvp.model.entity.staticentity.VideoRoomSalaryConfig;

// In the style greenDAO generates.
/** 
 * DAO for table "VIDEO_ROOM_SALARY_CONFIG".
*/
public class VideoRoomSalaryConfigDao extends AbstractDao<VideoRoomSalaryConfig, Void> {

    public static final String TABLENAME = "VIDEO_ROOM_SALARY_CONFIG";

    /**
     * Properties of entity VideoRoomSalaryConfig.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The false argument says ID is not a primary key; it is an ordinary nullable TEXT column.
         */
        public final static Property Id = new Property(0, String.class, "id", false, "ID");
        public final static Property LiveProfit = new Property(1, String.class, "liveProfit", false, "LIVE_PROFIT");
        public final static Property Descr = new Property(2, String.class, "descr", false, "DESCR");
        /**
         * Ratio is stored as text like every other column, so the database does no numeric work on
         * it.
         */
        public final static Property Ratio = new Property(3, String.class, "ratio", false, "RATIO");
    }


    public VideoRoomSalaryConfigDao(DaoConfig config) {
        super(config);
    }
    
    public VideoRoomSalaryConfigDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // An empty constraint gives a plain CREATE TABLE, which fails if the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"VIDEO_ROOM_SALARY_CONFIG\" (" + //
                "\"ID\" TEXT," + // 0: id
                "\"LIVE_PROFIT\" TEXT," + // 1: liveProfit
                "\"DESCR\" TEXT," + // 2: descr
                "\"RATIO\" TEXT);"); // 3: ratio
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without ifExists, dropping a table that is not there makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VIDEO_ROOM_SALARY_CONFIG\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, VideoRoomSalaryConfig entity) {
        // Every column is optional, so a null field leaves its index unbound, which SQLite treats
        // as NULL. Clearing first stops a reused statement from keeping the previous entity's
        // value there. For example, an entity with only ratio set binds index 4 and leaves indices
        // 1 to 3 NULL.
        stmt.clearBindings();
        if (entity.getId() != null) {
            stmt.bindString(1, entity.getId());
        }
        if (entity.getLiveProfit() != null) {
            stmt.bindString(2, entity.getLiveProfit());
        }
        if (entity.getDescr() != null) {
            stmt.bindString(3, entity.getDescr());
        }
        if (entity.getRatio() != null) {
            stmt.bindString(4, entity.getRatio());
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, VideoRoomSalaryConfig entity) {
        // Same binding for a plain Android statement; keep both overloads in step.
        stmt.clearBindings();
        if (entity.getId() != null) {
            stmt.bindString(1, entity.getId());
        }
        if (entity.getLiveProfit() != null) {
            stmt.bindString(2, entity.getLiveProfit());
        }
        if (entity.getDescr() != null) {
            stmt.bindString(3, entity.getDescr());
        }
        if (entity.getRatio() != null) {
            stmt.bindString(4, entity.getRatio());
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    @Override
    public VideoRoomSalaryConfig readEntity(Cursor cursor, int offset) {
        VideoRoomSalaryConfig entity = new VideoRoomSalaryConfig();
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, VideoRoomSalaryConfig entity, int offset) {
        // Every column may be NULL, so each read checks isNull and sets null in that case. Offsets
        // count from where this entity's columns begin: with offset 0, ratio comes from column 3.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setLiveProfit(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDescr(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setRatio(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    @Override
    protected final Void updateKeyAfterInsert(VideoRoomSalaryConfig entity, long rowId) {
        return null;
    }
    
    @Override
    public Void getKey(VideoRoomSalaryConfig entity) {
        // There is no key column: getKey, readKey and updateKeyAfterInsert all give null, and
        // hasKey gives false.
        return null;
    }

    @Override
    public boolean hasKey(VideoRoomSalaryConfig entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
