/*
 * Names each static table the server hands out and, for the often-read tables, holds an in-memory
 * copy. Each TableDef carries the server's table name, the entity class whose greenDAO DAO stores
 * the rows, and an optional key function. When that function is present, updateCache keeps the
 * loaded list plus a map by that key; when it is null, the table is never cached. Every TableDef
 * adds itself to ALL while StaticTable's static fields are initialized, so clearCaches can drop
 * all in-memory copies at once. The constants are the complete set of tables known here; the first
 * group, through TOPIC, is cached.
 */
package com.belrevel.surelive;

import com.belrevel.surelive.mvp.model.entity.AntiSpamConfig;
import com.belrevel.surelive.mvp.model.entity.SureLiveKeywords;
import com.belrevel.surelive.mvp.model.entity.staticentity.AvatarBox;
import com.belrevel.surelive.mvp.model.entity.staticentity.AvatarBoxConfig;
import com.belrevel.surelive.mvp.model.entity.staticentity.BERoomWhiteList;
import com.belrevel.surelive.mvp.model.entity.staticentity.BaseStaticDataEntity;
import com.belrevel.surelive.mvp.model.entity.staticentity.Behavior;
import com.belrevel.surelive.mvp.model.entity.staticentity.BroadcastMessage;
import com.belrevel.surelive.mvp.model.entity.staticentity.CPRoomWhiteList;
import com.belrevel.surelive.mvp.model.entity.staticentity.CS_TreasureBox;
import com.belrevel.surelive.mvp.model.entity.staticentity.CarList;
import com.belrevel.surelive.mvp.model.entity.staticentity.ChannelInfo;
import com.belrevel.surelive.mvp.model.entity.staticentity.CharmLv;
import com.belrevel.surelive.mvp.model.entity.staticentity.ContentControlConfig;
import com.belrevel.surelive.mvp.model.entity.staticentity.CuteNumber;
import com.belrevel.surelive.mvp.model.entity.staticentity.CuteNumberManager;
import com.belrevel.surelive.mvp.model.entity.staticentity.EggDisplayConfig;
import com.belrevel.surelive.mvp.model.entity.staticentity.FriendRoomWriteList;
import com.belrevel.surelive.mvp.model.entity.staticentity.GiftLabel;
import com.belrevel.surelive.mvp.model.entity.staticentity.GiftListEntity;
import com.belrevel.surelive.mvp.model.entity.staticentity.GrabHatConfig;
import com.belrevel.surelive.mvp.model.entity.staticentity.GuardianLevel;
import com.belrevel.surelive.mvp.model.entity.staticentity.GuardianTask;
import com.belrevel.surelive.mvp.model.entity.staticentity.LiveSetUp;
import com.belrevel.surelive.mvp.model.entity.staticentity.Medal;
import com.belrevel.surelive.mvp.model.entity.staticentity.MusicList;
import com.belrevel.surelive.mvp.model.entity.staticentity.NewHandPkg;
import com.belrevel.surelive.mvp.model.entity.staticentity.OfficialList;
import com.belrevel.surelive.mvp.model.entity.staticentity.PatrolManager;
import com.belrevel.surelive.mvp.model.entity.staticentity.PrizeRule;
import com.belrevel.surelive.mvp.model.entity.staticentity.PublicConfig;
import com.belrevel.surelive.mvp.model.entity.staticentity.RandomGoodHead;
import com.belrevel.surelive.mvp.model.entity.staticentity.RandomMatchingTip;
import com.belrevel.surelive.mvp.model.entity.staticentity.RandomName;
import com.belrevel.surelive.mvp.model.entity.staticentity.RandomThesaurus;
import com.belrevel.surelive.mvp.model.entity.staticentity.Recharge;
import com.belrevel.surelive.mvp.model.entity.staticentity.RecreationConfig;
import com.belrevel.surelive.mvp.model.entity.staticentity.RedEnvelopeRule;
import com.belrevel.surelive.mvp.model.entity.staticentity.ResourceVersion;
import com.belrevel.surelive.mvp.model.entity.staticentity.ResultStatus;
import com.belrevel.surelive.mvp.model.entity.staticentity.RichLv;
import com.belrevel.surelive.mvp.model.entity.staticentity.RoomBanner;
import com.belrevel.surelive.mvp.model.entity.staticentity.RoomDividedRateMode;
import com.belrevel.surelive.mvp.model.entity.staticentity.RoomFriendBanner;
import com.belrevel.surelive.mvp.model.entity.staticentity.RoomFriendSmallBanner;
import com.belrevel.surelive.mvp.model.entity.staticentity.RoomLabel;
import com.belrevel.surelive.mvp.model.entity.staticentity.RoomLabelManager;
import com.belrevel.surelive.mvp.model.entity.staticentity.RoomName;
import com.belrevel.surelive.mvp.model.entity.staticentity.RoomType;
import com.belrevel.surelive.mvp.model.entity.staticentity.TestSubject;
import com.belrevel.surelive.mvp.model.entity.staticentity.TopicConfig;
import com.belrevel.surelive.mvp.model.entity.staticentity.TreasureBoxDisplayConfig;
import com.belrevel.surelive.mvp.model.entity.staticentity.TrueWrods;
import com.belrevel.surelive.mvp.model.entity.staticentity.UserLv;
import com.belrevel.surelive.mvp.model.entity.staticentity.VideoRoomSalaryConfig;
import com.belrevel.surelive.mvp.model.entity.staticentity.VideoWhitelist;
import com.belrevel.surelive.mvp.model.entity.staticentity.MatchmakerConfig;
import com.belrevel.surelive.mvp.model.entity.staticentity.VisitorModelConfig;
import com.belrevel.surelive.mvp.model.entity.staticentity.VoiceRoomBackground;
import com.belrevel.surelive.mvp.model.entity.staticentity.WriteList;
import com.belrevel.surelive.mvp.model.entity.staticentity.YinXiao;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.greendao.AbstractDao;

/**
 * The static tables the server hands out. Each one has the name the server knows it by (the
 * download address and the DataVersion record use it), its entity and, for the tables the screens
 * read often, a cache in memory: the whole list and a map by the entity's key. Read them through
 * StaticDataLoader, e.g. {@code StaticDataLoader.loadListOrDefault(StaticTable.GIFT_LIST)}, which
 * downloads a table first when its version changed.
 */
public class StaticTable {

    /** Gives the key an entity is found by in the table's cache map. */
    public interface KeyOf<T, CACHE_MAP_KEY_T> {
        /**
         * Called once per row in updateCache; its result is the map key, so two rows giving equal
         * keys keep only the later row.
         */
        CACHE_MAP_KEY_T of(T entity);
    }

    /**
     * T is the entity, K the primary-key type of its DAO (used only in getDao's cast), and
     * CACHE_MAP_KEY_T the type keyOf returns, which is the key of cacheMap.
     */
    public static class TableDef<T extends BaseStaticDataEntity, K, CACHE_MAP_KEY_T> {
        /**
         * Must match the server's name for the table exactly, because the download address and the
         * version record are built from it.
         */
        public final String tableName;
        public final Class<T> entityClass;
        /**
         * Null means no in-memory cache; isUseCache reads nothing else.
         */
        private final KeyOf<T, CACHE_MAP_KEY_T> keyOf;
        /**
         * Both caches are volatile so a reload on one thread becomes visible to readers on others;
         * both hold unmodifiable views.
         */
        private volatile List<T> cacheList;
        private volatile Map<CACHE_MAP_KEY_T, T> cacheMap;

        /** keyOf null: the table has no cache and is read from the database each time. */
        TableDef(String tableName, Class<T> entityClass, KeyOf<T, CACHE_MAP_KEY_T> keyOf) {
            this.tableName = tableName;
            this.entityClass = entityClass;
            this.keyOf = keyOf;
            // This runs while StaticTable's static fields are initialized, so ALL has to be
            // declared above every constant, or this add would hit a null list.
            ALL.add(this);
        }

        @SuppressWarnings("unchecked")
        public AbstractDao<T, K> getDao() {
            // The cast is unchecked: it relies on K matching the key type of the DAO registered
            // for entityClass, and a wrong K fails only later, where a key is used.
            return (AbstractDao<T, K>) LocalDbManager.getDaoSession().getDao(entityClass);
        }

        public boolean isUseCache() {
            return keyOf != null;
        }

        /**
         * Makes the list the table's content in memory (when the table uses a cache) and returns
         * it. A later entity with the same key replaces an earlier one in the map.
         */
        public List<T> updateCache(List<T> list) {
            // A null list leaves the old cache untouched and returns null; for an uncached table
            // the list is passed back unchanged.
            if (!isUseCache() || list == null) {
                return list;
            }
            // LinkedHashMap keeps the list's order. For example, rows A(key "1"), B("2"), C("1")
            // give the map {"1"→C, "2"→B}: C replaces A but keeps A's first position. The list
            // still holds all three rows.
            Map<CACHE_MAP_KEY_T, T> map = new LinkedHashMap<>();
            for (T item : list) {
                map.put(keyOf.of(item), item);
            }
            // The map is set before the list in two separate writes, so a reader on another thread
            // should not assume the two come from the same load.
            cacheMap = Collections.unmodifiableMap(map);
            // This is a read-only view, not a copy, so the caller must not change the passed list
            // afterwards or the cache changes with it.
            cacheList = Collections.unmodifiableList(list);
            return cacheList;
        }

        /** Null until the table was loaded once, and always for a table without cache. */
        public List<T> getCacheList() {
            return cacheList;
        }

        /**
         * Null whenever getCacheList is null; it holds one entity per distinct key, so it can have
         * fewer entries than the list.
         */
        public Map<CACHE_MAP_KEY_T, T> getCacheMap() {
            return cacheMap;
        }

        /**
         * Package-private so only StaticTable.clearCaches (or the package) can drop a table's
         * memory; the rows in the database stay.
         */
        void clearCache() {
            cacheList = null;
            cacheMap = null;
        }
    }

    /**
     * Filled once, in declaration order, during class initialization; nothing here removes
     * entries, so it lists every table exactly once.
     */
    static final List<TableDef<?, ?, ?>> ALL = new java.util.ArrayList<>();

    /** Forgets every table's cache, so the next read goes to the database. */
    static void clearCaches() {
        // The loop covers uncached tables too; for them both fields are already null, so clearing
        // changes nothing.
        for (TableDef<?, ?, ?> table : ALL) {
            table.clearCache();
        }
    }

    /**
     * Cached and keyed by the gift id string, so getCacheMap().get(giftId) finds one gift; rows
     * sharing an id leave only the last one.
     */
    public static final TableDef<GiftListEntity, Long, String> GIFT_LIST =
            new TableDef<>("gift", GiftListEntity.class, GiftListEntity::getGiftid);
    /**
     * Gift labels are keyed by their Integer id, so a lookup must pass an Integer, not a String.
     */
    public static final TableDef<GiftLabel, Long, Integer> GIFT_LABEL =
            new TableDef<>("giftlabel", GiftLabel.class, GiftLabel::getId);
    /**
     * Treasure boxes are keyed by box id string.
     */
    public static final TableDef<CS_TreasureBox, Long, String> TREASURE_BOX =
            new TableDef<>("treasurebox", CS_TreasureBox.class, CS_TreasureBox::getBoxid);
    /**
     * Keyed by the Integer id of each config row.
     */
    public static final TableDef<PublicConfig, Long, Integer> PUBLIC_CONFIG =
            new TableDef<>("publicconfig", PublicConfig.class, PublicConfig::getId);
    public static final TableDef<ContentControlConfig, Long, Integer> CONTENT_CONFIG =
            new TableDef<>("contentcontrolconfig", ContentControlConfig.class, ContentControlConfig::getId);
    /**
     * The rich, charm, user and guardian level tables below are keyed by level, so get(5) returns
     * the row for level 5, and two rows of one level keep the later one.
     */
    public static final TableDef<RichLv, Long, Integer> RICH_LV =
            new TableDef<>("richlv", RichLv.class, RichLv::getLevel);
    public static final TableDef<CharmLv, Long, Integer> CHARM_LV =
            new TableDef<>("charmlv", CharmLv.class, CharmLv::getLevel);
    public static final TableDef<UserLv, Long, Integer> USER_LV =
            new TableDef<>("userlv", UserLv.class, UserLv::getLevel);
    public static final TableDef<GuardianLevel, Long, Integer> GUARDIAN_LEVEL =
            new TableDef<>("guardianlevel", GuardianLevel.class, GuardianLevel::getLevel);
    /**
     * Guardian tasks are keyed by their string id, unlike the guardian levels above.
     */
    public static final TableDef<GuardianTask, Long, String> GUARDIAN_TASK =
            new TableDef<>("guardiantask", GuardianTask.class, GuardianTask::getId);
    /**
     * Cars, head frames and medals are keyed by their item id strings.
     */
    public static final TableDef<CarList, Long, String> CAR_LIST =
            new TableDef<>("carlist", CarList.class, CarList::getCarid);
    public static final TableDef<AvatarBox, Long, String> AVATAR_BOX =
            new TableDef<>("avatarbox", AvatarBox.class, AvatarBox::getAvatarboxid);
    public static final TableDef<Medal, Long, String> MEDAL =
            new TableDef<>("medal", Medal.class, Medal::getMedalid);
    /**
     * Room types are keyed by the Integer id.
     */
    public static final TableDef<RoomType, Long, Integer> ROOM_TYPE =
            new TableDef<>("roomtype", RoomType.class, RoomType::getId);
    public static final TableDef<VoiceRoomBackground, Long, String> VOICE_ROOM_BACKGROUND =
            new TableDef<>("voiceroombackground", VoiceRoomBackground.class, VoiceRoomBackground::getBackgroundid);
    /**
     * Keyed by hat id, so rows for one hat collapse into a single map entry.
     */
    public static final TableDef<GrabHatConfig, Long, String> GRAB_HAT =
            new TableDef<>("grabhatconfig", GrabHatConfig.class, GrabHatConfig::getHatId);
    /**
     * The two cute number tables both key by their own string id, so ids from one table do not
     * look up rows of the other.
     */
    public static final TableDef<CuteNumberManager, Long, String> CUTE_NUMBER =
            new TableDef<>("cutenumbermanager", CuteNumberManager.class, CuteNumberManager::getId);
    public static final TableDef<CuteNumber, Long, String> CUTE_NUMBER_TYPE =
            new TableDef<>("cutenumber", CuteNumber.class, CuteNumber::getId);
    public static final TableDef<BroadcastMessage, Long, String> BROADCAST_MESSAGE =
            new TableDef<>("broadcastmessage", BroadcastMessage.class, BroadcastMessage::getId);
    public static final TableDef<RecreationConfig, Long, Integer> RECREATION_CONFIG =
            new TableDef<>("recreationconfig", RecreationConfig.class, RecreationConfig::getId);
    /**
     * Official accounts and patrol managers are keyed by user id, so get(userId) tells whether a
     * user is listed.
     */
    public static final TableDef<OfficialList, Long, String> OFFICIAL_LIST =
            new TableDef<>("officiallist", OfficialList.class, OfficialList::getUserid);
    public static final TableDef<PatrolManager, Long, String> PATROL_MANAGER =
            new TableDef<>("patrolmanager", PatrolManager.class, PatrolManager::getUserId);
    /** The chat white list, which ChatListManager keeps. */
    public static final TableDef<WriteList, Long, String> CHAT_LIST =
            new TableDef<>("writelist", WriteList.class, WriteList::getUserid);
    /** The channel and version rules of events (red envelopes, boxes), which EventHelper keeps. */
    public static final TableDef<RedEnvelopeRule, Void, String> EVENT_TABLE =
            new TableDef<>("redenveloperule", RedEnvelopeRule.class, null);
    /**
     * The last cached table; topics are keyed by topic id.
     */
    public static final TableDef<TopicConfig, Long, String> TOPIC =
            new TableDef<>("topicconfig", TopicConfig.class, TopicConfig::getTopicid);
    /**
     * From here on keyOf is null: these tables are never kept in memory, getCacheList and
     * getCacheMap stay null, and each read goes to the database.
     */
    public static final TableDef<SureLiveKeywords, Long, String> KEYWORDS =
            new TableDef<>("surelivekeywords", SureLiveKeywords.class, null);
    /**
     * Its entity is StaticValueEntity, declared in this package rather than with the other static
     * entities.
     */
    public static final TableDef<StaticValueEntity, Long, String> SENSITIVE_REGEXP =
            new TableDef<>("matchsensitiveregexp", StaticValueEntity.class, null);
    /**
     * K and CACHE_MAP_KEY_T are declared for these uncached tables, but only K is used, through
     * getDao.
     */
    public static final TableDef<AntiSpamConfig, Long, Integer> ANTI_SPAM =
            new TableDef<>("antispamconfig", AntiSpamConfig.class, null);
    public static final TableDef<Recharge, Long, String> RECHARGE =
            new TableDef<>("recharge", Recharge.class, null);
    public static final TableDef<MusicList, Long, String> MUSIC_LIST =
            new TableDef<>("musiclist", MusicList.class, null);
    public static final TableDef<YinXiao, Long, String> YIN_XIAO =
            new TableDef<>("yinxiao", YinXiao.class, null);
    public static final TableDef<ChannelInfo, Long, String> CHANNEL_INFO =
            new TableDef<>("channelinfo", ChannelInfo.class, null);
    public static final TableDef<LiveSetUp, Long, Integer> LIVE_SET_UP =
            new TableDef<>("livesetup", LiveSetUp.class, null);
    public static final TableDef<Behavior, Long, Integer> BEHAVIOR =
            new TableDef<>("behavior", Behavior.class, null);
    /**
     * The three banner tables are separate server tables and need separate names, though their
     * entities are alike.
     */
    public static final TableDef<RoomBanner, Long, Integer> ROOM_BANNER =
            new TableDef<>("roombanner", RoomBanner.class, null);
    public static final TableDef<RoomFriendBanner, Long, Integer> ROOM_FRIEND_BANNER =
            new TableDef<>("roomfriendbanner", RoomFriendBanner.class, null);
    public static final TableDef<RoomFriendSmallBanner, Long, Integer> ROOM_FRIEND_SMALL_BANNER =
            new TableDef<>("roomfriendsmallbanner", RoomFriendSmallBanner.class, null);
    public static final TableDef<RoomDividedRateMode, Long, String> DIVIDED_RATE_MODE =
            new TableDef<>("roomdividedratemode", RoomDividedRateMode.class, null);
    public static final TableDef<RoomLabel, Long, Integer> ROOM_LABEL =
            new TableDef<>("roomlabel", RoomLabel.class, null);
    public static final TableDef<RoomLabelManager, Long, Integer> ROOM_LABEL_MANAGER =
            new TableDef<>("roomlabelmanager", RoomLabelManager.class, null);
    public static final TableDef<RoomName, Long, Integer> ROOM_NAME =
            new TableDef<>("roomname", RoomName.class, null);
    public static final TableDef<TreasureBoxDisplayConfig, Long, Integer> TREASURE_BOX_DISPLAY =
            new TableDef<>("treasureboxdisplayconfig", TreasureBoxDisplayConfig.class, null);
    public static final TableDef<EggDisplayConfig, Long, Integer> EGG_DISPLAY =
            new TableDef<>("eggdisplayconfig", EggDisplayConfig.class, null);
    /**
     * The random name, word, tip and head tables are read fresh each time, so two reads may differ
     * after a download.
     */
    public static final TableDef<RandomName, Long, Integer> RANDOM_NAME =
            new TableDef<>("randomname", RandomName.class, null);
    public static final TableDef<RandomThesaurus, Long, Integer> RANDOM_THESAURUS =
            new TableDef<>("randomthesaurus", RandomThesaurus.class, null);
    public static final TableDef<RandomMatchingTip, Long, Integer> RANDOM_MATCHING_TIP =
            new TableDef<>("randommatchingtip", RandomMatchingTip.class, null);
    public static final TableDef<RandomGoodHead, Long, String> RANDOM_GOOD_HEAD =
            new TableDef<>("randomgoodhead", RandomGoodHead.class, null);
    public static final TableDef<ResultStatus, Long, Integer> RESULT_STATUS =
            new TableDef<>("resultstatus", ResultStatus.class, null);
    public static final TableDef<TestSubject, Long, String> TEST_SUBJECT =
            new TableDef<>("testsubject", TestSubject.class, null);
    public static final TableDef<TrueWrods, Long, String> TRUE_WORDS =
            new TableDef<>("truewrods", TrueWrods.class, null);
    /**
     * Keyed types follow the DAO: visitor-model rows use a Long primary key.
     */
    public static final TableDef<VisitorModelConfig, Long, Integer> VISITOR_MODEL =
            new TableDef<>("visitormodelconfig", VisitorModelConfig.class, null);
    public static final TableDef<AvatarBoxConfig, Long, String> AVATAR_BOX_CONFIG =
            new TableDef<>("avatarboxconfig", AvatarBoxConfig.class, null);
    public static final TableDef<BERoomWhiteList, Long, String> BE_ROOM_WHITE_LIST =
            new TableDef<>("beroomwhitelist", BERoomWhiteList.class, null);
    public static final TableDef<CPRoomWhiteList, Long, String> CP_ROOM_WHITE_LIST =
            new TableDef<>("cproomwhitelist", CPRoomWhiteList.class, null);
    public static final TableDef<FriendRoomWriteList, Long, String> FRIEND_ROOM_WHITE_LIST =
            new TableDef<>("friendroomwritelist", FriendRoomWriteList.class, null);
    public static final TableDef<VideoWhitelist, Long, String> VIDEO_WHITE_LIST =
            new TableDef<>("videowhitelist", VideoWhitelist.class, null);
    /**
     * These two tables declare Void as their DAO key type, so getDao returns a DAO whose key type
     * is Void.
     */
    public static final TableDef<MatchmakerConfig, Void, String> MATCHMAKER_CONFIG =
            new TableDef<>("matchmakerconfig", MatchmakerConfig.class, null);
    public static final TableDef<VideoRoomSalaryConfig, Void, String> VIDEO_ROOM_SALARY_CONFIG =
            new TableDef<>("videoroomsalaryconfig", VideoRoomSalaryConfig.class, null);
    /**
     * Novice packs, prize rules and resource versions are the last tables in ALL, and clearCaches
     * visits them last.
     */
    public static final TableDef<NewHandPkg, Long, String> NEW_HAND_PKG =
            new TableDef<>("newhandpkg", NewHandPkg.class, null);
    public static final TableDef<PrizeRule, Long, String> PRIZE_RULE =
            new TableDef<>("prizerule", PrizeRule.class, null);
    /**
     * Any new table needs a constant here so that it joins ALL; its name has to match the
     * server's.
     */
    public static final TableDef<ResourceVersion, Long, String> RESOURCE_VERSION =
            new TableDef<>("resourceversion", ResourceVersion.class, null);
}
