package com.belrevel.surelive.mvp.model.entity.room;

import com.belrevel.surelive.JsonUtils;
import com.belrevel.surelive.RankingProto;
import com.belrevel.surelive.RoomProto;
import com.belrevel.surelive.StringUtils;
import com.belrevel.surelive.mvp.model.entity.user.UserBaseVo;
import com.belrevel.surelive.mvp.model.entity.user.UserConvert;

import java.util.ArrayList;
import java.util.List;

/**
 * Stateless mappers between room protocol messages, UI entities and the cached room form.
 */
public class RoomConvert {


    /**
     * Room list item. The name passes through StringUtils.processName, so it may differ from the
     * raw name sent.
     */
    public static RoomInfoEntity roomInfo2Entity(RoomProto.RoomInfo2 result) {
        RoomInfoEntity entity = new RoomInfoEntity();
        entity.setRoomId(result.getRoomId());
        entity.setCreateId(result.getCreateId());
        entity.setOnlineNum(result.getOnlineNum());
        entity.setPassword(result.getPassword());
        entity.setRoomName(StringUtils.processName(result.getRoomName()));
        entity.setRoomType(result.getRoomType());
        entity.setBase(UserConvert.userBase2UserBaseVo(result.getBase()));
        entity.setRoomLabel(result.getLableId());
        entity.setLogoTime(result.getLogoTime());
        return entity;
    }

    /**
     * A room on a room rank; its rank and score are set by the caller.
     */
    public static RankRoomInfoEntity baseRoomInfo2RankRoomInfoEntity(RoomProto.RoomInfo2 result) {
        RankRoomInfoEntity entity = new RankRoomInfoEntity();
        entity.setRoomId(result.getRoomId());
        entity.setRoomName(StringUtils.processName(result.getRoomName()));
        entity.setCreateId(result.getCreateId());
        entity.setBase(UserConvert.userBase2UserBaseVo(result.getBase()));
        entity.setPassword(result.getPassword());
        entity.setRoomType(result.getRoomType());
        entity.setLogoTime(result.getLogoTime());
        entity.setLive(result.getIsLive());
        return entity;
    }

    /**
     * Updates the given entity in place, so existing holders of that reference see the new data. A
     * null entity is replaced by a new one, and a null result returns the entity untouched. Fields
     * not written below keep their earlier values.
     */
    public static RoomDataEntity setRoomData2Entity(RoomProto.RoomInfo result, RoomDataEntity entity) {
        if (entity == null) {
            entity = new RoomDataEntity();
        }
        if (result == null) {
            return entity;
        }
        entity.setRoomId(result.getRoomId());
        entity.setType(result.getType());
        entity.setCreateId(result.getCreateId());
        entity.setNotic(result.getNotic());
        // The seat list is rebuilt on each call and replaces the previous one rather than merging
        // into it.
        List<MicInfoEntity> infos = new ArrayList<>();
        for (RoomProto.MicInfo micInfo : result.getInfosList()) {
            MicInfoEntity item = micInfo2Entity(micInfo);
            infos.add(item);
        }
        entity.setInfos(infos);
        entity.setBg(result.getBg());
        entity.setMyForbid(result.getMyForbid());
        entity.setOnlineNum(result.getOnlineNum());
        entity.setRoomName(StringUtils.processName(result.getRoomName()));
        entity.setNeedPassword(result.getNeedPassword());
        entity.setCreateOnline(result.getCreateOnline());
        entity.setMyForbidMic(result.getMyForbidMic());
        entity.setMyForbidTime(result.getMyForbidTime());
        entity.setCharm(result.getCharm());
        entity.setRoomType(result.getRoomType());
        entity.setCreateOpenMic(result.getCreateOpenMic());
        entity.setJobId(result.getJobId());
        entity.setFriendRoomData(friendRoomData2Entity(result.getFriendRoomData()));
        // The mic queue is read by count and index; the null test only guards the list getter.
        List<UserBaseVo>infoss = new ArrayList<>();
        if(result.getMicQuesList()!=null){
            for (int i = 0; i< result.getMicQuesCount();i++){
                infoss.add(UserConvert.userBase2UserBaseVo(result.getMicQues(i)));
            }
        }
        entity.setWorldContribute(result.getWorldContribute());
        entity.setRoomContribute(UserConvert.userBase2UserBaseVo(result.getRoomContribute()));
        entity.setWorldCharm(result.getWorldCharm());
        entity.setRoomCharm(UserConvert.userBase2UserBaseVo(result.getRoomCharm()));
        // Set only after the contributor and charm fields, but it does not depend on them.
        entity.setMicQues(infoss);
        entity.setRoomMode(result.getRoomMode());
        entity.setFreeGiftRemainTime(result.getFreeGiftRemainTime());
        entity.setGuardMemberCount(result.getGuardMemberCount());
        entity.setGuardName(result.getGuardName());
        entity.setIsGuardian(result.getIsGuardian());
        entity.setGuardianLv(result.getGuardianLv());
        entity.setCpRoomData(cpRoomData2Entity(result.getCpRoomData()));
        entity.setLogoTime(result.getLogoTime());
        entity.setDragonBalls(result.getDragonBallsList());
        entity.setHatId(result.getHatId());
        entity.setAnchorHatId(result.getAnchorHatId());
        entity.setContribute(result.getContribute());
        entity.setRoomOwnerId(result.getRoomOwnerId());
        return entity;
    }
    /**
     * Always returns a fresh entity, since no existing one is passed in.
     */
    public static RoomDataEntity roomData2Entity(RoomProto.RoomInfo result) {
        return setRoomData2Entity(result, null);
    }

    /**
     * Needs a non-null message; a null one throws NullPointerException on the first getter.
     */
    public static CpRoomDataEntity cpRoomData2Entity(RoomProto.CpRoomData result){
        CpRoomDataEntity cpRoomDataEntity = new CpRoomDataEntity();
        cpRoomDataEntity.setCpLeftTime(result.getCpLeftTime());
        cpRoomDataEntity.setOldRoomId(result.getOldRoomId());
        return cpRoomDataEntity;
    }

    /**
     * Needs a non-null message, like cpRoomData2Entity; only stage and its time left are copied.
     */
    public static FriendRoomDataEntity friendRoomData2Entity(RoomProto.FriendRoomData friendRoomData) {
        FriendRoomDataEntity entity = new FriendRoomDataEntity();
        entity.setStage(friendRoomData.getStage());
        entity.setStageLeftTime(friendRoomData.getStageLeftTime());
        return entity;
    }

    public static MicInfoEntity micInfo2Entity(RoomProto.MicInfo result) {
        MicInfoEntity micInfoEntity = new MicInfoEntity();
        micInfoEntity.setBase(UserConvert.userBase2UserBaseVo(result.getBase()));
        micInfoEntity.setPosition(result.getPosition());
        micInfoEntity.setLock(result.getLock());
        micInfoEntity.setForbidMic(result.getForbidMic());
        micInfoEntity.setFriendRemark(result.getFriendRemark());
        micInfoEntity.setOpenMic(result.getOpenMic());
        micInfoEntity.setForbidTime(result.getForbidTime());
        micInfoEntity.setHeartValue(result.getHeartValue());
        micInfoEntity.setChooseId(result.getChooseId());
        micInfoEntity.setJobId(result.getJobId());
        micInfoEntity.setHatId(result.getHatId());
        micInfoEntity.setHatBuff(result.getIsHatBuff());
        micInfoEntity.setDragonBalls(result.getDragonBallsList());
        return micInfoEntity;
    }

    /**
     * Rebuilds a room from its cached form. base is stored as JSON and parsed back here, while
     * fields the cache does not hold (label, logo time) stay at defaults.
     */
    public static RoomInfoEntity cacheEntity2RoomInfoEntity(RoomInfoCacheEntity cacheEntity) {
        RoomInfoEntity infoEntity = new RoomInfoEntity();
        infoEntity.setRoomId(cacheEntity.getRoomId());
        infoEntity.setCreateId(cacheEntity.getCreateId());
        infoEntity.setOnlineNum(cacheEntity.getOnlineNum());
        infoEntity.setRoomName(cacheEntity.getRoomName());
        infoEntity.setRoomType(cacheEntity.getRoomType());
        infoEntity.setPassword(cacheEntity.getPassword());
        infoEntity.setType(cacheEntity.getType());
        infoEntity.setBase(JsonUtils.fromJson(cacheEntity.getBase(), UserBaseVo.class));
        return infoEntity;
    }

    /**
     * Only the fields read by cacheEntity2RoomInfoEntity are kept; base is serialized to JSON so
     * the cache holds plain values.
     */
    public static RoomInfoCacheEntity roomInfo2CacheEntity(RoomInfoEntity entity) {
        RoomInfoCacheEntity infoEntity = new RoomInfoCacheEntity();
        infoEntity.setRoomId(entity.getRoomId());
        infoEntity.setCreateId(entity.getCreateId());
        infoEntity.setOnlineNum(entity.getOnlineNum());
        infoEntity.setRoomName(entity.getRoomName());
        infoEntity.setRoomType(entity.getRoomType());
        infoEntity.setPassword(entity.isPassword());
        infoEntity.setBase(JsonUtils.toJson(entity.getBase()));
        return infoEntity;
    }

    /**
     * Copies only the live flag, rank, score and userId. ids, rankType and userBase stay at
     * defaults, so userBase() returns null on entities built here.
     */
    public static LiveRankInfoEntity rankInfo2RankInfoEntity(RankingProto.RankingItem entity) {
        LiveRankInfoEntity liveRankInfoEntity = new LiveRankInfoEntity();
        liveRankInfoEntity.setLive(entity.getIsLive());
        liveRankInfoEntity.setRank(entity.getRank());
        liveRankInfoEntity.setRankScore(entity.getRankScore());
        liveRankInfoEntity.setUserId(entity.getUserId());
        return liveRankInfoEntity;
    }

}
