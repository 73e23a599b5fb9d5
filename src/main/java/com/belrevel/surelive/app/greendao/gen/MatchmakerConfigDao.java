/*
 * Maps MatchmakerConfig objects to the MATCHMAKER_CONFIG table for greenDAO. The Properties
 * ordinals, the column order in createTable, the bind indices and the cursor offsets all follow
 * one order: type, param, tvalue. The table has no key, so the DAO reports none and tracks no row
 * identity; the base class drives inserts and reads through bindValues and readEntity.
 */
package com.belrevel.surelive.app.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.belrevel.surelive.mvp.model.entity.staticentity.MatchmakerConfig;

// In the style greenDAO generates.
/** 
 * DAO for table "MATCHMAKER_CONFIG".
*/
public class MatchmakerConfigDao extends AbstractDao<MatchmakerConfig, Void> {

    public static final String TABLENAME = "MATCHMAKER_CONFIG";

    /**
     * Properties of entity MatchmakerConfig.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is both the first CREATE TABLE column and cursor offset + 0; false marks it as
         * not a primary key.
         */
        public final static Property Type = new Property(0, int.class, "type", false, "TYPE");
        public final static Property Param = new Property(1, String.class, "param", false, "PARAM");
        public final static Property Tvalue = new Property(2, String.class, "tvalue", false, "TVALUE");
    }


    public MatchmakerConfigDao(DaoConfig config) {
        super(config);
    }
    
    public MatchmakerConfigDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists the statement does nothing, instead of failing, when the table is
        // already there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"MATCHMAKER_CONFIG\" (" + //
                "\"TYPE\" INTEGER NOT NULL ," + // 0: type
                "\"PARAM\" TEXT," + // 1: param
                "\"TVALUE\" TEXT);"); // 2: tvalue
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MATCHMAKER_CONFIG\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MatchmakerConfig entity) {
        // A null field is simply left unbound, and an unbound parameter is NULL. Clearing first
        // keeps a reused statement from carrying the previous entity's string into that slot.
        stmt.clearBindings();
        // Bind indices start at 1, one above the ordinal: type is 1, param is 2 and tvalue is 3.
        stmt.bindLong(1, entity.getType());
        if (entity.getParam() != null) {
            stmt.bindString(2, entity.getParam());
        }
        if (entity.getTvalue() != null) {
            stmt.bindString(3, entity.getTvalue());
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MatchmakerConfig entity) {
        // Same binding as the overload above, for a plain Android statement; the two must change
        // together.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getType());
        if (entity.getParam() != null) {
            stmt.bindString(2, entity.getParam());
        }
        if (entity.getTvalue() != null) {
            stmt.bindString(3, entity.getTvalue());
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    @Override
    public MatchmakerConfig readEntity(Cursor cursor, int offset) {
        MatchmakerConfig entity = new MatchmakerConfig();
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, MatchmakerConfig entity, int offset) {
        // Offset is where this entity's columns begin in the row: with offset 2, type is read from
        // column 2 and tvalue from column 4. TYPE is NOT NULL, so getInt needs no null check.
        entity.setType(cursor.getInt(offset + 0));
        entity.setParam(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTvalue(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    @Override
    protected final Void updateKeyAfterInsert(MatchmakerConfig entity, long rowId) {
        return null;
    }
    
    @Override
    public Void getKey(MatchmakerConfig entity) {
        return null;
    }

    @Override
    public boolean hasKey(MatchmakerConfig entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
