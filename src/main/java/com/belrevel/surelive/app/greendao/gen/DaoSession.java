/*
 * Builds one greenDAO session over a single Database. For each entity type it copies the shared
 * DaoConfig from the supplied map, gives the copy an identity scope of the requested type, builds
 * the entity's DAO on that copy, and registers the DAO under its entity class. The base
 * AbstractDaoSession uses that registry to send its class-based calls (insert, load, queryBuilder
 * and the like) to the right DAO, while the typed getters hand out the same DAO objects directly.
 * The per-session configs are the state the DAOs share with this class: clear() empties their
 * entity caches without touching stored rows.
 */
package com.belrevel.surelive.app.greendao.gen;

import com.belrevel.surelive.app.greendao.entity.FriendEntity;
import com.belrevel.surelive.StaticValueEntity;
import com.belrevel.surelive.mvp.model.entity.AntiSpamConfig;
import com.belrevel.surelive.mvp.model.entity.DataVersion;
import com.belrevel.surelive.mvp.model.entity.FriendUserInfo;
import com.belrevel.surelive.mvp.model.entity.OpenRoomEntity;
import com.belrevel.surelive.mvp.model.entity.SureLiveKeywords;
import com.belrevel.surelive.mvp.model.entity.UserEntity;
import com.belrevel.surelive.mvp.model.entity.moment.DynamicCacheEntity;
import com.belrevel.surelive.mvp.model.entity.room.LiveRankInfoEntity;
import com.belrevel.surelive.mvp.model.entity.room.RoomInfoCacheEntity;
import com.belrevel.surelive.mvp.model.entity.staticentity.AvatarBox;
import com.belrevel.surelive.mvp.model.entity.staticentity.AvatarBoxConfig;
import com.belrevel.surelive.mvp.model.entity.staticentity.BERoomWhiteList;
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
import com.belrevel.surelive.mvp.model.entity.staticentity.VideoWhitelist;
import com.belrevel.surelive.mvp.model.entity.staticentity.MatchmakerConfig;
import com.belrevel.surelive.mvp.model.entity.staticentity.VideoRoomSalaryConfig;
import com.belrevel.surelive.mvp.model.entity.staticentity.VisitorModelConfig;
import com.belrevel.surelive.mvp.model.entity.staticentity.VoiceRoomBackground;
import com.belrevel.surelive.mvp.model.entity.staticentity.WriteList;
import com.belrevel.surelive.mvp.model.entity.staticentity.YinXiao;
import com.belrevel.surelive.mvp.model.entity.user.OnLineUserInfoVo;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * The map passed in is only read and copied, never changed. Several sessions can therefore be
 * built from one map, and each one gets fresh identity scopes that hold only the entities loaded
 * through that session.
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * These are per-session copies of the map's configs. They are kept as fields, and not only
     * handed to the DAOs, so that clear() can reach each one's identity scope after construction.
     */
    private final DaoConfig friendEntityDaoConfig;
    private final DaoConfig antiSpamConfigDaoConfig;
    private final DaoConfig dataVersionDaoConfig;
    private final DaoConfig friendUserInfoDaoConfig;
    private final DaoConfig dynamicCacheEntityDaoConfig;
    private final DaoConfig openRoomEntityDaoConfig;
    private final DaoConfig liveRankInfoEntityDaoConfig;
    private final DaoConfig roomInfoCacheEntityDaoConfig;
    private final DaoConfig avatarBoxDaoConfig;
    private final DaoConfig avatarBoxConfigDaoConfig;
    private final DaoConfig behaviorDaoConfig;
    private final DaoConfig bERoomWhiteListDaoConfig;
    private final DaoConfig broadcastMessageDaoConfig;
    private final DaoConfig carListDaoConfig;
    private final DaoConfig channelInfoDaoConfig;
    private final DaoConfig charmLvDaoConfig;
    private final DaoConfig contentControlConfigDaoConfig;
    private final DaoConfig cPRoomWhiteListDaoConfig;
    private final DaoConfig cS_TreasureBoxDaoConfig;
    private final DaoConfig cuteNumberDaoConfig;
    private final DaoConfig cuteNumberManagerDaoConfig;
    private final DaoConfig eggDisplayConfigDaoConfig;
    private final DaoConfig friendRoomWriteListDaoConfig;
    private final DaoConfig giftLabelDaoConfig;
    private final DaoConfig giftListEntityDaoConfig;
    private final DaoConfig grabHatConfigDaoConfig;
    private final DaoConfig guardianLevelDaoConfig;
    private final DaoConfig guardianTaskDaoConfig;
    private final DaoConfig liveSetUpDaoConfig;
    private final DaoConfig medalDaoConfig;
    private final DaoConfig musicListDaoConfig;
    private final DaoConfig newHandPkgDaoConfig;
    private final DaoConfig officialListDaoConfig;
    private final DaoConfig patrolManagerDaoConfig;
    private final DaoConfig prizeRuleDaoConfig;
    /**
     * Each field is final and assigned once in the constructor, so the compiler enforces the
     * clone-and-scope step for any field added here. Nothing enforces the matching registerDao,
     * clearIdentityScope and getter lines, so those must be added by hand for a new entity type.
     */
    private final DaoConfig publicConfigDaoConfig;
    private final DaoConfig randomGoodHeadDaoConfig;
    private final DaoConfig randomMatchingTipDaoConfig;
    private final DaoConfig randomNameDaoConfig;
    private final DaoConfig randomThesaurusDaoConfig;
    private final DaoConfig rechargeDaoConfig;
    private final DaoConfig recreationConfigDaoConfig;
    private final DaoConfig redEnvelopeRuleDaoConfig;
    private final DaoConfig resourceVersionDaoConfig;
    private final DaoConfig resultStatusDaoConfig;
    private final DaoConfig richLvDaoConfig;
    private final DaoConfig roomBannerDaoConfig;
    private final DaoConfig roomDividedRateModeDaoConfig;
    private final DaoConfig roomFriendBannerDaoConfig;
    private final DaoConfig roomFriendSmallBannerDaoConfig;
    private final DaoConfig roomLabelDaoConfig;
    private final DaoConfig roomLabelManagerDaoConfig;
    private final DaoConfig roomNameDaoConfig;
    private final DaoConfig roomTypeDaoConfig;
    private final DaoConfig testSubjectDaoConfig;
    private final DaoConfig topicConfigDaoConfig;
    private final DaoConfig treasureBoxDisplayConfigDaoConfig;
    private final DaoConfig trueWrodsDaoConfig;
    private final DaoConfig userLvDaoConfig;
    private final DaoConfig videoWhitelistDaoConfig;
    private final DaoConfig matchmakerConfigDaoConfig;
    private final DaoConfig videoRoomSalaryConfigDaoConfig;
    private final DaoConfig visitorModelConfigDaoConfig;
    private final DaoConfig voiceRoomBackgroundDaoConfig;
    private final DaoConfig writeListDaoConfig;
    private final DaoConfig yinXiaoDaoConfig;
    private final DaoConfig sureLiveKeywordsDaoConfig;
    private final DaoConfig onLineUserInfoVoDaoConfig;
    private final DaoConfig userEntityDaoConfig;
    /**
     * Copied from the map entry keyed by MatchSensitiveRegexpDao.class and scoped like the others;
     * its DAO is registered further down under StaticValueEntity.class.
     */
    private final DaoConfig matchSensitiveRegexpDaoConfig;

    /**
     * These are the DAOs built on the configs above, one field per DAO class. Each one receives
     * this session in its constructor, and the same instance is returned by its getter and found
     * by the base class's class-keyed lookup.
     */
    private final FriendEntityDao friendEntityDao;
    private final AntiSpamConfigDao antiSpamConfigDao;
    private final DataVersionDao dataVersionDao;
    private final FriendUserInfoDao friendUserInfoDao;
    private final DynamicCacheEntityDao dynamicCacheEntityDao;
    private final OpenRoomEntityDao openRoomEntityDao;
    private final LiveRankInfoEntityDao liveRankInfoEntityDao;
    private final RoomInfoCacheEntityDao roomInfoCacheEntityDao;
    private final AvatarBoxDao avatarBoxDao;
    private final AvatarBoxConfigDao avatarBoxConfigDao;
    private final BehaviorDao behaviorDao;
    private final BERoomWhiteListDao bERoomWhiteListDao;
    private final BroadcastMessageDao broadcastMessageDao;
    private final CarListDao carListDao;
    private final ChannelInfoDao channelInfoDao;
    private final CharmLvDao charmLvDao;
    private final ContentControlConfigDao contentControlConfigDao;
    private final CPRoomWhiteListDao cPRoomWhiteListDao;
    private final CS_TreasureBoxDao cS_TreasureBoxDao;
    private final CuteNumberDao cuteNumberDao;
    private final CuteNumberManagerDao cuteNumberManagerDao;
    private final EggDisplayConfigDao eggDisplayConfigDao;
    private final FriendRoomWriteListDao friendRoomWriteListDao;
    private final GiftLabelDao giftLabelDao;
    private final GiftListEntityDao giftListEntityDao;
    private final GrabHatConfigDao grabHatConfigDao;
    private final GuardianLevelDao guardianLevelDao;
    private final GuardianTaskDao guardianTaskDao;
    private final LiveSetUpDao liveSetUpDao;
    private final MedalDao medalDao;
    private final MusicListDao musicListDao;
    private final NewHandPkgDao newHandPkgDao;
    private final OfficialListDao officialListDao;
    private final PatrolManagerDao patrolManagerDao;
    private final PrizeRuleDao prizeRuleDao;
    private final PublicConfigDao publicConfigDao;
    private final RandomGoodHeadDao randomGoodHeadDao;
    private final RandomMatchingTipDao randomMatchingTipDao;
    private final RandomNameDao randomNameDao;
    private final RandomThesaurusDao randomThesaurusDao;
    private final RechargeDao rechargeDao;
    private final RecreationConfigDao recreationConfigDao;
    private final RedEnvelopeRuleDao redEnvelopeRuleDao;
    private final ResourceVersionDao resourceVersionDao;
    private final ResultStatusDao resultStatusDao;
    private final RichLvDao richLvDao;
    private final RoomBannerDao roomBannerDao;
    private final RoomDividedRateModeDao roomDividedRateModeDao;
    private final RoomFriendBannerDao roomFriendBannerDao;
    private final RoomFriendSmallBannerDao roomFriendSmallBannerDao;
    private final RoomLabelDao roomLabelDao;
    private final RoomLabelManagerDao roomLabelManagerDao;
    private final RoomNameDao roomNameDao;
    private final RoomTypeDao roomTypeDao;
    private final TestSubjectDao testSubjectDao;
    private final TopicConfigDao topicConfigDao;
    private final TreasureBoxDisplayConfigDao treasureBoxDisplayConfigDao;
    private final TrueWrodsDao trueWrodsDao;
    private final UserLvDao userLvDao;
    private final VideoWhitelistDao videoWhitelistDao;
    private final MatchmakerConfigDao matchmakerConfigDao;
    private final VideoRoomSalaryConfigDao videoRoomSalaryConfigDao;
    private final VisitorModelConfigDao visitorModelConfigDao;
    private final VoiceRoomBackgroundDao voiceRoomBackgroundDao;
    private final WriteListDao writeListDao;
    private final YinXiaoDao yinXiaoDao;

    private final SureLiveKeywordsDao sureLiveKeywordsDao;

    private final OnLineUserInfoVoDao onLineUserInfoVoDao;

    private final UserEntityDao userEntityDao;

    /**
     * The generic session lookup reaches this DAO through the StaticValueEntity key, not through a
     * class carrying its own name.
     */
    private final MatchSensitiveRegexpDao matchSensitiveRegexpDao;
    /**
     * Expects daoConfigMap to hold an entry for each DAO class read below. A missing entry makes
     * get() return null, and the clone() that follows then throws NullPointerException, so no
     * session is produced. The same IdentityScopeType is applied to each config: Session gives
     * each entity type its own object cache, and None turns caching off.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>,
            DaoConfig>
            daoConfigMap) {
        // Java requires this call first. The base class keeps db for the session's own transaction
        // helpers such as runInTx and callInTx, while each DAO reaches the database through the db
        // held in its DaoConfig.
        super(db);

        // clone() gives this session its own DaoConfig. The copy shares table metadata and
        // prepared statements with the map's entry but starts without an identity scope. Without
        // the copy, two sessions built from the same map would initialise and clear one shared
        // scope and hand each other's cached objects around.
        friendEntityDaoConfig = daoConfigMap.get(FriendEntityDao.class).clone();
        // With IdentityScopeType.Session this creates a fresh cache keyed by primary key, using
        // the long-keyed variant when the key is numeric. Example: loading the FriendEntity with
        // key 7 twice returns the same Java object until clear() runs. With IdentityScopeType.None
        // no cache is created, and each load builds a new object.
        friendEntityDaoConfig.initIdentityScope(type);

        antiSpamConfigDaoConfig = daoConfigMap.get(AntiSpamConfigDao.class).clone();
        antiSpamConfigDaoConfig.initIdentityScope(type);

        dataVersionDaoConfig = daoConfigMap.get(DataVersionDao.class).clone();
        dataVersionDaoConfig.initIdentityScope(type);

        friendUserInfoDaoConfig = daoConfigMap.get(FriendUserInfoDao.class).clone();
        friendUserInfoDaoConfig.initIdentityScope(type);

        dynamicCacheEntityDaoConfig = daoConfigMap.get(DynamicCacheEntityDao.class).clone();
        dynamicCacheEntityDaoConfig.initIdentityScope(type);

        openRoomEntityDaoConfig = daoConfigMap.get(OpenRoomEntityDao.class).clone();
        openRoomEntityDaoConfig.initIdentityScope(type);

        liveRankInfoEntityDaoConfig = daoConfigMap.get(LiveRankInfoEntityDao.class).clone();
        liveRankInfoEntityDaoConfig.initIdentityScope(type);

        roomInfoCacheEntityDaoConfig = daoConfigMap.get(RoomInfoCacheEntityDao.class).clone();
        roomInfoCacheEntityDaoConfig.initIdentityScope(type);

        avatarBoxDaoConfig = daoConfigMap.get(AvatarBoxDao.class).clone();
        avatarBoxDaoConfig.initIdentityScope(type);

        avatarBoxConfigDaoConfig = daoConfigMap.get(AvatarBoxConfigDao.class).clone();
        avatarBoxConfigDaoConfig.initIdentityScope(type);

        behaviorDaoConfig = daoConfigMap.get(BehaviorDao.class).clone();
        behaviorDaoConfig.initIdentityScope(type);

        bERoomWhiteListDaoConfig = daoConfigMap.get(BERoomWhiteListDao.class).clone();
        bERoomWhiteListDaoConfig.initIdentityScope(type);

        broadcastMessageDaoConfig = daoConfigMap.get(BroadcastMessageDao.class).clone();
        broadcastMessageDaoConfig.initIdentityScope(type);

        carListDaoConfig = daoConfigMap.get(CarListDao.class).clone();
        carListDaoConfig.initIdentityScope(type);

        channelInfoDaoConfig = daoConfigMap.get(ChannelInfoDao.class).clone();
        channelInfoDaoConfig.initIdentityScope(type);

        charmLvDaoConfig = daoConfigMap.get(CharmLvDao.class).clone();
        charmLvDaoConfig.initIdentityScope(type);

        // Each pair here reads its own map entry and scopes its own copy. The pairs are
        // independent of each other, so their order within this block does not matter.
        contentControlConfigDaoConfig = daoConfigMap.get(ContentControlConfigDao.class).clone();
        contentControlConfigDaoConfig.initIdentityScope(type);

        cPRoomWhiteListDaoConfig = daoConfigMap.get(CPRoomWhiteListDao.class).clone();
        cPRoomWhiteListDaoConfig.initIdentityScope(type);

        cS_TreasureBoxDaoConfig = daoConfigMap.get(CS_TreasureBoxDao.class).clone();
        cS_TreasureBoxDaoConfig.initIdentityScope(type);

        cuteNumberDaoConfig = daoConfigMap.get(CuteNumberDao.class).clone();
        cuteNumberDaoConfig.initIdentityScope(type);

        cuteNumberManagerDaoConfig = daoConfigMap.get(CuteNumberManagerDao.class).clone();
        cuteNumberManagerDaoConfig.initIdentityScope(type);

        eggDisplayConfigDaoConfig = daoConfigMap.get(EggDisplayConfigDao.class).clone();
        eggDisplayConfigDaoConfig.initIdentityScope(type);

        friendRoomWriteListDaoConfig = daoConfigMap.get(FriendRoomWriteListDao.class).clone();
        friendRoomWriteListDaoConfig.initIdentityScope(type);

        giftLabelDaoConfig = daoConfigMap.get(GiftLabelDao.class).clone();
        giftLabelDaoConfig.initIdentityScope(type);

        giftListEntityDaoConfig = daoConfigMap.get(GiftListEntityDao.class).clone();
        giftListEntityDaoConfig.initIdentityScope(type);

        grabHatConfigDaoConfig = daoConfigMap.get(GrabHatConfigDao.class).clone();
        grabHatConfigDaoConfig.initIdentityScope(type);

        guardianLevelDaoConfig = daoConfigMap.get(GuardianLevelDao.class).clone();
        guardianLevelDaoConfig.initIdentityScope(type);

        guardianTaskDaoConfig = daoConfigMap.get(GuardianTaskDao.class).clone();
        guardianTaskDaoConfig.initIdentityScope(type);

        liveSetUpDaoConfig = daoConfigMap.get(LiveSetUpDao.class).clone();
        liveSetUpDaoConfig.initIdentityScope(type);

        medalDaoConfig = daoConfigMap.get(MedalDao.class).clone();
        medalDaoConfig.initIdentityScope(type);

        musicListDaoConfig = daoConfigMap.get(MusicListDao.class).clone();
        musicListDaoConfig.initIdentityScope(type);

        newHandPkgDaoConfig = daoConfigMap.get(NewHandPkgDao.class).clone();
        newHandPkgDaoConfig.initIdentityScope(type);

        officialListDaoConfig = daoConfigMap.get(OfficialListDao.class).clone();
        officialListDaoConfig.initIdentityScope(type);

        patrolManagerDaoConfig = daoConfigMap.get(PatrolManagerDao.class).clone();
        patrolManagerDaoConfig.initIdentityScope(type);

        prizeRuleDaoConfig = daoConfigMap.get(PrizeRuleDao.class).clone();
        prizeRuleDaoConfig.initIdentityScope(type);

        publicConfigDaoConfig = daoConfigMap.get(PublicConfigDao.class).clone();
        publicConfigDaoConfig.initIdentityScope(type);

        randomGoodHeadDaoConfig = daoConfigMap.get(RandomGoodHeadDao.class).clone();
        randomGoodHeadDaoConfig.initIdentityScope(type);

        randomMatchingTipDaoConfig = daoConfigMap.get(RandomMatchingTipDao.class).clone();
        randomMatchingTipDaoConfig.initIdentityScope(type);

        randomNameDaoConfig = daoConfigMap.get(RandomNameDao.class).clone();
        randomNameDaoConfig.initIdentityScope(type);

        randomThesaurusDaoConfig = daoConfigMap.get(RandomThesaurusDao.class).clone();
        randomThesaurusDaoConfig.initIdentityScope(type);

        rechargeDaoConfig = daoConfigMap.get(RechargeDao.class).clone();
        rechargeDaoConfig.initIdentityScope(type);

        recreationConfigDaoConfig = daoConfigMap.get(RecreationConfigDao.class).clone();
        recreationConfigDaoConfig.initIdentityScope(type);

        redEnvelopeRuleDaoConfig = daoConfigMap.get(RedEnvelopeRuleDao.class).clone();
        redEnvelopeRuleDaoConfig.initIdentityScope(type);

        resourceVersionDaoConfig = daoConfigMap.get(ResourceVersionDao.class).clone();
        resourceVersionDaoConfig.initIdentityScope(type);

        resultStatusDaoConfig = daoConfigMap.get(ResultStatusDao.class).clone();
        resultStatusDaoConfig.initIdentityScope(type);

        richLvDaoConfig = daoConfigMap.get(RichLvDao.class).clone();
        richLvDaoConfig.initIdentityScope(type);

        roomBannerDaoConfig = daoConfigMap.get(RoomBannerDao.class).clone();
        roomBannerDaoConfig.initIdentityScope(type);

        roomDividedRateModeDaoConfig = daoConfigMap.get(RoomDividedRateModeDao.class).clone();
        roomDividedRateModeDaoConfig.initIdentityScope(type);

        roomFriendBannerDaoConfig = daoConfigMap.get(RoomFriendBannerDao.class).clone();
        roomFriendBannerDaoConfig.initIdentityScope(type);

        roomFriendSmallBannerDaoConfig = daoConfigMap.get(RoomFriendSmallBannerDao.class).clone();
        roomFriendSmallBannerDaoConfig.initIdentityScope(type);

        roomLabelDaoConfig = daoConfigMap.get(RoomLabelDao.class).clone();
        roomLabelDaoConfig.initIdentityScope(type);

        roomLabelManagerDaoConfig = daoConfigMap.get(RoomLabelManagerDao.class).clone();
        roomLabelManagerDaoConfig.initIdentityScope(type);

        roomNameDaoConfig = daoConfigMap.get(RoomNameDao.class).clone();
        roomNameDaoConfig.initIdentityScope(type);

        roomTypeDaoConfig = daoConfigMap.get(RoomTypeDao.class).clone();
        roomTypeDaoConfig.initIdentityScope(type);

        testSubjectDaoConfig = daoConfigMap.get(TestSubjectDao.class).clone();
        testSubjectDaoConfig.initIdentityScope(type);

        topicConfigDaoConfig = daoConfigMap.get(TopicConfigDao.class).clone();
        topicConfigDaoConfig.initIdentityScope(type);

        treasureBoxDisplayConfigDaoConfig = daoConfigMap.get(TreasureBoxDisplayConfigDao.class).clone();
        treasureBoxDisplayConfigDaoConfig.initIdentityScope(type);

        trueWrodsDaoConfig = daoConfigMap.get(TrueWrodsDao.class).clone();
        trueWrodsDaoConfig.initIdentityScope(type);

        userLvDaoConfig = daoConfigMap.get(UserLvDao.class).clone();
        userLvDaoConfig.initIdentityScope(type);

        videoWhitelistDaoConfig = daoConfigMap.get(VideoWhitelistDao.class).clone();
        videoWhitelistDaoConfig.initIdentityScope(type);

        matchmakerConfigDaoConfig = daoConfigMap.get(MatchmakerConfigDao.class).clone();
        matchmakerConfigDaoConfig.initIdentityScope(type);
        videoRoomSalaryConfigDaoConfig = daoConfigMap.get(VideoRoomSalaryConfigDao.class).clone();
        videoRoomSalaryConfigDaoConfig.initIdentityScope(type);

        visitorModelConfigDaoConfig = daoConfigMap.get(VisitorModelConfigDao.class).clone();
        visitorModelConfigDaoConfig.initIdentityScope(type);

        voiceRoomBackgroundDaoConfig = daoConfigMap.get(VoiceRoomBackgroundDao.class).clone();
        voiceRoomBackgroundDaoConfig.initIdentityScope(type);

        writeListDaoConfig = daoConfigMap.get(WriteListDao.class).clone();
        writeListDaoConfig.initIdentityScope(type);

        yinXiaoDaoConfig = daoConfigMap.get(YinXiaoDao.class).clone();
        yinXiaoDaoConfig.initIdentityScope(type);

        sureLiveKeywordsDaoConfig = daoConfigMap.get(SureLiveKeywordsDao.class).clone();
        sureLiveKeywordsDaoConfig.initIdentityScope(type);

        onLineUserInfoVoDaoConfig = daoConfigMap.get(OnLineUserInfoVoDao.class).clone();
        onLineUserInfoVoDaoConfig.initIdentityScope(type);

        userEntityDaoConfig = daoConfigMap.get(UserEntityDao.class).clone();
        userEntityDaoConfig.initIdentityScope(type);

        // This is the last config to be scoped. The DAO construction below depends on this whole
        // block having run first.
        matchSensitiveRegexpDaoConfig = daoConfigMap.get(MatchSensitiveRegexpDao.class).clone();
        matchSensitiveRegexpDaoConfig.initIdentityScope(type);

        // DAOs are built only after their configs carry identity scopes, because AbstractDao reads
        // the scope from its config once, in its constructor, and keeps that reference. A DAO
        // built before its config was scoped would stay uncached even under
        // IdentityScopeType.Session. Passing this lets DAOs whose entities have relations attach
        // the session to the entities they load.
        friendEntityDao = new FriendEntityDao(friendEntityDaoConfig, this);
        antiSpamConfigDao = new AntiSpamConfigDao(antiSpamConfigDaoConfig, this);
        dataVersionDao = new DataVersionDao(dataVersionDaoConfig, this);
        friendUserInfoDao = new FriendUserInfoDao(friendUserInfoDaoConfig, this);
        dynamicCacheEntityDao = new DynamicCacheEntityDao(dynamicCacheEntityDaoConfig, this);
        openRoomEntityDao = new OpenRoomEntityDao(openRoomEntityDaoConfig, this);
        liveRankInfoEntityDao = new LiveRankInfoEntityDao(liveRankInfoEntityDaoConfig, this);
        roomInfoCacheEntityDao = new RoomInfoCacheEntityDao(roomInfoCacheEntityDaoConfig, this);
        avatarBoxDao = new AvatarBoxDao(avatarBoxDaoConfig, this);
        avatarBoxConfigDao = new AvatarBoxConfigDao(avatarBoxConfigDaoConfig, this);
        behaviorDao = new BehaviorDao(behaviorDaoConfig, this);
        bERoomWhiteListDao = new BERoomWhiteListDao(bERoomWhiteListDaoConfig, this);
        broadcastMessageDao = new BroadcastMessageDao(broadcastMessageDaoConfig, this);
        carListDao = new CarListDao(carListDaoConfig, this);
        channelInfoDao = new ChannelInfoDao(channelInfoDaoConfig, this);
        charmLvDao = new CharmLvDao(charmLvDaoConfig, this);
        contentControlConfigDao = new ContentControlConfigDao(contentControlConfigDaoConfig, this);
        cPRoomWhiteListDao = new CPRoomWhiteListDao(cPRoomWhiteListDaoConfig, this);
        cS_TreasureBoxDao = new CS_TreasureBoxDao(cS_TreasureBoxDaoConfig, this);
        cuteNumberDao = new CuteNumberDao(cuteNumberDaoConfig, this);
        cuteNumberManagerDao = new CuteNumberManagerDao(cuteNumberManagerDaoConfig, this);
        eggDisplayConfigDao = new EggDisplayConfigDao(eggDisplayConfigDaoConfig, this);
        friendRoomWriteListDao = new FriendRoomWriteListDao(friendRoomWriteListDaoConfig, this);
        giftLabelDao = new GiftLabelDao(giftLabelDaoConfig, this);
        giftListEntityDao = new GiftListEntityDao(giftListEntityDaoConfig, this);
        grabHatConfigDao = new GrabHatConfigDao(grabHatConfigDaoConfig, this);
        guardianLevelDao = new GuardianLevelDao(guardianLevelDaoConfig, this);
        guardianTaskDao = new GuardianTaskDao(guardianTaskDaoConfig, this);
        liveSetUpDao = new LiveSetUpDao(liveSetUpDaoConfig, this);
        medalDao = new MedalDao(medalDaoConfig, this);
        musicListDao = new MusicListDao(musicListDaoConfig, this);
        newHandPkgDao = new NewHandPkgDao(newHandPkgDaoConfig, this);
        officialListDao = new OfficialListDao(officialListDaoConfig, this);
        patrolManagerDao = new PatrolManagerDao(patrolManagerDaoConfig, this);
        prizeRuleDao = new PrizeRuleDao(prizeRuleDaoConfig, this);
        publicConfigDao = new PublicConfigDao(publicConfigDaoConfig, this);
        // Each DAO constructor receives only its own config and this session, so the order of
        // construction among the DAOs carries no meaning.
        randomGoodHeadDao = new RandomGoodHeadDao(randomGoodHeadDaoConfig, this);
        randomMatchingTipDao = new RandomMatchingTipDao(randomMatchingTipDaoConfig, this);
        randomNameDao = new RandomNameDao(randomNameDaoConfig, this);
        randomThesaurusDao = new RandomThesaurusDao(randomThesaurusDaoConfig, this);
        rechargeDao = new RechargeDao(rechargeDaoConfig, this);
        recreationConfigDao = new RecreationConfigDao(recreationConfigDaoConfig, this);
        redEnvelopeRuleDao = new RedEnvelopeRuleDao(redEnvelopeRuleDaoConfig, this);
        resourceVersionDao = new ResourceVersionDao(resourceVersionDaoConfig, this);
        resultStatusDao = new ResultStatusDao(resultStatusDaoConfig, this);
        richLvDao = new RichLvDao(richLvDaoConfig, this);
        roomBannerDao = new RoomBannerDao(roomBannerDaoConfig, this);
        roomDividedRateModeDao = new RoomDividedRateModeDao(roomDividedRateModeDaoConfig, this);
        roomFriendBannerDao = new RoomFriendBannerDao(roomFriendBannerDaoConfig, this);
        roomFriendSmallBannerDao = new RoomFriendSmallBannerDao(roomFriendSmallBannerDaoConfig, this);
        roomLabelDao = new RoomLabelDao(roomLabelDaoConfig, this);
        roomLabelManagerDao = new RoomLabelManagerDao(roomLabelManagerDaoConfig, this);
        roomNameDao = new RoomNameDao(roomNameDaoConfig, this);
        roomTypeDao = new RoomTypeDao(roomTypeDaoConfig, this);
        testSubjectDao = new TestSubjectDao(testSubjectDaoConfig, this);
        topicConfigDao = new TopicConfigDao(topicConfigDaoConfig, this);
        treasureBoxDisplayConfigDao = new TreasureBoxDisplayConfigDao(treasureBoxDisplayConfigDaoConfig, this);
        trueWrodsDao = new TrueWrodsDao(trueWrodsDaoConfig, this);
        userLvDao = new UserLvDao(userLvDaoConfig, this);
        videoWhitelistDao = new VideoWhitelistDao(videoWhitelistDaoConfig, this);
        matchmakerConfigDao = new MatchmakerConfigDao(matchmakerConfigDaoConfig, this);
        videoRoomSalaryConfigDao = new VideoRoomSalaryConfigDao(videoRoomSalaryConfigDaoConfig, this);
        visitorModelConfigDao = new VisitorModelConfigDao(visitorModelConfigDaoConfig, this);
        voiceRoomBackgroundDao = new VoiceRoomBackgroundDao(voiceRoomBackgroundDaoConfig, this);
        writeListDao = new WriteListDao(writeListDaoConfig, this);
        yinXiaoDao = new YinXiaoDao(yinXiaoDaoConfig, this);
        sureLiveKeywordsDao = new SureLiveKeywordsDao(sureLiveKeywordsDaoConfig, this);
        onLineUserInfoVoDao = new OnLineUserInfoVoDao(onLineUserInfoVoDaoConfig, this);
        userEntityDao = new UserEntityDao(userEntityDaoConfig, this);
        // This is the last DAO. At this point the base class's registry is still empty, so a
        // class-based lookup through this session would fail until the registerDao block below has
        // run.
        matchSensitiveRegexpDao = new MatchSensitiveRegexpDao(matchSensitiveRegexpDaoConfig, this);

        // registerDao fills the base class's map from entity class to DAO, and the generic calls
        // resolve through it. Example: session.insert(avatarBox) looks up AvatarBox.class and
        // forwards to avatarBoxDao.insert. A class that was never registered makes the lookup
        // throw DaoException. The lookup uses the object's exact runtime class, so a subclass of a
        // registered entity is not found.
        registerDao(FriendEntity.class, friendEntityDao);
        registerDao(AntiSpamConfig.class, antiSpamConfigDao);
        registerDao(DataVersion.class, dataVersionDao);
        registerDao(FriendUserInfo.class, friendUserInfoDao);
        registerDao(DynamicCacheEntity.class, dynamicCacheEntityDao);
        registerDao(OpenRoomEntity.class, openRoomEntityDao);
        registerDao(LiveRankInfoEntity.class, liveRankInfoEntityDao);
        registerDao(RoomInfoCacheEntity.class, roomInfoCacheEntityDao);
        registerDao(AvatarBox.class, avatarBoxDao);
        registerDao(AvatarBoxConfig.class, avatarBoxConfigDao);
        registerDao(Behavior.class, behaviorDao);
        registerDao(BERoomWhiteList.class, bERoomWhiteListDao);
        registerDao(BroadcastMessage.class, broadcastMessageDao);
        registerDao(CarList.class, carListDao);
        registerDao(ChannelInfo.class, channelInfoDao);
        registerDao(CharmLv.class, charmLvDao);
        registerDao(ContentControlConfig.class, contentControlConfigDao);
        registerDao(CPRoomWhiteList.class, cPRoomWhiteListDao);
        registerDao(CS_TreasureBox.class, cS_TreasureBoxDao);
        registerDao(CuteNumber.class, cuteNumberDao);
        registerDao(CuteNumberManager.class, cuteNumberManagerDao);
        registerDao(EggDisplayConfig.class, eggDisplayConfigDao);
        registerDao(FriendRoomWriteList.class, friendRoomWriteListDao);
        registerDao(GiftLabel.class, giftLabelDao);
        registerDao(GiftListEntity.class, giftListEntityDao);
        registerDao(GrabHatConfig.class, grabHatConfigDao);
        registerDao(GuardianLevel.class, guardianLevelDao);
        registerDao(GuardianTask.class, guardianTaskDao);
        registerDao(LiveSetUp.class, liveSetUpDao);
        registerDao(Medal.class, medalDao);
        registerDao(MusicList.class, musicListDao);
        registerDao(NewHandPkg.class, newHandPkgDao);
        registerDao(OfficialList.class, officialListDao);
        registerDao(PatrolManager.class, patrolManagerDao);
        registerDao(PrizeRule.class, prizeRuleDao);
        // The base class stores DAOs in a map keyed by class, so registering the same class a
        // second time would replace the earlier DAO; the later registration wins.
        registerDao(PublicConfig.class, publicConfigDao);
        registerDao(RandomGoodHead.class, randomGoodHeadDao);
        registerDao(RandomMatchingTip.class, randomMatchingTipDao);
        registerDao(RandomName.class, randomNameDao);
        registerDao(RandomThesaurus.class, randomThesaurusDao);
        registerDao(Recharge.class, rechargeDao);
        registerDao(RecreationConfig.class, recreationConfigDao);
        registerDao(RedEnvelopeRule.class, redEnvelopeRuleDao);
        registerDao(ResourceVersion.class, resourceVersionDao);
        registerDao(ResultStatus.class, resultStatusDao);
        registerDao(RichLv.class, richLvDao);
        registerDao(RoomBanner.class, roomBannerDao);
        registerDao(RoomDividedRateMode.class, roomDividedRateModeDao);
        registerDao(RoomFriendBanner.class, roomFriendBannerDao);
        registerDao(RoomFriendSmallBanner.class, roomFriendSmallBannerDao);
        registerDao(RoomLabel.class, roomLabelDao);
        registerDao(RoomLabelManager.class, roomLabelManagerDao);
        registerDao(RoomName.class, roomNameDao);
        registerDao(RoomType.class, roomTypeDao);
        registerDao(TestSubject.class, testSubjectDao);
        registerDao(TopicConfig.class, topicConfigDao);
        registerDao(TreasureBoxDisplayConfig.class, treasureBoxDisplayConfigDao);
        registerDao(TrueWrods.class, trueWrodsDao);
        registerDao(UserLv.class, userLvDao);
        registerDao(VideoWhitelist.class, videoWhitelistDao);
        registerDao(MatchmakerConfig.class, matchmakerConfigDao);
        registerDao(VideoRoomSalaryConfig.class, videoRoomSalaryConfigDao);
        registerDao(VisitorModelConfig.class, visitorModelConfigDao);
        registerDao(VoiceRoomBackground.class, voiceRoomBackgroundDao);
        registerDao(WriteList.class, writeListDao);
        registerDao(YinXiao.class, yinXiaoDao);
        registerDao(SureLiveKeywords.class, sureLiveKeywordsDao);
        registerDao(OnLineUserInfoVo.class, onLineUserInfoVoDao);
        registerDao(UserEntity.class, userEntityDao);
        // The key here is StaticValueEntity.class. Generic session calls given a StaticValueEntity
        // object therefore reach matchSensitiveRegexpDao, and typed callers reach the same DAO
        // through its getter below.
        registerDao(StaticValueEntity.class, matchSensitiveRegexpDao);
    }
    
    /**
     * Empties the identity scopes held by these configs, so later loads build objects from the
     * current rows. It writes nothing to the database, and objects loaded earlier stay usable but
     * are no longer the shared instance. Example: under Session scope, loading key 7 gives object
     * A; after clear(), loading key 7 again gives a new object B. Under IdentityScopeType.None the
     * configs have no scope, and each call below changes nothing.
     */
    public void clear() {
        // Each call empties the scope of a single config, so the order of the calls does not
        // matter. A config missing from this list would keep its cached objects through clear().
        friendEntityDaoConfig.clearIdentityScope();
        antiSpamConfigDaoConfig.clearIdentityScope();
        dataVersionDaoConfig.clearIdentityScope();
        friendUserInfoDaoConfig.clearIdentityScope();
        dynamicCacheEntityDaoConfig.clearIdentityScope();
        openRoomEntityDaoConfig.clearIdentityScope();
        liveRankInfoEntityDaoConfig.clearIdentityScope();
        roomInfoCacheEntityDaoConfig.clearIdentityScope();
        avatarBoxDaoConfig.clearIdentityScope();
        avatarBoxConfigDaoConfig.clearIdentityScope();
        behaviorDaoConfig.clearIdentityScope();
        bERoomWhiteListDaoConfig.clearIdentityScope();
        broadcastMessageDaoConfig.clearIdentityScope();
        carListDaoConfig.clearIdentityScope();
        channelInfoDaoConfig.clearIdentityScope();
        charmLvDaoConfig.clearIdentityScope();
        contentControlConfigDaoConfig.clearIdentityScope();
        cPRoomWhiteListDaoConfig.clearIdentityScope();
        cS_TreasureBoxDaoConfig.clearIdentityScope();
        cuteNumberDaoConfig.clearIdentityScope();
        cuteNumberManagerDaoConfig.clearIdentityScope();
        eggDisplayConfigDaoConfig.clearIdentityScope();
        friendRoomWriteListDaoConfig.clearIdentityScope();
        giftLabelDaoConfig.clearIdentityScope();
        giftListEntityDaoConfig.clearIdentityScope();
        grabHatConfigDaoConfig.clearIdentityScope();
        guardianLevelDaoConfig.clearIdentityScope();
        guardianTaskDaoConfig.clearIdentityScope();
        liveSetUpDaoConfig.clearIdentityScope();
        medalDaoConfig.clearIdentityScope();
        musicListDaoConfig.clearIdentityScope();
        newHandPkgDaoConfig.clearIdentityScope();
        officialListDaoConfig.clearIdentityScope();
        patrolManagerDaoConfig.clearIdentityScope();
        prizeRuleDaoConfig.clearIdentityScope();
        publicConfigDaoConfig.clearIdentityScope();
        randomGoodHeadDaoConfig.clearIdentityScope();
        randomMatchingTipDaoConfig.clearIdentityScope();
        randomNameDaoConfig.clearIdentityScope();
        randomThesaurusDaoConfig.clearIdentityScope();
        rechargeDaoConfig.clearIdentityScope();
        recreationConfigDaoConfig.clearIdentityScope();
        redEnvelopeRuleDaoConfig.clearIdentityScope();
        resourceVersionDaoConfig.clearIdentityScope();
        resultStatusDaoConfig.clearIdentityScope();
        richLvDaoConfig.clearIdentityScope();
        roomBannerDaoConfig.clearIdentityScope();
        roomDividedRateModeDaoConfig.clearIdentityScope();
        roomFriendBannerDaoConfig.clearIdentityScope();
        roomFriendSmallBannerDaoConfig.clearIdentityScope();
        roomLabelDaoConfig.clearIdentityScope();
        roomLabelManagerDaoConfig.clearIdentityScope();
        roomNameDaoConfig.clearIdentityScope();
        roomTypeDaoConfig.clearIdentityScope();
        testSubjectDaoConfig.clearIdentityScope();
        topicConfigDaoConfig.clearIdentityScope();
        treasureBoxDisplayConfigDaoConfig.clearIdentityScope();
        trueWrodsDaoConfig.clearIdentityScope();
        userLvDaoConfig.clearIdentityScope();
        videoWhitelistDaoConfig.clearIdentityScope();
        matchmakerConfigDaoConfig.clearIdentityScope();
        videoRoomSalaryConfigDaoConfig.clearIdentityScope();
        visitorModelConfigDaoConfig.clearIdentityScope();
        voiceRoomBackgroundDaoConfig.clearIdentityScope();
        writeListDaoConfig.clearIdentityScope();
        yinXiaoDaoConfig.clearIdentityScope();
        sureLiveKeywordsDaoConfig.clearIdentityScope();
        onLineUserInfoVoDaoConfig.clearIdentityScope();
        userEntityDaoConfig.clearIdentityScope();
        // This is the last of the clears. The DAOs still hold the same scope objects, now empty,
        // so caching starts again with the next load through them.
        matchSensitiveRegexpDaoConfig.clearIdentityScope();
    }

    /**
     * Returns the final field set in the constructor, so repeated calls give the same DAO instance
     * that is registered for generic lookup. Under the Java memory model, final fields are visible
     * to other threads once the constructor has finished.
     */
    public FriendEntityDao getFriendEntityDao() {
        return friendEntityDao;
    }

    /**
     * A typed getter skips the class-map lookup and cast that the session's getDao(Class) needs.
     * It also exposes the DAO's own API, such as queryBuilder with that entity's Properties.
     */
    public AntiSpamConfigDao getAntiSpamConfigDao() {
        return antiSpamConfigDao;
    }

    public DataVersionDao getDataVersionDao() {
        return dataVersionDao;
    }

    public FriendUserInfoDao getFriendUserInfoDao() {
        return friendUserInfoDao;
    }

    public DynamicCacheEntityDao getDynamicCacheEntityDao() {
        return dynamicCacheEntityDao;
    }

    public OpenRoomEntityDao getOpenRoomEntityDao() {
        return openRoomEntityDao;
    }

    public LiveRankInfoEntityDao getLiveRankInfoEntityDao() {
        return liveRankInfoEntityDao;
    }

    public RoomInfoCacheEntityDao getRoomInfoCacheEntityDao() {
        return roomInfoCacheEntityDao;
    }

    public AvatarBoxDao getAvatarBoxDao() {
        return avatarBoxDao;
    }

    public AvatarBoxConfigDao getAvatarBoxConfigDao() {
        return avatarBoxConfigDao;
    }

    public BehaviorDao getBehaviorDao() {
        return behaviorDao;
    }

    public BERoomWhiteListDao getBERoomWhiteListDao() {
        return bERoomWhiteListDao;
    }

    public BroadcastMessageDao getBroadcastMessageDao() {
        return broadcastMessageDao;
    }

    public CarListDao getCarListDao() {
        return carListDao;
    }

    public ChannelInfoDao getChannelInfoDao() {
        return channelInfoDao;
    }

    public CharmLvDao getCharmLvDao() {
        return charmLvDao;
    }

    public ContentControlConfigDao getContentControlConfigDao() {
        return contentControlConfigDao;
    }

    public CPRoomWhiteListDao getCPRoomWhiteListDao() {
        return cPRoomWhiteListDao;
    }

    /**
     * The underscore in the entity name carries over unchanged into the field and the getter name.
     */
    public CS_TreasureBoxDao getCS_TreasureBoxDao() {
        return cS_TreasureBoxDao;
    }

    public CuteNumberDao getCuteNumberDao() {
        return cuteNumberDao;
    }

    public CuteNumberManagerDao getCuteNumberManagerDao() {
        return cuteNumberManagerDao;
    }

    public EggDisplayConfigDao getEggDisplayConfigDao() {
        return eggDisplayConfigDao;
    }

    public FriendRoomWriteListDao getFriendRoomWriteListDao() {
        return friendRoomWriteListDao;
    }

    public GiftLabelDao getGiftLabelDao() {
        return giftLabelDao;
    }

    public GiftListEntityDao getGiftListEntityDao() {
        return giftListEntityDao;
    }

    public GrabHatConfigDao getGrabHatConfigDao() {
        return grabHatConfigDao;
    }

    public GuardianLevelDao getGuardianLevelDao() {
        return guardianLevelDao;
    }

    public GuardianTaskDao getGuardianTaskDao() {
        return guardianTaskDao;
    }

    public LiveSetUpDao getLiveSetUpDao() {
        return liveSetUpDao;
    }

    public MedalDao getMedalDao() {
        return medalDao;
    }

    public MusicListDao getMusicListDao() {
        return musicListDao;
    }

    public NewHandPkgDao getNewHandPkgDao() {
        return newHandPkgDao;
    }

    public OfficialListDao getOfficialListDao() {
        return officialListDao;
    }

    public PatrolManagerDao getPatrolManagerDao() {
        return patrolManagerDao;
    }

    public PrizeRuleDao getPrizeRuleDao() {
        return prizeRuleDao;
    }

    public PublicConfigDao getPublicConfigDao() {
        return publicConfigDao;
    }

    public RandomGoodHeadDao getRandomGoodHeadDao() {
        return randomGoodHeadDao;
    }

    public RandomMatchingTipDao getRandomMatchingTipDao() {
        return randomMatchingTipDao;
    }

    public RandomNameDao getRandomNameDao() {
        return randomNameDao;
    }

    public RandomThesaurusDao getRandomThesaurusDao() {
        return randomThesaurusDao;
    }

    public RechargeDao getRechargeDao() {
        return rechargeDao;
    }

    public RecreationConfigDao getRecreationConfigDao() {
        return recreationConfigDao;
    }

    public RedEnvelopeRuleDao getRedEnvelopeRuleDao() {
        return redEnvelopeRuleDao;
    }

    public ResourceVersionDao getResourceVersionDao() {
        return resourceVersionDao;
    }

    /**
     * Like the other getters, this one only returns a DAO. Whether loads through it share objects
     * depends on the IdentityScopeType passed to the constructor and on whether clear() has run
     * since.
     */
    public ResultStatusDao getResultStatusDao() {
        return resultStatusDao;
    }

    public RichLvDao getRichLvDao() {
        return richLvDao;
    }

    public RoomBannerDao getRoomBannerDao() {
        return roomBannerDao;
    }

    public RoomDividedRateModeDao getRoomDividedRateModeDao() {
        return roomDividedRateModeDao;
    }

    public RoomFriendBannerDao getRoomFriendBannerDao() {
        return roomFriendBannerDao;
    }

    public RoomFriendSmallBannerDao getRoomFriendSmallBannerDao() {
        return roomFriendSmallBannerDao;
    }

    public RoomLabelDao getRoomLabelDao() {
        return roomLabelDao;
    }

    public RoomLabelManagerDao getRoomLabelManagerDao() {
        return roomLabelManagerDao;
    }

    public RoomNameDao getRoomNameDao() {
        return roomNameDao;
    }

    public RoomTypeDao getRoomTypeDao() {
        return roomTypeDao;
    }

    public TestSubjectDao getTestSubjectDao() {
        return testSubjectDao;
    }

    public TopicConfigDao getTopicConfigDao() {
        return topicConfigDao;
    }

    public TreasureBoxDisplayConfigDao getTreasureBoxDisplayConfigDao() {
        return treasureBoxDisplayConfigDao;
    }

    public TrueWrodsDao getTrueWrodsDao() {
        return trueWrodsDao;
    }

    public UserLvDao getUserLvDao() {
        return userLvDao;
    }

    public VideoWhitelistDao getVideoWhitelistDao() {
        return videoWhitelistDao;
    }

    public VisitorModelConfigDao getVisitorModelConfigDao() {
        return visitorModelConfigDao;
    }

    public VoiceRoomBackgroundDao getVoiceRoomBackgroundDao() {
        return voiceRoomBackgroundDao;
    }

    public WriteListDao getWriteListDao() {
        return writeListDao;
    }

    public YinXiaoDao getYinXiaoDao() {
        return yinXiaoDao;
    }

    public SureLiveKeywordsDao getSureLiveKeywordsDao() {
        return sureLiveKeywordsDao;
    }

    public OnLineUserInfoVoDao getOnLineUserInfoVoDao() {
        return onLineUserInfoVoDao;
    }

    public UserEntityDao getUserEntityDao() {
        return userEntityDao;
    }

    /**
     * Returns the DAO that the registry lists under StaticValueEntity. Typed callers get it here,
     * while generic session calls reach it only when given a StaticValueEntity object.
     */
    public MatchSensitiveRegexpDao getMatchSensitiveRegexpDao() {
        return matchSensitiveRegexpDao;
    }

}
