/*
 * Reads the static configuration tables and shapes them for callers: whole lists, maps keyed by
 * each table's cache key, single rows found by key, or rows filtered and ordered in memory. Most
 * reads go through the private helpers list, map, row and first. queryCuteNumberManagers and
 * loadDividedRateMode query a column through StaticDataLoader instead, and getUserIconUrl asks
 * CuteNumberProvider. A missing key or an empty result becomes a NoSuchElementException inside the
 * observable, so subscribers need an error handler. saveDataVersions and updateTableVersion write
 * the server's table versions to the DataVersion records, and clearCache drops the in-memory
 * tables.
 */
package com.belrevel.surelive;

import com.belrevel.surelive.app.greendao.gen.CuteNumberManagerDao;
import com.belrevel.surelive.app.greendao.gen.RoomDividedRateModeDao;
import com.belrevel.surelive.mvp.model.entity.AntiSpamConfig;
import com.belrevel.surelive.mvp.model.entity.CuteNumberEntity;
import com.belrevel.surelive.mvp.model.entity.DataVersion;
import com.belrevel.surelive.mvp.model.entity.SureLiveKeywords;
import com.belrevel.surelive.mvp.model.entity.staticentity.BaseStaticDataEntity;
import com.belrevel.surelive.mvp.model.entity.staticentity.Behavior;
import com.belrevel.surelive.mvp.model.entity.staticentity.RoomLabel;
import com.belrevel.surelive.mvp.model.entity.staticentity.RoomLabelManager;
import com.belrevel.surelive.mvp.model.entity.staticentity.BroadcastMessage;
import com.belrevel.surelive.mvp.model.entity.staticentity.CS_TreasureBox;
import com.belrevel.surelive.mvp.model.entity.staticentity.AvatarBox;
import com.belrevel.surelive.mvp.model.entity.staticentity.CarList;
import com.belrevel.surelive.mvp.model.entity.staticentity.ChannelInfo;
import com.belrevel.surelive.mvp.model.entity.staticentity.CharmLv;
import com.belrevel.surelive.mvp.model.entity.staticentity.ContentControlConfig;
import com.belrevel.surelive.mvp.model.entity.staticentity.CuteNumber;
import com.belrevel.surelive.mvp.model.entity.staticentity.MatchmakerConfig;
import com.belrevel.surelive.mvp.model.entity.staticentity.VideoRoomSalaryConfig;
import com.belrevel.surelive.mvp.model.entity.staticentity.CuteNumberManager;
import com.belrevel.surelive.mvp.model.entity.staticentity.GiftListEntity;
import com.belrevel.surelive.mvp.model.entity.staticentity.GrabHatConfig;
import com.belrevel.surelive.mvp.model.entity.staticentity.GuardianLevel;
import com.belrevel.surelive.mvp.model.entity.staticentity.GuardianTask;
import com.belrevel.surelive.mvp.model.entity.staticentity.LiveSetUp;
import com.belrevel.surelive.mvp.model.entity.staticentity.MusicList;
import com.belrevel.surelive.mvp.model.entity.staticentity.Medal;
import com.belrevel.surelive.mvp.model.entity.staticentity.PatrolManager;
import com.belrevel.surelive.mvp.model.entity.staticentity.PublicConfig;
import com.belrevel.surelive.mvp.model.entity.staticentity.RandomName;
import com.belrevel.surelive.mvp.model.entity.staticentity.RandomThesaurus;
import com.belrevel.surelive.mvp.model.entity.staticentity.Recharge;
import com.belrevel.surelive.mvp.model.entity.staticentity.RecreationConfig;
import com.belrevel.surelive.mvp.model.entity.staticentity.RedEnvelopeRule;
import com.belrevel.surelive.mvp.model.entity.staticentity.ResultStatus;
import com.belrevel.surelive.mvp.model.entity.staticentity.RichLv;
import com.belrevel.surelive.mvp.model.entity.staticentity.RoomDividedRateMode;
import com.belrevel.surelive.mvp.model.entity.staticentity.RoomName;
import com.belrevel.surelive.mvp.model.entity.staticentity.RoomType;
import com.belrevel.surelive.mvp.model.entity.staticentity.RoomFriendBanner;
import com.belrevel.surelive.mvp.model.entity.staticentity.RoomFriendSmallBanner;
import com.belrevel.surelive.mvp.model.entity.staticentity.VoiceRoomBackground;
import com.belrevel.surelive.mvp.model.entity.staticentity.GiftLabel;
import com.belrevel.surelive.mvp.model.entity.staticentity.TestSubject;
import com.belrevel.surelive.mvp.model.entity.staticentity.TopicConfig;
import com.belrevel.surelive.mvp.model.entity.staticentity.VideoWhitelist;
import com.belrevel.surelive.mvp.model.entity.staticentity.TreasureBoxDisplayConfig;
import com.belrevel.surelive.mvp.model.entity.staticentity.TrueWrods;
import com.belrevel.surelive.mvp.model.entity.staticentity.UserLv;
import com.belrevel.surelive.mvp.model.entity.staticentity.VisitorModelConfig;
import com.belrevel.surelive.mvp.model.entity.staticentity.YinXiao;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

import io.reactivex.Observable;

/**
 * The static configuration tables the screens read (gifts, levels, public configs, rules ...),
 * through StaticDataLoader: a table whose version changed is downloaded first, the others come
 * from the cache or the database. One row asked for by its key that the table lacks ends the
 * observable with NoSuchElementException.
 */
public final class ConfigRepository {
    /**
     * An instance is needed only for toTopicConfigs, the one method here that is not static.
     */
    public ConfigRepository() {
    }

    /**
     * Every whole-table read below goes through this one call, so each gets the same loading path.
     */
    private static <T extends BaseStaticDataEntity, K, C> Observable<List<T>> list(StaticTable.TableDef<T, K, C> table) {
        return StaticDataLoader.loadListOrDefault(table);
    }

    /**
     * Keyed by the table's cache key type C, which is why row takes a C. PUBLIC_CONFIG is looked
     * up by an int id, TOPIC by a String id.
     */
    private static <T extends BaseStaticDataEntity, K, C> Observable<Map<C, T>> map(StaticTable.TableDef<T, K, C> table) {
        return StaticDataLoader.loadCacheMap(table);
    }

    private static <T extends BaseStaticDataEntity, K, C> Observable<T> row(final StaticTable.TableDef<T, K, C> table, final C key) {
        return map(table).map(rows -> {
            T row = rows.get(key);
            // A missing key becomes an error in the stream, because RxJava's map may not emit
            // null. row(PUBLIC_CONFIG, 7) on a table without 7 fails with a message naming the
            // table and 7.
            if (row == null) {
                throw new NoSuchElementException(table.tableName + " has no " + key);
            }
            return row;
        });
    }

    /**
     * Turns a list stream into its first element. An empty list fails with NoSuchElementException
     * carrying what, so callers pass a text naming the table and key.
     */
    private static <T> Observable<T> first(Observable<List<T>> rows, final String what) {
        return rows.map(list -> {
            if (list.isEmpty()) {
                throw new NoSuchElementException(what);
            }
            return list.get(0);
        });
    }

    // ---- versions and caches

    /**
     * The versions the server reports for its tables: a table whose version differs is
     * downloaded again at its next read.
     */
    public static void saveDataVersions(List<UserProto.DataVersion> versions) {
        // A null list leaves every record as it is.
        if (versions == null) {
            return;
        }
        for (UserProto.DataVersion version : versions) {
            updateTableVersion(version.getTableName(), version.getVersion());
        }
    }

    /**
     * A table never downloaded keeps no record: its first read downloads it whole anyway.
     */
    public static void updateTableVersion(String tableName, int version) {
        OpenRoomDao dao = OpenRoomDao.getInstance();
        DataVersion dataVersion = dao.getDataVersion(tableName);
        // Writes only when a record exists and its stored new version differs. Reporting the same
        // version twice costs no database write.
        if (dataVersion != null && dataVersion.getNewVersion() != version) {
            dataVersion.setNewVersion(version);
            dao.updateDataVersion(dataVersion);
        }
    }

    /**
     * Forgets the tables held in memory; the next reads go to the database.
     */
    public static void clearCache() {
        StaticTable.clearCaches();
    }

    // ---- public configs

    public static Observable<List<PublicConfig>> getPublicConfig() {
        return list(StaticTable.PUBLIC_CONFIG);
    }

    public static Observable<List<PublicConfig>> getPublicConfigs() {
        // Same stream as getPublicConfig(). The aliases in this class all delegate, so a change to
        // a table read goes in one place.
        return getPublicConfig();
    }

    public static Observable<PublicConfig> getPublicConfig(int id) {
        // One public config by id. An id the table lacks fails with NoSuchElementException.
        return row(StaticTable.PUBLIC_CONFIG, id);
    }

    public static Observable<PublicConfig> loadPublicConfig(int id) {
        return getPublicConfig(id);
    }

    public static Observable<PublicConfig> getConfig(int id) {
        return getPublicConfig(id);
    }

    public static Observable<List<ContentControlConfig>> fetchContentControls() {
        // Reads the CONTENT_CONFIG table definition as ContentControlConfig rows.
        return list(StaticTable.CONTENT_CONFIG);
    }

    public static Observable<List<Behavior>> getBehaviors() {
        return list(StaticTable.BEHAVIOR);
    }

    public static Observable<List<ChannelInfo>> getChannelInfos() {
        return list(StaticTable.CHANNEL_INFO);
    }

    public static Observable<List<ChannelInfo>> loadChannels() {
        return getChannelInfos();
    }

    public static Observable<List<LiveSetUp>> getLiveSetUps() {
        return list(StaticTable.LIVE_SET_UP);
    }

    public static Observable<List<LiveSetUp>> getLiveSetUpList() {
        return getLiveSetUps();
    }

    public static Observable<List<LiveSetUp>> loadLiveSetUp() {
        return getLiveSetUps();
    }

    public static Observable<List<RedEnvelopeRule>> loadRedEnvelopeRules() {
        // Red-envelope rules are read from the EVENT_TABLE definition.
        return list(StaticTable.EVENT_TABLE);
    }

    public static Observable<List<ResultStatus>> getResultStatuses() {
        return list(StaticTable.RESULT_STATUS);
    }

    /**
     * The text the server's tables give for a result code, "" when they give none; on the main
     * thread, where the screens show it.
     */
    public static Observable<String> getErrorTip(final int code) {
        // Scans the statuses in table order and takes the first whose code matches, so a code
        // listed twice gives its first row.
        return getResultStatuses().map(statuses -> {
            for (ResultStatus status : statuses) {
                if (status.getCode() == code) {
                    return StringUtils.nullToEmpty(status.getDesc());
                }
            }
            // An unknown code gives "" rather than an error, so a caller can show the text
            // directly.
            return "";
        }).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    // ---- gifts, boxes, hats

    public static Observable<List<GiftListEntity>> getGiftList() {
        return list(StaticTable.GIFT_LIST);
    }

    public static Observable<List<GiftListEntity>> loadGiftList() {
        return getGiftList();
    }

    public static Observable<Map<String, GiftListEntity>> getGiftMap() {
        // The same gift table as getGiftList, keyed by its String cache key for lookups.
        return map(StaticTable.GIFT_LIST);
    }

    public static Observable<Map<String, GiftListEntity>> loadGiftMap() {
        return getGiftMap();
    }

    public static Observable<List<CS_TreasureBox>> getTreasureBoxes() {
        return list(StaticTable.TREASURE_BOX);
    }

    public static Observable<List<TreasureBoxDisplayConfig>> getTreasureBoxDisplayConfigs() {
        return list(StaticTable.TREASURE_BOX_DISPLAY);
    }

    public static Observable<Map<String, GrabHatConfig>> getGrabHatConfigs() {
        // Read as a map, so callers look up a hat config by its String key instead of scanning.
        return map(StaticTable.GRAB_HAT);
    }

    public static Observable<List<Recharge>> getRechargeList() {
        return list(StaticTable.RECHARGE);
    }

    public static Observable<List<CarList>> getCarList() {
        return list(StaticTable.CAR_LIST);
    }

    public static Observable<List<AvatarBox>> getAvatarBoxes() {
        return list(StaticTable.AVATAR_BOX);
    }

    // ---- levels and guardians

    public static Observable<List<RichLv>> getRichLevels() {
        return list(StaticTable.RICH_LV);
    }

    public static Observable<List<RichLv>> getRichLevelList() {
        return getRichLevels();
    }

    public static Observable<RichLv> getRichLevel(int level) {
        // By level number. A level the table lacks fails with NoSuchElementException.
        return row(StaticTable.RICH_LV, level);
    }

    /**
     * The first rich level whose desc starts with the text: a level by its desc, or the first
     * level of a group by the group's name (the first two characters of its levels' descs).
     */
    public static Observable<RichLv> getRichLevel(final String desc) {
        // Keeps at most one match, the first in table order. With descs AB1, AB2 and CD1, the text
        // AB gives AB1. A row with a null desc is skipped, and no match fails through first. desc
        // itself must be non-null, since startsWith(null) throws inside the stream.
        return first(getRichLevels().map(levels -> {
            List<RichLv> found = new java.util.ArrayList<>();
            for (RichLv level : levels) {
                if (level.getDesc() != null && level.getDesc().startsWith(desc)) {
                    found.add(level);
                    break;
                }
            }
            return found;
        }), "richlv " + desc);
    }

    public static Observable<List<CharmLv>> getCharmLevels() {
        return list(StaticTable.CHARM_LV);
    }

    public static Observable<List<CharmLv>> getCharmLvs() {
        return getCharmLevels();
    }

    public static Observable<List<PatrolManager>> getPatrolManagers() {
        return list(StaticTable.PATROL_MANAGER);
    }

    public static Observable<List<TestSubject>> getTestSubjects() {
        return list(StaticTable.TEST_SUBJECT);
    }

    public static Observable<List<Medal>> fetchMedals() {
        return list(StaticTable.MEDAL);
    }

    public static Observable<List<UserLv>> getUserLevels() {
        return list(StaticTable.USER_LV);
    }

    public static Observable<GuardianLevel> getGuardianLevel(int level) {
        // One guardian level by number; a missing level fails as in row.
        return row(StaticTable.GUARDIAN_LEVEL, level);
    }

    public static Observable<List<GuardianTask>> getGuardianTasks() {
        return list(StaticTable.GUARDIAN_TASK);
    }

    // ---- cute numbers

    public static Observable<List<CuteNumber>> queryCuteNumbers() {
        // CUTE_NUMBER_TYPE rows come back as CuteNumber. The CUTE_NUMBER table holds the
        // CuteNumberManager rows read just below.
        return list(StaticTable.CUTE_NUMBER_TYPE);
    }

    public static Observable<List<CuteNumberManager>> queryAllCuteNumberManagers() {
        return list(StaticTable.CUTE_NUMBER);
    }

    public static Observable<List<CuteNumberManager>> getCuteNumbers() {
        return queryAllCuteNumberManagers();
    }

    public static Observable<List<CuteNumberManager>> queryCuteNumberManagers(String sociatyNumber) {
        // Only the rows whose Sociatynumber column equals the argument, fetched by a database
        // query on that property rather than filtered from the full list.
        return StaticDataLoader.queryByProperty(StaticTable.CUTE_NUMBER, CuteNumberManagerDao.Properties.Sociatynumber, sociatyNumber);
    }

    /**
     * The icon of the user's special number, "" when the user has none in force.
     */
    public static Observable<String> getUserIconUrl(String userId) {
        // defaultIfEmpty fills in "" only when the provider's stream completes with no item. An
        // error still reaches the subscriber as an error.
        return new CuteNumberProvider().getCuteNumber(userId, ConfigRepository.class)
                .map(CuteNumberEntity::getUrl)
                .defaultIfEmpty("");
    }

    // ---- rooms, topics, messages, words

    public static Observable<List<RoomType>> getRoomTypes() {
        return list(StaticTable.ROOM_TYPE);
    }

    public static Observable<List<RoomLabel>> getRoomLabels() {
        return list(StaticTable.ROOM_LABEL);
    }

    /** Which user (a room's owner) has which room label. */
    public static Observable<List<RoomLabelManager>> getRoomLabelManagers() {
        return list(StaticTable.ROOM_LABEL_MANAGER);
    }

    public static Observable<List<VoiceRoomBackground>> getRoomBackgrounds() {
        return list(StaticTable.VOICE_ROOM_BACKGROUND);
    }

    public static Observable<List<RoomName>> getRoomNames() {
        return list(StaticTable.ROOM_NAME);
    }

    public static Observable<List<RoomFriendBanner>> getRoomFriendBanners() {
        return list(StaticTable.ROOM_FRIEND_BANNER);
    }

    public static Observable<List<RoomFriendSmallBanner>> getRoomFriendSmallBanners() {
        return list(StaticTable.ROOM_FRIEND_SMALL_BANNER);
    }

    public static Observable<List<GiftLabel>> getGiftLabels() {
        return list(StaticTable.GIFT_LABEL);
    }

    public static Observable<List<RoomDividedRateMode>> getDividedRateModes() {
        return list(StaticTable.DIVIDED_RATE_MODE);
    }

    public static Observable<RoomDividedRateMode> loadDividedRateMode(String roomId) {
        // Queries the divided-rate table for rows whose Id column equals roomId and keeps the
        // first. No row fails with the given message.
        return first(StaticDataLoader.queryByProperty(StaticTable.DIVIDED_RATE_MODE, RoomDividedRateModeDao.Properties.Id, roomId),
                "roomdividedratemode has no " + roomId);
    }

    public static Observable<List<MatchmakerConfig>> getMatchmakerConfigs() {
        return list(StaticTable.MATCHMAKER_CONFIG);
    }

    /** The shares of a video room's flow the anchor gets (table videoroomsalaryconfig). */
    public static Observable<List<VideoRoomSalaryConfig>> getVideoRoomSalaryConfigs() {
        return list(StaticTable.VIDEO_ROOM_SALARY_CONFIG);
    }

    public static Observable<List<VideoWhitelist>> loadVideoWhitelist() {
        return list(StaticTable.VIDEO_WHITE_LIST);
    }

    public static Observable<TopicConfig> fetchTopic(String topicId) {
        // One topic by its String id; a missing id fails as in row.
        return row(StaticTable.TOPIC, topicId);
    }

    /**
     * The topics of the given ids, in their order; ids the topic table lacks are left out.
     */
    public Observable<List<TopicConfig>> toTopicConfigs(final List<String> topicIds) {
        // Looks each id up in the keyed map, so the output follows the order of topicIds. An id
        // listed twice appears twice, and an id the table lacks shortens the result instead of
        // failing.
        return map(StaticTable.TOPIC).map(rows -> {
            List<TopicConfig> topics = new java.util.ArrayList<>();
            for (String id : topicIds) {
                if (rows.get(id) != null) {
                    topics.add(rows.get(id));
                }
            }
            return topics;
        });
    }

    public static Observable<List<RecreationConfig>> loadRecreationConfigs() {
        return list(StaticTable.RECREATION_CONFIG);
    }

    public static Observable<RecreationConfig> getRecreationConfig(int id) {
        // One recreation config by int id; a missing id fails as in row.
        return row(StaticTable.RECREATION_CONFIG, id);
    }

    public static Observable<BroadcastMessage> loadBroadcastMessage(String id) {
        // One broadcast message by String id; a missing id fails as in row.
        return row(StaticTable.BROADCAST_MESSAGE, id);
    }

    public static Observable<List<RandomThesaurus>> loadRandomThesaurus() {
        return list(StaticTable.RANDOM_THESAURUS);
    }

    public static Observable<List<RandomName>> getRandomNames() {
        return list(StaticTable.RANDOM_NAME);
    }

    public static Observable<List<SureLiveKeywords>> getSensitiveKeywords() {
        return list(StaticTable.KEYWORDS);
    }

    public static Observable<List<StaticValueEntity>> getSensitiveWords() {
        return list(StaticTable.SENSITIVE_REGEXP);
    }

    public static Observable<List<AntiSpamConfig>> queryAntiSpamConfigs() {
        return list(StaticTable.ANTI_SPAM);
    }

    /** The keywords of the sensitive-word table whose key is this word. */
    public static Observable<List<SureLiveKeywords>> queryKeywords(final String word) {
        return getSensitiveKeywords().map(rows -> {
            List<SureLiveKeywords> found = new ArrayList<>();
            for (SureLiveKeywords row : rows) {
                // Calling equals on word means a row with a null key never matches, while word
                // itself must be non-null. Every matching row is kept, in table order.
                if (word.equals(row.getKey())) {
                    found.add(row);
                }
            }
            return found;
        });
    }

    // ---- chat

    /** One question of the true-words table, picked at random. */
    public static Observable<TrueWrods> fetchTrueWords() {
        return list(StaticTable.TRUE_WORDS).map(rows -> {
            if (rows.isEmpty()) {
                throw new NoSuchElementException("truewrods");
            }
            // A new Random each call picks a uniform index: 5 rows give an index from 0 to 4.
            return rows.get(new java.util.Random().nextInt(rows.size()));
        });
    }

    /** The visitor-mode setting with this id. */
    public static Observable<VisitorModelConfig> fetchVisitorConfig(final int id) {
        return list(StaticTable.VISITOR_MODEL).map(rows -> {
            for (VisitorModelConfig row : rows) {
                // A linear scan of the whole list, not a keyed lookup. The first row with the id
                // wins, and no match fails with the id in the message.
                if (row.getId() == id) {
                    return row;
                }
            }
            throw new NoSuchElementException("visitormodelconfig has no " + id);
        });
    }

    // ---- room music

    public static Observable<List<YinXiao>> getSoundEffects() {
        return list(StaticTable.YIN_XIAO);
    }

    /**
     * The songs of the music table with these ids, in the order given; an id the table lacks is left out.
     */
    public static Observable<List<MusicList>> toMusicLists(final List<String> ids) {
        return list(StaticTable.MUSIC_LIST).map(songs -> {
            List<MusicList> found = new ArrayList<>();
            for (String id : ids) {
                // For each id in turn, scans the songs and takes the first match. The result
                // follows the order of ids, a repeated id appears again, and the cost grows with
                // ids times songs.
                for (MusicList song : songs) {
                    if (id.equals(song.getId())) {
                        found.add(song);
                        break;
                    }
                }
            }
            return found;
        });
    }
}
