package com.belrevel.surelive;

import com.belrevel.surelive.app.greendao.gen.OfficialListDao;
import com.belrevel.surelive.app.greendao.gen.PatrolManagerDao;
import com.belrevel.surelive.mvp.model.entity.SquareBanner;
import com.belrevel.surelive.mvp.model.entity.staticentity.CommonBanner;
import com.belrevel.surelive.mvp.model.entity.staticentity.CuteNumberManager;
import com.belrevel.surelive.mvp.model.entity.staticentity.MatchmakerConfig;
import com.belrevel.surelive.mvp.model.entity.staticentity.VideoRoomSalaryConfig;
import com.belrevel.surelive.mvp.model.entity.staticentity.GiftListEntity;
import com.belrevel.surelive.mvp.model.entity.staticentity.OfficialList;
import com.belrevel.surelive.mvp.model.entity.staticentity.PatrolManager;
import com.belrevel.surelive.mvp.model.entity.staticentity.PublicConfig;
import com.belrevel.surelive.mvp.model.entity.staticentity.RandomName;
import com.belrevel.surelive.mvp.model.entity.staticentity.Recharge;
import com.belrevel.surelive.mvp.model.entity.staticentity.RoomBanner;

import com.belrevel.surelive.mvp.model.entity.staticentity.BroadcastMessage;
import com.belrevel.surelive.mvp.model.entity.staticentity.EggDisplayConfig;
import com.belrevel.surelive.mvp.model.entity.staticentity.PKLevel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

/**
 * The configuration the screens read from the server's static tables (through ConfigRepository
 * and StaticDataLoader: a table whose version changed is downloaded first). A screen that reads
 * another table adds its method here.
 */
public class ApiService {
    public static Observable<PublicConfig> getPublicConfig(int id) {
        return ConfigRepository.getPublicConfig(id);
    }

    public static Observable<PublicConfig> getConfig(int id) {
        return ConfigRepository.getConfig(id);
    }

    public static Observable<List<GiftListEntity>> getGiftList() {
        return ConfigRepository.getGiftList();
    }

    public static Observable<List<Recharge>> getRecharges() {
        return ConfigRepository.getRechargeList();
    }

    public static Observable<List<MatchmakerConfig>> getMatchmakerConfigs() {
        return ConfigRepository.getMatchmakerConfigs();
    }

    public static Observable<List<VideoRoomSalaryConfig>> getVideoRoomSalaryConfigs() {
        return ConfigRepository.getVideoRoomSalaryConfigs();
    }

    public static Observable<List<CuteNumberManager>> getCuteNumbers() {
        return ConfigRepository.getCuteNumbers();
    }

    public static Observable<List<RandomName>> getRandomNames() {
        return ConfigRepository.getRandomNames();
    }

    /** The icon of the user's special number ("" when none is in force). */
    public static Observable<String> fetchAvatarUrl(boolean useCache, String userId) {
        return ConfigRepository.getUserIconUrl(userId);
    }

    /** The official accounts' entries of this user (empty when the user is none). */
    public static Observable<List<OfficialList>> getOfficialList(String userId) {
        return StaticDataLoader.queryByProperty(StaticTable.OFFICIAL_LIST, OfficialListDao.Properties.Userid, userId);
    }

    /** The patrol managers' entries of this user (empty when the user is none). */
    public static Observable<List<PatrolManager>> getPatrolManagers(String userId) {
        return StaticDataLoader.queryByProperty(StaticTable.PATROL_MANAGER, PatrolManagerDao.Properties.UserId, userId);
    }

    public static Observable<List<RoomBanner>> getRoomBannerList() {
        return StaticDataLoader.loadListOrDefault(StaticTable.ROOM_BANNER);
    }

    /** Whether the room is kept out of the hour rank's statistics: the platform's hall rooms are. */
    public static Observable<Boolean> checkHasMore(String roomId) {
        return Observable.just(RoomUtils.isMainMicRoom(roomId));
    }

    public static Observable<List<CommonBanner>> getCommonBannerList() {
        return RetrofitFactory.createService(UserBannerApi.class).getCommonBanners();
    }

    public static Observable<List<SquareBanner>> getSquareBannerList() {
        return RetrofitFactory.createService(UserBannerApi.class).getSquareBanners();
    }

    /** The egg display settings: the first one's value is the contribution level from which the egg rank shows. */
    public static final Observable<List<EggDisplayConfig>> eggConfig =
            Observable.defer(() -> StaticDataLoader.loadListOrDefault(StaticTable.EGG_DISPLAY));

    /** The broadcast message templates by id ("4" the mallet's win, "5" the kettle's). */
    public static final Observable<Map<String, BroadcastMessage>> eggMessages =
            Observable.defer(() -> StaticDataLoader.loadCacheMap(StaticTable.BROADCAST_MESSAGE));

    /** The PK level that star PK points reach: the level with the most exp not above them. */
    public static Observable<PKLevel> getPkLevel(int star) {
        return StaticDataLoader.loadListOrDefault(StaticTable.PK_LEVEL).map(levels -> {
            PKLevel reached = null;
            for (PKLevel level : levels) {
                if (level.getExp() <= star && (reached == null || level.getExp() > reached.getExp())) {
                    reached = level;
                }
            }
            if (reached == null) {
                throw new java.util.NoSuchElementException("no PK level for " + star);
            }
            return reached;
        });
    }
}
