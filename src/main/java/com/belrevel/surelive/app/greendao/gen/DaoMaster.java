/*
 * Defines the local SQLite schema through greenDAO: one fixed list of DAOs is used to create
 * tables, to drop tables and to register DAO configurations. OpenHelper creates every table when a
 * new database file is made, and DevOpenHelper handles any version increase by dropping every
 * listed table and creating it again empty. A DaoMaster wraps an open database, registers each DAO
 * class, and hands the resulting configuration map to every DaoSession it creates, so sessions
 * only know the DAOs registered in the constructor. The usual order is to open a helper, get a
 * writable database, build the DaoMaster, then call newSession.
 */
package com.belrevel.surelive.app.greendao.gen;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 63): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to the open helper as the database version; when a device's stored version is lower,
     * the helper runs onUpgrade, which for DevOpenHelper means dropping and recreating all tables.
     */
    public static final int SCHEMA_VERSION = 63;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // Each DAO issues its own CREATE TABLE; with ifNotExists true a table that already exists
        // is left alone, with false an existing table makes SQLite raise an error.
        FriendEntityDao.createTable(db, ifNotExists);
        AntiSpamConfigDao.createTable(db, ifNotExists);
        DataVersionDao.createTable(db, ifNotExists);
        FriendUserInfoDao.createTable(db, ifNotExists);
        DynamicCacheEntityDao.createTable(db, ifNotExists);
        OpenRoomEntityDao.createTable(db, ifNotExists);
        LiveRankInfoEntityDao.createTable(db, ifNotExists);
        RoomInfoCacheEntityDao.createTable(db, ifNotExists);
        AvatarBoxDao.createTable(db, ifNotExists);
        AvatarBoxConfigDao.createTable(db, ifNotExists);
        BehaviorDao.createTable(db, ifNotExists);
        BERoomWhiteListDao.createTable(db, ifNotExists);
        BroadcastMessageDao.createTable(db, ifNotExists);
        CarListDao.createTable(db, ifNotExists);
        ChannelInfoDao.createTable(db, ifNotExists);
        CharmLvDao.createTable(db, ifNotExists);
        ContentControlConfigDao.createTable(db, ifNotExists);
        CPRoomWhiteListDao.createTable(db, ifNotExists);
        CS_TreasureBoxDao.createTable(db, ifNotExists);
        CuteNumberDao.createTable(db, ifNotExists);
        CuteNumberManagerDao.createTable(db, ifNotExists);
        EggDisplayConfigDao.createTable(db, ifNotExists);
        FriendRoomWriteListDao.createTable(db, ifNotExists);
        GiftLabelDao.createTable(db, ifNotExists);
        GiftListEntityDao.createTable(db, ifNotExists);
        GrabHatConfigDao.createTable(db, ifNotExists);
        GuardianLevelDao.createTable(db, ifNotExists);
        GuardianTaskDao.createTable(db, ifNotExists);
        LiveSetUpDao.createTable(db, ifNotExists);
        MedalDao.createTable(db, ifNotExists);
        MusicListDao.createTable(db, ifNotExists);
        NewHandPkgDao.createTable(db, ifNotExists);
        OfficialListDao.createTable(db, ifNotExists);
        PatrolManagerDao.createTable(db, ifNotExists);
        // The calls are independent of one another; no table here is created by another's call, so
        // the order affects only which tables exist if a failure stops the run partway.
        PrizeRuleDao.createTable(db, ifNotExists);
        PublicConfigDao.createTable(db, ifNotExists);
        RandomGoodHeadDao.createTable(db, ifNotExists);
        RandomMatchingTipDao.createTable(db, ifNotExists);
        RandomNameDao.createTable(db, ifNotExists);
        RandomThesaurusDao.createTable(db, ifNotExists);
        RechargeDao.createTable(db, ifNotExists);
        RecreationConfigDao.createTable(db, ifNotExists);
        RedEnvelopeRuleDao.createTable(db, ifNotExists);
        ResourceVersionDao.createTable(db, ifNotExists);
        ResultStatusDao.createTable(db, ifNotExists);
        RichLvDao.createTable(db, ifNotExists);
        RoomBannerDao.createTable(db, ifNotExists);
        RoomDividedRateModeDao.createTable(db, ifNotExists);
        RoomFriendBannerDao.createTable(db, ifNotExists);
        RoomFriendSmallBannerDao.createTable(db, ifNotExists);
        RoomLabelDao.createTable(db, ifNotExists);
        RoomLabelManagerDao.createTable(db, ifNotExists);
        RoomNameDao.createTable(db, ifNotExists);
        RoomTypeDao.createTable(db, ifNotExists);
        TestSubjectDao.createTable(db, ifNotExists);
        TopicConfigDao.createTable(db, ifNotExists);
        TreasureBoxDisplayConfigDao.createTable(db, ifNotExists);
        TrueWrodsDao.createTable(db, ifNotExists);
        UserLvDao.createTable(db, ifNotExists);
        VideoWhitelistDao.createTable(db, ifNotExists);
        MatchmakerConfigDao.createTable(db, ifNotExists);
        VideoRoomSalaryConfigDao.createTable(db, ifNotExists);
        VisitorModelConfigDao.createTable(db, ifNotExists);
        VoiceRoomBackgroundDao.createTable(db, ifNotExists);
        WriteListDao.createTable(db, ifNotExists);
        YinXiaoDao.createTable(db, ifNotExists);
        SureLiveKeywordsDao.createTable(db, ifNotExists);
        OnLineUserInfoVoDao.createTable(db, ifNotExists);
        UserEntityDao.createTable(db, ifNotExists);
        // A DAO must appear here, in dropAllTables and in the constructor's registrations; all
        // three lists currently hold the same 70 DAOs in the same order, and a DAO missing here
        // would be registered without a table.
        MatchSensitiveRegexpDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        // With ifExists true a missing table is skipped, so an older database that lacks some
        // newer tables can still be dropped without error.
        FriendEntityDao.dropTable(db, ifExists);
        AntiSpamConfigDao.dropTable(db, ifExists);
        DataVersionDao.dropTable(db, ifExists);
        FriendUserInfoDao.dropTable(db, ifExists);
        DynamicCacheEntityDao.dropTable(db, ifExists);
        OpenRoomEntityDao.dropTable(db, ifExists);
        LiveRankInfoEntityDao.dropTable(db, ifExists);
        RoomInfoCacheEntityDao.dropTable(db, ifExists);
        AvatarBoxDao.dropTable(db, ifExists);
        AvatarBoxConfigDao.dropTable(db, ifExists);
        BehaviorDao.dropTable(db, ifExists);
        BERoomWhiteListDao.dropTable(db, ifExists);
        BroadcastMessageDao.dropTable(db, ifExists);
        CarListDao.dropTable(db, ifExists);
        ChannelInfoDao.dropTable(db, ifExists);
        CharmLvDao.dropTable(db, ifExists);
        ContentControlConfigDao.dropTable(db, ifExists);
        CPRoomWhiteListDao.dropTable(db, ifExists);
        CS_TreasureBoxDao.dropTable(db, ifExists);
        CuteNumberDao.dropTable(db, ifExists);
        CuteNumberManagerDao.dropTable(db, ifExists);
        EggDisplayConfigDao.dropTable(db, ifExists);
        FriendRoomWriteListDao.dropTable(db, ifExists);
        GiftLabelDao.dropTable(db, ifExists);
        GiftListEntityDao.dropTable(db, ifExists);
        GrabHatConfigDao.dropTable(db, ifExists);
        GuardianLevelDao.dropTable(db, ifExists);
        GuardianTaskDao.dropTable(db, ifExists);
        LiveSetUpDao.dropTable(db, ifExists);
        MedalDao.dropTable(db, ifExists);
        MusicListDao.dropTable(db, ifExists);
        NewHandPkgDao.dropTable(db, ifExists);
        OfficialListDao.dropTable(db, ifExists);
        PatrolManagerDao.dropTable(db, ifExists);
        PrizeRuleDao.dropTable(db, ifExists);
        // Dropping removes each table with all of its rows; nothing is read or copied out first.
        PublicConfigDao.dropTable(db, ifExists);
        RandomGoodHeadDao.dropTable(db, ifExists);
        RandomMatchingTipDao.dropTable(db, ifExists);
        RandomNameDao.dropTable(db, ifExists);
        RandomThesaurusDao.dropTable(db, ifExists);
        RechargeDao.dropTable(db, ifExists);
        RecreationConfigDao.dropTable(db, ifExists);
        RedEnvelopeRuleDao.dropTable(db, ifExists);
        ResourceVersionDao.dropTable(db, ifExists);
        ResultStatusDao.dropTable(db, ifExists);
        RichLvDao.dropTable(db, ifExists);
        RoomBannerDao.dropTable(db, ifExists);
        RoomDividedRateModeDao.dropTable(db, ifExists);
        RoomFriendBannerDao.dropTable(db, ifExists);
        RoomFriendSmallBannerDao.dropTable(db, ifExists);
        RoomLabelDao.dropTable(db, ifExists);
        RoomLabelManagerDao.dropTable(db, ifExists);
        RoomNameDao.dropTable(db, ifExists);
        RoomTypeDao.dropTable(db, ifExists);
        TestSubjectDao.dropTable(db, ifExists);
        TopicConfigDao.dropTable(db, ifExists);
        TreasureBoxDisplayConfigDao.dropTable(db, ifExists);
        TrueWrodsDao.dropTable(db, ifExists);
        UserLvDao.dropTable(db, ifExists);
        VideoWhitelistDao.dropTable(db, ifExists);
        MatchmakerConfigDao.dropTable(db, ifExists);
        VideoRoomSalaryConfigDao.dropTable(db, ifExists);
        VisitorModelConfigDao.dropTable(db, ifExists);
        VoiceRoomBackgroundDao.dropTable(db, ifExists);
        WriteListDao.dropTable(db, ifExists);
        YinXiaoDao.dropTable(db, ifExists);
        SureLiveKeywordsDao.dropTable(db, ifExists);
        OnLineUserInfoVoDao.dropTable(db, ifExists);
        UserEntityDao.dropTable(db, ifExists);
        // Only tables of the listed DAOs are dropped; any other table in the same file stays in
        // place.
        MatchSensitiveRegexpDao.dropTable(db, ifExists);
    }
    
    /**
     * Ties the database file to SCHEMA_VERSION and creates the full schema for a new file; how an
     * upgrade is handled is left to subclasses.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            // name is the database file name; this form passes no cursor factory, the next one
            // lets the caller supply one.
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // Passes false because onCreate runs only for a newly created database, where no table
            // from this schema exists yet.
            createAllTables(db, false);
        }
    }
    
    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            // Both constructors only forward to OpenHelper, so the version is always
            // SCHEMA_VERSION.
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // Example: a device storing version 62 that opens with 63 drops all 70 tables and
            // recreates them empty, losing every stored row.
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // true is required here because tables added after the stored version never existed in
            // the old file.
            dropAllTables(db, true);
            // Recreates the schema right after the drop so the database matches the new version
            // before any DAO touches it.
            onCreate(db);
        }
    }

    public static DaoSession newDevSession(Context context, String name) {
        // Opens through DevOpenHelper, so on this path any schema version increase wipes the data.
        Database db = new DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        // Returns a session with the default identity scope; the DaoMaster is not kept beyond this
        // call.
        return daoMaster.newSession();
    }

    public DaoMaster(SQLiteDatabase db) {
        // Adapts a raw Android SQLiteDatabase to greenDAO's Database interface before the main
        // constructor runs.
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        // Stores the database and schema version in the base class before any DAO is registered.
        super(db, SCHEMA_VERSION);
        // Each registration builds a DAO configuration against this database and puts it in
        // daoConfigMap, the map every session below receives.
        registerDaoClass(FriendEntityDao.class);
        registerDaoClass(AntiSpamConfigDao.class);
        registerDaoClass(DataVersionDao.class);
        registerDaoClass(FriendUserInfoDao.class);
        registerDaoClass(DynamicCacheEntityDao.class);
        registerDaoClass(OpenRoomEntityDao.class);
        registerDaoClass(LiveRankInfoEntityDao.class);
        registerDaoClass(RoomInfoCacheEntityDao.class);
        registerDaoClass(AvatarBoxDao.class);
        registerDaoClass(AvatarBoxConfigDao.class);
        registerDaoClass(BehaviorDao.class);
        registerDaoClass(BERoomWhiteListDao.class);
        registerDaoClass(BroadcastMessageDao.class);
        registerDaoClass(CarListDao.class);
        registerDaoClass(ChannelInfoDao.class);
        registerDaoClass(CharmLvDao.class);
        registerDaoClass(ContentControlConfigDao.class);
        registerDaoClass(CPRoomWhiteListDao.class);
        registerDaoClass(CS_TreasureBoxDao.class);
        registerDaoClass(CuteNumberDao.class);
        registerDaoClass(CuteNumberManagerDao.class);
        registerDaoClass(EggDisplayConfigDao.class);
        registerDaoClass(FriendRoomWriteListDao.class);
        registerDaoClass(GiftLabelDao.class);
        registerDaoClass(GiftListEntityDao.class);
        registerDaoClass(GrabHatConfigDao.class);
        registerDaoClass(GuardianLevelDao.class);
        registerDaoClass(GuardianTaskDao.class);
        registerDaoClass(LiveSetUpDao.class);
        registerDaoClass(MedalDao.class);
        registerDaoClass(MusicListDao.class);
        registerDaoClass(NewHandPkgDao.class);
        registerDaoClass(OfficialListDao.class);
        registerDaoClass(PatrolManagerDao.class);
        registerDaoClass(PrizeRuleDao.class);
        // Registration order only decides insertion into the map; sessions look DAOs up by class,
        // not by position.
        registerDaoClass(PublicConfigDao.class);
        registerDaoClass(RandomGoodHeadDao.class);
        registerDaoClass(RandomMatchingTipDao.class);
        registerDaoClass(RandomNameDao.class);
        registerDaoClass(RandomThesaurusDao.class);
        registerDaoClass(RechargeDao.class);
        registerDaoClass(RecreationConfigDao.class);
        registerDaoClass(RedEnvelopeRuleDao.class);
        registerDaoClass(ResourceVersionDao.class);
        registerDaoClass(ResultStatusDao.class);
        registerDaoClass(RichLvDao.class);
        registerDaoClass(RoomBannerDao.class);
        registerDaoClass(RoomDividedRateModeDao.class);
        registerDaoClass(RoomFriendBannerDao.class);
        registerDaoClass(RoomFriendSmallBannerDao.class);
        registerDaoClass(RoomLabelDao.class);
        registerDaoClass(RoomLabelManagerDao.class);
        registerDaoClass(RoomNameDao.class);
        registerDaoClass(RoomTypeDao.class);
        registerDaoClass(TestSubjectDao.class);
        registerDaoClass(TopicConfigDao.class);
        registerDaoClass(TreasureBoxDisplayConfigDao.class);
        registerDaoClass(TrueWrodsDao.class);
        registerDaoClass(UserLvDao.class);
        registerDaoClass(VideoWhitelistDao.class);
        registerDaoClass(MatchmakerConfigDao.class);
        registerDaoClass(VideoRoomSalaryConfigDao.class);
        registerDaoClass(VisitorModelConfigDao.class);
        registerDaoClass(VoiceRoomBackgroundDao.class);
        registerDaoClass(WriteListDao.class);
        registerDaoClass(YinXiaoDao.class);
        registerDaoClass(SureLiveKeywordsDao.class);
        registerDaoClass(OnLineUserInfoVoDao.class);
        registerDaoClass(UserEntityDao.class);
        // A DAO class left out of these registrations would have no configuration, so no session
        // could provide it.
        registerDaoClass(MatchSensitiveRegexpDao.class);
    }
    
    @Override
    public DaoSession newSession() {
        // Uses the Session identity scope, under which an entity loaded twice by key in one
        // session comes back as the same cached object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    @Override
    public DaoSession newSession(IdentityScopeType type) {
        // Lets the caller pick the identity scope, for example IdentityScopeType.None to return
        // fresh objects on every load.
        return new DaoSession(db, type, daoConfigMap);
    }
    
}
