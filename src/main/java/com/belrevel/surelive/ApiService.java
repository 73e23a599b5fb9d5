package com.belrevel.surelive;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.common.http.ServerException;
import com.belrevel.surelive.app.greendao.gen.OfficialListDao;
import com.belrevel.surelive.app.greendao.gen.PatrolManagerDao;
import com.belrevel.surelive.mvp.model.entity.SquareBanner;
import com.belrevel.surelive.mvp.model.entity.staticentity.CommonBanner;
import com.belrevel.surelive.mvp.model.entity.staticentity.CrossRoomConfigVo;
import com.belrevel.surelive.mvp.model.entity.staticentity.CuteNumberManager;
import com.belrevel.surelive.mvp.model.entity.staticentity.MatchmakerConfig;
import com.belrevel.surelive.mvp.model.entity.staticentity.VideoRoomSalaryConfig;
import com.belrevel.surelive.mvp.model.entity.staticentity.GiftListEntity;
import com.belrevel.surelive.mvp.model.entity.staticentity.OfficialList;
import com.belrevel.surelive.mvp.model.entity.staticentity.PKLevel;
import com.belrevel.surelive.mvp.model.entity.staticentity.PatrolManager;
import com.belrevel.surelive.mvp.model.entity.staticentity.PublicConfig;
import com.belrevel.surelive.mvp.model.entity.staticentity.RandomName;
import com.belrevel.surelive.mvp.model.entity.staticentity.Recharge;
import com.belrevel.surelive.mvp.model.entity.staticentity.RoomBanner;

import com.belrevel.surelive.mvp.model.entity.staticentity.BroadcastMessage;
import com.belrevel.surelive.mvp.model.entity.staticentity.EggDisplayConfig;

import io.reactivex.Observable;

import java.util.Arrays;
import java.util.LinkedHashMap;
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

    /**
     * The cross-room PK's settings by id, as the server holds them (RoomReqProto.CrossRoomConfigRequest).
     */
    public static Observable<Map<String, CrossRoomConfigVo>> getCrossRoomConfigs() {
        return ApiService.<RoomResult.CrossRoomConfigList>data(RoomReqProto.CrossRoomConfigRequest.newBuilder().build())
                .map(list -> {
                    Map<String, CrossRoomConfigVo> configs = new LinkedHashMap<>();
                    for (RoomResult.CrossRoomConfig config : list.getConfigsList()) {
                        CrossRoomConfigVo vo = new CrossRoomConfigVo();
                        vo.setId(config.getId());
                        vo.setValue(config.getValue());
                        configs.put(config.getId(), vo);
                    }
                    return configs;
                });
    }

    /**
     * Whether the room is left out of the cross-room PK: the setting "2" lists those rooms'
     * ids, comma separated.
     */
    public static Observable<Boolean> checkCrossRoom(String roomId) {
        return getCrossRoomConfigs().map(configs -> {
            CrossRoomConfigVo excluded = configs.get("2");
            return excluded != null && StringUtils.isNotEmpty(excluded.getValue())
                    && Arrays.asList(excluded.getValue().split(",")).contains(roomId);
        });
    }

    /**
     * The PK level a room with this many stars stands at.
     */
    public static Observable<PKLevel> getPkLevel(int star) {
        return ApiService.<RoomResult.PkLevel>data(RoomReqProto.PkLevelRequest.newBuilder().setStar(star).build())
                .map(level -> new PKLevel(null, level.getExp(), level.getLevel(), level.getSlevel(),
                        level.getStarCount(), level.getDesc(), level.getIsSendMsg()));
    }

    /** The answer's body, or the server's refusal as a ServerException. */
    private static <T> Observable<T> data(com.google.protobuf.Message request) {
        return RequestHelper.<T>request(request).map((JsonResultModel<T> result) -> {
            if (!result.isSuccess() || result.getData() == null) {
                throw new ServerException(result.getState());
            }
            return result.getData();
        });
    }
}
