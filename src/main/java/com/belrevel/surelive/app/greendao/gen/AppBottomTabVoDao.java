/*
 * Maps AppBottomTabVo objects to rows of the APP_BOTTOM_TAB_VO SQLite table and back, on top of
 * greenDAO's AbstractDao, with a nullable Long key held in the "_id" column. The static
 * createTable and dropTable methods create and remove the schema. The two bindValues methods write
 * an entity's fields into a prepared statement by 1-based parameter index, and readKey and the two
 * readEntity methods read them back from a Cursor by 0-based column position plus an offset. Both
 * directions rely on one shared column order, the one given by the Properties ordinals 0 to 36 and
 * by the CREATE TABLE text, so adding, removing or moving a column means changing all of these
 * together. After an insert, updateKeyAfterInsert copies the SQLite row id back into the entity,
 * and getKey and hasKey let the base class tell entities that already have a key from new ones.
 */
package com.belrevel.surelive.app.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.belrevel.surelive.mvp.model.entity.staticentity.AppBottomTabVo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "APP_BOTTOM_TAB_VO".
 */
public class AppBottomTabVoDao extends AbstractDao<AppBottomTabVo, Long> {

    /**
     * The same table name is also written as separate quoted literals in createTable and
     * dropTable, so renaming the table means changing those strings as well as this constant.
     */
    public static final String TABLENAME = "APP_BOTTOM_TAB_VO";

    /**
     * Properties of entity AppBottomTabVo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the only property flagged as primary key (the true argument), mapped to
         * column "_id". Every ordinal n is read from cursor column offset + n and bound at
         * statement parameter n + 1, so this key is read at offset + 0 and bound at index 1.
         */
        public final static Property Ids = new Property(0, Long.class, "ids", true, "_id");
        /**
         * The four time-like fields and the creator are plain TEXT columns. This DAO stores and
         * returns the strings as they are and never parses them as dates.
         */
        public final static Property Begintime = new Property(1, String.class, "begintime", false, "BEGINTIME");
        public final static Property Createtime = new Property(2, String.class, "createtime", false, "CREATETIME");
        public final static Property Creator = new Property(3, String.class, "creator", false, "CREATOR");
        public final static Property Endtime = new Property(4, String.class, "endtime", false, "ENDTIME");
        /**
         * This is a second identifier, separate from the key Ids. It is a primitive int, so it can
         * never be null, and its column is declared NOT NULL UNIQUE. A plain insert of an entity
         * whose id value is already stored in another row breaks that constraint.
         */
        public final static Property Id = new Property(5, int.class, "id", false, "ID");
        /**
         * Tabs 1 to 5 each take a block of six columns in a fixed order: color, img, name,
         * selectcolor, selectimg, selectname. Tab k's block starts at ordinal 6*k. For example,
         * tab 1 covers ordinals 6 to 11 and tab 5 starts at 30, so tab 5's selectname is at 30 + 5
         * = 35.
         */
        public final static Property Tab1color = new Property(6, String.class, "tab1color", false, "TAB1COLOR");
        public final static Property Tab1img = new Property(7, String.class, "tab1img", false, "TAB1IMG");
        public final static Property Tab1name = new Property(8, String.class, "tab1name", false, "TAB1NAME");
        public final static Property Tab1selectcolor = new Property(9, String.class, "tab1selectcolor", false, "TAB1SELECTCOLOR");
        public final static Property Tab1selectimg = new Property(10, String.class, "tab1selectimg", false, "TAB1SELECTIMG");
        public final static Property Tab1selectname = new Property(11, String.class, "tab1selectname", false, "TAB1SELECTNAME");
        public final static Property Tab2color = new Property(12, String.class, "tab2color", false, "TAB2COLOR");
        public final static Property Tab2img = new Property(13, String.class, "tab2img", false, "TAB2IMG");
        public final static Property Tab2name = new Property(14, String.class, "tab2name", false, "TAB2NAME");
        public final static Property Tab2selectcolor = new Property(15, String.class, "tab2selectcolor", false, "TAB2SELECTCOLOR");
        public final static Property Tab2selectimg = new Property(16, String.class, "tab2selectimg", false, "TAB2SELECTIMG");
        public final static Property Tab2selectname = new Property(17, String.class, "tab2selectname", false, "TAB2SELECTNAME");
        public final static Property Tab3color = new Property(18, String.class, "tab3color", false, "TAB3COLOR");
        public final static Property Tab3img = new Property(19, String.class, "tab3img", false, "TAB3IMG");
        public final static Property Tab3name = new Property(20, String.class, "tab3name", false, "TAB3NAME");
        public final static Property Tab3selectcolor = new Property(21, String.class, "tab3selectcolor", false, "TAB3SELECTCOLOR");
        public final static Property Tab3selectimg = new Property(22, String.class, "tab3selectimg", false, "TAB3SELECTIMG");
        public final static Property Tab3selectname = new Property(23, String.class, "tab3selectname", false, "TAB3SELECTNAME");
        public final static Property Tab4color = new Property(24, String.class, "tab4color", false, "TAB4COLOR");
        public final static Property Tab4img = new Property(25, String.class, "tab4img", false, "TAB4IMG");
        public final static Property Tab4name = new Property(26, String.class, "tab4name", false, "TAB4NAME");
        public final static Property Tab4selectcolor = new Property(27, String.class, "tab4selectcolor", false, "TAB4SELECTCOLOR");
        public final static Property Tab4selectimg = new Property(28, String.class, "tab4selectimg", false, "TAB4SELECTIMG");
        public final static Property Tab4selectname = new Property(29, String.class, "tab4selectname", false, "TAB4SELECTNAME");
        public final static Property Tab5color = new Property(30, String.class, "tab5color", false, "TAB5COLOR");
        public final static Property Tab5img = new Property(31, String.class, "tab5img", false, "TAB5IMG");
        public final static Property Tab5name = new Property(32, String.class, "tab5name", false, "TAB5NAME");
        public final static Property Tab5selectcolor = new Property(33, String.class, "tab5selectcolor", false, "TAB5SELECTCOLOR");
        public final static Property Tab5selectimg = new Property(34, String.class, "tab5selectimg", false, "TAB5SELECTIMG");
        public final static Property Tab5selectname = new Property(35, String.class, "tab5selectname", false, "TAB5SELECTNAME");
        /**
         * This is the last ordinal, so the table has 37 columns and the highest statement
         * parameter used in bindValues is 37.
         */
        public final static Property Updatetime = new Property(36, String.class, "updatetime", false, "UPDATETIME");
    }


    /**
     * Builds the DAO from its DaoConfig alone, without a DaoSession.
     */
    public AppBottomTabVoDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Variant that also hands a DaoSession to the base class along with the config.
     */
    public AppBottomTabVoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against a database that already has the table does nothing. When it is false, the same
        // call fails if the table exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column order here must match the Properties ordinals, because readers and binders
        // use positions, not names. "_id" is INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite picks
        // the key when it is bound as NULL and does not reuse keys of deleted rows. "ID" is the
        // only non-key column declared NOT NULL; all TEXT columns accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"APP_BOTTOM_TAB_VO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: ids
                "\"BEGINTIME\" TEXT," + // 1: begintime
                "\"CREATETIME\" TEXT," + // 2: createtime
                "\"CREATOR\" TEXT," + // 3: creator
                "\"ENDTIME\" TEXT," + // 4: endtime
                "\"ID\" INTEGER NOT NULL UNIQUE ," + // 5: id
                "\"TAB1COLOR\" TEXT," + // 6: tab1color
                "\"TAB1IMG\" TEXT," + // 7: tab1img
                "\"TAB1NAME\" TEXT," + // 8: tab1name
                "\"TAB1SELECTCOLOR\" TEXT," + // 9: tab1selectcolor
                "\"TAB1SELECTIMG\" TEXT," + // 10: tab1selectimg
                "\"TAB1SELECTNAME\" TEXT," + // 11: tab1selectname
                "\"TAB2COLOR\" TEXT," + // 12: tab2color
                "\"TAB2IMG\" TEXT," + // 13: tab2img
                "\"TAB2NAME\" TEXT," + // 14: tab2name
                "\"TAB2SELECTCOLOR\" TEXT," + // 15: tab2selectcolor
                "\"TAB2SELECTIMG\" TEXT," + // 16: tab2selectimg
                "\"TAB2SELECTNAME\" TEXT," + // 17: tab2selectname
                "\"TAB3COLOR\" TEXT," + // 18: tab3color
                "\"TAB3IMG\" TEXT," + // 19: tab3img
                "\"TAB3NAME\" TEXT," + // 20: tab3name
                "\"TAB3SELECTCOLOR\" TEXT," + // 21: tab3selectcolor
                "\"TAB3SELECTIMG\" TEXT," + // 22: tab3selectimg
                "\"TAB3SELECTNAME\" TEXT," + // 23: tab3selectname
                "\"TAB4COLOR\" TEXT," + // 24: tab4color
                "\"TAB4IMG\" TEXT," + // 25: tab4img
                "\"TAB4NAME\" TEXT," + // 26: tab4name
                "\"TAB4SELECTCOLOR\" TEXT," + // 27: tab4selectcolor
                "\"TAB4SELECTIMG\" TEXT," + // 28: tab4selectimg
                "\"TAB4SELECTNAME\" TEXT," + // 29: tab4selectname
                "\"TAB5COLOR\" TEXT," + // 30: tab5color
                "\"TAB5IMG\" TEXT," + // 31: tab5img
                "\"TAB5NAME\" TEXT," + // 32: tab5name
                "\"TAB5SELECTCOLOR\" TEXT," + // 33: tab5selectcolor
                "\"TAB5SELECTIMG\" TEXT," + // 34: tab5selectimg
                "\"TAB5SELECTNAME\" TEXT," + // 35: tab5selectname
                "\"UPDATETIME\" TEXT);"); // 36: updatetime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true this produces DROP TABLE IF EXISTS "APP_BOTTOM_TAB_VO", which does
        // nothing when the table is absent. Either form deletes every stored row along with the
        // table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"APP_BOTTOM_TAB_VO\"";
        db.execSQL(sql);
    }

    /**
     * Binds an entity into greenDAO's Database statement wrapper. The SQLiteStatement overload
     * below does the same field-for-field binding, so any change to one body must be made in the
     * other.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, AppBottomTabVo entity) {
        // Statements are reused between entities, and null fields are skipped instead of bound.
        // Clearing first makes every skipped parameter NULL; without it, a value left over from
        // the previous entity at that index would be written again.
        stmt.clearBindings();
 
        // A null key leaves parameter 1 as NULL, which lets SQLite assign "_id" on insert. A
        // non-null key is written as given.
        Long ids = entity.getIds();
        if (ids != null) {
            stmt.bindLong(1, ids);
        }
 
        String begintime = entity.getBegintime();
        if (begintime != null) {
            stmt.bindString(2, begintime);
        }
 
        String createtime = entity.getCreatetime();
        if (createtime != null) {
            stmt.bindString(3, createtime);
        }
 
        String creator = entity.getCreator();
        if (creator != null) {
            stmt.bindString(4, creator);
        }
 
        String endtime = entity.getEndtime();
        if (endtime != null) {
            stmt.bindString(5, endtime);
        }
        // id is a primitive int, so it is always bound with no null check. It goes at parameter 6
        // (ordinal 5 + 1), widened to long.
        stmt.bindLong(6, entity.getId());
 
        // Each nullable String field follows the same rule: bind at ordinal + 1 only when
        // non-null, otherwise leave the cleared NULL. tab1color has ordinal 6, so it goes to
        // parameter 7.
        String tab1color = entity.getTab1color();
        if (tab1color != null) {
            stmt.bindString(7, tab1color);
        }
 
        String tab1img = entity.getTab1img();
        if (tab1img != null) {
            stmt.bindString(8, tab1img);
        }
 
        String tab1name = entity.getTab1name();
        if (tab1name != null) {
            stmt.bindString(9, tab1name);
        }
 
        String tab1selectcolor = entity.getTab1selectcolor();
        if (tab1selectcolor != null) {
            stmt.bindString(10, tab1selectcolor);
        }
 
        String tab1selectimg = entity.getTab1selectimg();
        if (tab1selectimg != null) {
            stmt.bindString(11, tab1selectimg);
        }
 
        String tab1selectname = entity.getTab1selectname();
        if (tab1selectname != null) {
            stmt.bindString(12, tab1selectname);
        }
 
        // Tab 2's block starts at parameter 13 (ordinal 12 + 1), six places after tab 1's first
        // parameter, 7.
        String tab2color = entity.getTab2color();
        if (tab2color != null) {
            stmt.bindString(13, tab2color);
        }
 
        String tab2img = entity.getTab2img();
        if (tab2img != null) {
            stmt.bindString(14, tab2img);
        }
 
        String tab2name = entity.getTab2name();
        if (tab2name != null) {
            stmt.bindString(15, tab2name);
        }
 
        String tab2selectcolor = entity.getTab2selectcolor();
        if (tab2selectcolor != null) {
            stmt.bindString(16, tab2selectcolor);
        }
 
        String tab2selectimg = entity.getTab2selectimg();
        if (tab2selectimg != null) {
            stmt.bindString(17, tab2selectimg);
        }
 
        String tab2selectname = entity.getTab2selectname();
        if (tab2selectname != null) {
            stmt.bindString(18, tab2selectname);
        }
 
        // Tab 3's block starts at parameter 19 (ordinal 18 + 1).
        String tab3color = entity.getTab3color();
        if (tab3color != null) {
            stmt.bindString(19, tab3color);
        }
 
        String tab3img = entity.getTab3img();
        if (tab3img != null) {
            stmt.bindString(20, tab3img);
        }
 
        String tab3name = entity.getTab3name();
        if (tab3name != null) {
            stmt.bindString(21, tab3name);
        }
 
        String tab3selectcolor = entity.getTab3selectcolor();
        if (tab3selectcolor != null) {
            stmt.bindString(22, tab3selectcolor);
        }
 
        String tab3selectimg = entity.getTab3selectimg();
        if (tab3selectimg != null) {
            stmt.bindString(23, tab3selectimg);
        }
 
        String tab3selectname = entity.getTab3selectname();
        if (tab3selectname != null) {
            stmt.bindString(24, tab3selectname);
        }
 
        // Tab 4's block starts at parameter 25 (ordinal 24 + 1).
        String tab4color = entity.getTab4color();
        if (tab4color != null) {
            stmt.bindString(25, tab4color);
        }
 
        String tab4img = entity.getTab4img();
        if (tab4img != null) {
            stmt.bindString(26, tab4img);
        }
 
        String tab4name = entity.getTab4name();
        if (tab4name != null) {
            stmt.bindString(27, tab4name);
        }
 
        String tab4selectcolor = entity.getTab4selectcolor();
        if (tab4selectcolor != null) {
            stmt.bindString(28, tab4selectcolor);
        }
 
        String tab4selectimg = entity.getTab4selectimg();
        if (tab4selectimg != null) {
            stmt.bindString(29, tab4selectimg);
        }
 
        String tab4selectname = entity.getTab4selectname();
        if (tab4selectname != null) {
            stmt.bindString(30, tab4selectname);
        }
 
        // Tab 5's block starts at parameter 31 (ordinal 30 + 1) and ends with selectname at 36.
        String tab5color = entity.getTab5color();
        if (tab5color != null) {
            stmt.bindString(31, tab5color);
        }
 
        String tab5img = entity.getTab5img();
        if (tab5img != null) {
            stmt.bindString(32, tab5img);
        }
 
        String tab5name = entity.getTab5name();
        if (tab5name != null) {
            stmt.bindString(33, tab5name);
        }
 
        String tab5selectcolor = entity.getTab5selectcolor();
        if (tab5selectcolor != null) {
            stmt.bindString(34, tab5selectcolor);
        }
 
        String tab5selectimg = entity.getTab5selectimg();
        if (tab5selectimg != null) {
            stmt.bindString(35, tab5selectimg);
        }
 
        String tab5selectname = entity.getTab5selectname();
        if (tab5selectname != null) {
            stmt.bindString(36, tab5selectname);
        }
 
        // updatetime is the last field, at parameter 37 (ordinal 36 + 1).
        String updatetime = entity.getUpdatetime();
        if (updatetime != null) {
            stmt.bindString(37, updatetime);
        }
    }

    /**
     * Same mapping as the DatabaseStatement overload above, for a raw Android SQLiteStatement. The
     * two bodies are parallel line for line, and every index here must equal the one used there.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, AppBottomTabVo entity) {
        // Cleared for the same reason as in the other overload: skipped null fields must end up
        // NULL, not keep a value from an earlier bind.
        stmt.clearBindings();
 
        Long ids = entity.getIds();
        if (ids != null) {
            stmt.bindLong(1, ids);
        }
 
        String begintime = entity.getBegintime();
        if (begintime != null) {
            stmt.bindString(2, begintime);
        }
 
        String createtime = entity.getCreatetime();
        if (createtime != null) {
            stmt.bindString(3, createtime);
        }
 
        String creator = entity.getCreator();
        if (creator != null) {
            stmt.bindString(4, creator);
        }
 
        String endtime = entity.getEndtime();
        if (endtime != null) {
            stmt.bindString(5, endtime);
        }
        // Always bound, as in the other overload, because the int field cannot be null and the
        // column is NOT NULL.
        stmt.bindLong(6, entity.getId());
 
        String tab1color = entity.getTab1color();
        if (tab1color != null) {
            stmt.bindString(7, tab1color);
        }
 
        String tab1img = entity.getTab1img();
        if (tab1img != null) {
            stmt.bindString(8, tab1img);
        }
 
        String tab1name = entity.getTab1name();
        if (tab1name != null) {
            stmt.bindString(9, tab1name);
        }
 
        String tab1selectcolor = entity.getTab1selectcolor();
        if (tab1selectcolor != null) {
            stmt.bindString(10, tab1selectcolor);
        }
 
        String tab1selectimg = entity.getTab1selectimg();
        if (tab1selectimg != null) {
            stmt.bindString(11, tab1selectimg);
        }
 
        String tab1selectname = entity.getTab1selectname();
        if (tab1selectname != null) {
            stmt.bindString(12, tab1selectname);
        }
 
        String tab2color = entity.getTab2color();
        if (tab2color != null) {
            stmt.bindString(13, tab2color);
        }
 
        String tab2img = entity.getTab2img();
        if (tab2img != null) {
            stmt.bindString(14, tab2img);
        }
 
        String tab2name = entity.getTab2name();
        if (tab2name != null) {
            stmt.bindString(15, tab2name);
        }
 
        String tab2selectcolor = entity.getTab2selectcolor();
        if (tab2selectcolor != null) {
            stmt.bindString(16, tab2selectcolor);
        }
 
        String tab2selectimg = entity.getTab2selectimg();
        if (tab2selectimg != null) {
            stmt.bindString(17, tab2selectimg);
        }
 
        String tab2selectname = entity.getTab2selectname();
        if (tab2selectname != null) {
            stmt.bindString(18, tab2selectname);
        }
 
        String tab3color = entity.getTab3color();
        if (tab3color != null) {
            stmt.bindString(19, tab3color);
        }
 
        String tab3img = entity.getTab3img();
        if (tab3img != null) {
            stmt.bindString(20, tab3img);
        }
 
        String tab3name = entity.getTab3name();
        if (tab3name != null) {
            stmt.bindString(21, tab3name);
        }
 
        String tab3selectcolor = entity.getTab3selectcolor();
        if (tab3selectcolor != null) {
            stmt.bindString(22, tab3selectcolor);
        }
 
        String tab3selectimg = entity.getTab3selectimg();
        if (tab3selectimg != null) {
            stmt.bindString(23, tab3selectimg);
        }
 
        String tab3selectname = entity.getTab3selectname();
        if (tab3selectname != null) {
            stmt.bindString(24, tab3selectname);
        }
 
        String tab4color = entity.getTab4color();
        if (tab4color != null) {
            stmt.bindString(25, tab4color);
        }
 
        String tab4img = entity.getTab4img();
        if (tab4img != null) {
            stmt.bindString(26, tab4img);
        }
 
        String tab4name = entity.getTab4name();
        if (tab4name != null) {
            stmt.bindString(27, tab4name);
        }
 
        String tab4selectcolor = entity.getTab4selectcolor();
        if (tab4selectcolor != null) {
            stmt.bindString(28, tab4selectcolor);
        }
 
        String tab4selectimg = entity.getTab4selectimg();
        if (tab4selectimg != null) {
            stmt.bindString(29, tab4selectimg);
        }
 
        String tab4selectname = entity.getTab4selectname();
        if (tab4selectname != null) {
            stmt.bindString(30, tab4selectname);
        }
 
        String tab5color = entity.getTab5color();
        if (tab5color != null) {
            stmt.bindString(31, tab5color);
        }
 
        String tab5img = entity.getTab5img();
        if (tab5img != null) {
            stmt.bindString(32, tab5img);
        }
 
        String tab5name = entity.getTab5name();
        if (tab5name != null) {
            stmt.bindString(33, tab5name);
        }
 
        String tab5selectcolor = entity.getTab5selectcolor();
        if (tab5selectcolor != null) {
            stmt.bindString(34, tab5selectcolor);
        }
 
        String tab5selectimg = entity.getTab5selectimg();
        if (tab5selectimg != null) {
            stmt.bindString(35, tab5selectimg);
        }
 
        String tab5selectname = entity.getTab5selectname();
        if (tab5selectname != null) {
            stmt.bindString(36, tab5selectname);
        }
 
        String updatetime = entity.getUpdatetime();
        if (updatetime != null) {
            stmt.bindString(37, updatetime);
        }
    }

    /**
     * offset is the cursor column where this entity's columns begin. The key sits at offset + 0,
     * so with offset 0 it is column 0, and with offset 4 it is column 4.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The isNull check turns a SQL NULL in "_id" into a null Long instead of a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public AppBottomTabVo readEntity(Cursor cursor, int offset) {
        // Builds a new entity, passing the 37 columns to the constructor in ordinal order, so this
        // argument order must match the constructor's parameter order. Nullable columns go through
        // isNull so that SQL NULL becomes Java null. id at offset + 5 is read directly because its
        // column is NOT NULL. For example, with offset 3, ids comes from column 3, id from column
        // 8 and updatetime from column 39.
        AppBottomTabVo entity = new AppBottomTabVo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // ids
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // begintime
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // createtime
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // creator
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // endtime
            cursor.getInt(offset + 5), // id
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // tab1color
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // tab1img
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // tab1name
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // tab1selectcolor
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // tab1selectimg
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // tab1selectname
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // tab2color
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // tab2img
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // tab2name
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // tab2selectcolor
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // tab2selectimg
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // tab2selectname
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // tab3color
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // tab3img
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // tab3name
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // tab3selectcolor
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // tab3selectimg
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // tab3selectname
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // tab4color
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // tab4img
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // tab4name
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // tab4selectcolor
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // tab4selectimg
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // tab4selectname
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // tab5color
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // tab5img
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // tab5name
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // tab5selectcolor
            cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // tab5selectimg
            cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35), // tab5selectname
            cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36) // updatetime
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, AppBottomTabVo entity, int offset) {
        // Overwrites every field of an existing instance, the key included, instead of allocating
        // a new one. It uses the same offsets and null handling as the constructor-based overload
        // above, and the two must stay in step.
        entity.setIds(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setBegintime(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCreatetime(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCreator(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setEndtime(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        // Read without a null check, like the constructor path, because the ID column is NOT NULL.
        entity.setId(cursor.getInt(offset + 5));
        entity.setTab1color(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setTab1img(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setTab1name(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setTab1selectcolor(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setTab1selectimg(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setTab1selectname(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setTab2color(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setTab2img(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setTab2name(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setTab2selectcolor(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setTab2selectimg(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setTab2selectname(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setTab3color(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setTab3img(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setTab3name(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setTab3selectcolor(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setTab3selectimg(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setTab3selectname(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setTab4color(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setTab4img(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setTab4name(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setTab4selectcolor(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setTab4selectimg(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setTab4selectname(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setTab5color(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setTab5img(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setTab5name(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setTab5selectcolor(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setTab5selectimg(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        entity.setTab5selectname(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        // The last column, offset + 36, matches the highest ordinal in Properties.
        entity.setUpdatetime(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(AppBottomTabVo entity, long rowId) {
        // rowId is the value SQLite returned for the insert. Because "_id" is an INTEGER PRIMARY
        // KEY, that value is the row's "_id", so the entity now holds its own key. For example,
        // inserting an entity with null ids that SQLite gives row 42 leaves getIds() at 42.
        entity.setIds(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(AppBottomTabVo entity) {
        // A null entity gives a null key here instead of throwing.
        if(entity != null) {
            return entity.getIds();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(AppBottomTabVo entity) {
        // Unlike getKey, this dereferences the entity directly, so callers must pass a non-null
        // entity. Any non-null Ids counts as having a key, even if no row with that key exists
        // yet.
        return entity.getIds() != null;
    }

    /** @inheritdoc */
    @Override
    public final boolean isEntityUpdateable() {
        // Reports to the base class that entities of this type can be updated in place. The answer
        // is fixed for the whole type and does not depend on any entity's state.
        return true;
    }
    
}
