/*
 * Static converters from room, ranking and PK messages to the app's room entities, plus a round
 * trip between RoomInfoEntity and its cache form. Room messages are mapped field by field, with
 * users handed to UserConvert; three of the converters also pass room names through
 * StringUtils.processName. For PK, crossRoomBase2Entity builds both sides from a server result and
 * matchBroadcast2Entity builds them when a match starts. roomPkInfo2Entity overwrites one side's
 * scores in place from each score broadcast. No method keeps state between calls.
 */
package com.belrevel.surelive.mvp.model.entity.room;

import com.belrevel.surelive.BroadcastResultHolder;
import com.belrevel.surelive.JsonUtils;
import com.belrevel.surelive.RankingProto;
import com.belrevel.surelive.RoomProto;
import com.belrevel.surelive.RoomResult;
import com.belrevel.surelive.StringUtils;
import com.belrevel.surelive.mvp.model.entity.CuteNumberEntity;
import com.belrevel.surelive.mvp.model.entity.staticentity.PKLevel;
import com.belrevel.surelive.mvp.model.entity.user.UserBaseVo;
import com.belrevel.surelive.mvp.model.entity.user.UserConvert;

import java.util.ArrayList;
import java.util.List;

public class RoomConvert {


    /**
     * Builds a room list entry. The room label is taken from the message's lableId field. Type is
     * not set here, although cacheEntity2RoomInfoEntity does set it.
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
        // The live flag is set here but not in roomInfo2Entity, while online count and label,
        // which roomInfo2Entity sets, are not copied.
        entity.setLive(result.getIsLive());
        return entity;
    }

    /**
     * Fills the given entity in place, or a new one when null is passed, and returns it, so a
     * caller can pass an existing RoomDataEntity to refresh it. A null result returns that entity
     * untouched, or an empty new one. The seat list is replaced, not merged: seats are rebuilt
     * from infos in message order, so a refresh with three seats leaves exactly three.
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
        // The mic queue is collected here, in the message's order, and stored further down with
        // setMicQues.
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
     * Always builds a new entity. A null result gives an empty RoomDataEntity rather than null.
     */
    public static RoomDataEntity roomData2Entity(RoomProto.RoomInfo result) {
        return setRoomData2Entity(result, null);
    }

    public static CpRoomDataEntity cpRoomData2Entity(RoomProto.CpRoomData result){
        CpRoomDataEntity cpRoomDataEntity = new CpRoomDataEntity();
        cpRoomDataEntity.setCpLeftTime(result.getCpLeftTime());
        cpRoomDataEntity.setOldRoomId(result.getOldRoomId());
        return cpRoomDataEntity;
    }

    public static FriendRoomDataEntity friendRoomData2Entity(RoomProto.FriendRoomData friendRoomData) {
        FriendRoomDataEntity entity = new FriendRoomDataEntity();
        entity.setStage(friendRoomData.getStage());
        entity.setStageLeftTime(friendRoomData.getStageLeftTime());
        return entity;
    }

    /**
     * Maps one seat. tagObject and hatBuffId are left unset, so a seat rebuilt by
     * setRoomData2Entity loses any tag a caller attached to the seat it replaces.
     */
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
     * Reads a cached room back. base is parsed from JSON text, the reverse of
     * roomInfo2CacheEntity, and the name is used exactly as stored.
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
     * Stores a room in cache form, with base serialized to JSON. Type, logo time and label are not
     * written, so a room passed through both converters comes back without logo time and label,
     * and with whatever type the cache entity holds by default.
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
     * Reads only live, rank, score and userId from the item. ids, userBase and rankType keep the
     * defaults of a new LiveRankInfoEntity.
     */
    public static LiveRankInfoEntity rankInfo2RankInfoEntity(RankingProto.RankingItem entity) {
        LiveRankInfoEntity liveRankInfoEntity = new LiveRankInfoEntity();
        liveRankInfoEntity.setLive(entity.getIsLive());
        liveRankInfoEntity.setRank(entity.getRank());
        liveRankInfoEntity.setRankScore(entity.getRankScore());
        liveRankInfoEntity.setUserId(entity.getUserId());
        return liveRankInfoEntity;
    }


    /**
     * A running cross-room PK as the server reports it: the room's side and the opponent's, each
     * with its level and special number.
     */
    public static RoomPkEntity crossRoomBase2Entity(RoomResult.Data data, String myRoomId, PKLevel myLevel, PKLevel othLevel,
                                                    CuteNumberEntity myCute, CuteNumberEntity othCute) {
        RoomPkEntity entity = new RoomPkEntity();
        entity.setPk(data.getPk());
        entity.setRemainTime(data.getRemainTime());
        entity.setStartTime(data.getStartTime());
        entity.setEndTime(data.getEndTime());
        // pkSide2Entity first sets roomId from the room inside the info side. It is then replaced
        // by myRoomId, so the current side carries whatever id the caller passes.
        RoomPkInfoEntity mine = pkSide2Entity(data.getInfo(), myLevel, myCute);
        mine.setRoomId(myRoomId);
        RoomPkInfoEntity other = pkSide2Entity(data.getPkInfo(), othLevel, othCute);
        // pkSide2Entity gives each side its own room as targetRoom. Copying the opponent's room
        // onto mine leaves both sides with the opponent room as targetRoom, the same layout that
        // matchBroadcast2Entity produces.
        mine.setTargetRoom(other.getTargetRoom());
        entity.setCurrentRoomPkInfo(mine);
        entity.setTargetRoomPkInfo(other);
        return entity;
    }

    /**
     * Maps one side of a PK result. Level and cute number come from the caller, not the message,
     * and targetRoom is that side's own room until crossRoomBase2Entity reassigns it for the
     * current side.
     */
    private static RoomPkInfoEntity pkSide2Entity(RoomResult.PkSide side, PKLevel level, CuteNumberEntity cute) {
        RoomPkInfoEntity info = new RoomPkInfoEntity();
        info.setRoomId(side.getRoom().getRoomId());
        info.setTargetRoom(baseRoomInfo2Entity(side.getRoom()));
        info.setStar(side.getStar());
        info.setPkLevel(level);
        info.setCuteNumber(cute);
        info.setTotalScore(side.getTotalScore());
        info.setBaseScore(side.getBaseScore());
        info.setAddScore(side.getAddScore());
        info.setAddRatio(side.getAddRatio());
        return info;
    }

    /**
     * A PK that has just begun (the match broadcast): both sides start from no score.
     */
    public static RoomPkEntity matchBroadcast2Entity(BroadcastResultHolder.MatchMessage message, PKLevel myLevel, PKLevel othLevel,
                                                     CuteNumberEntity myCute, CuteNumberEntity othCute) {
        RoomPkEntity entity = new RoomPkEntity();
        // pk is set to the constant 1 here, whereas crossRoomBase2Entity copies it from the server
        // data.
        entity.setPk(1);
        entity.setStartTime(message.getStartTime());
        entity.setEndTime(message.getEndTime());
        // Remaining time is the whole span divided by 1000, for example a start of 1,000,000 and
        // an end of 1,180,000 give 180. It is not measured against the current clock.
        entity.setRemainTime((message.getEndTime() - message.getStartTime()) / 1000);
        RoomPkInfoEntity mine = new RoomPkInfoEntity();
        mine.setRoomId(message.getRoomId());
        mine.setStar(message.getStar());
        mine.setPkLevel(myLevel);
        mine.setCuteNumber(myCute);
        mine.setTargetRoom(baseRoomInfo2Entity(message.getTargetRoom()));
        RoomPkInfoEntity other = new RoomPkInfoEntity();
        other.setRoomId(message.getTargetRoom().getRoomId());
        other.setTargetRoom(mine.getTargetRoom());
        other.setStar(message.getTargetStar());
        other.setPkLevel(othLevel);
        other.setCuteNumber(othCute);
        entity.setCurrentRoomPkInfo(mine);
        entity.setTargetRoomPkInfo(other);
        return entity;
    }

    /**
     * Used by both PK builders. The room name is copied as the message gives it, without
     * StringUtils.processName.
     */
    private static BaseRoomInfoEntity baseRoomInfo2Entity(RoomProto.RoomInfo2 room) {
        BaseRoomInfoEntity entity = new BaseRoomInfoEntity();
        entity.setRoomId(room.getRoomId());
        entity.setRoomName(room.getRoomName());
        entity.setCreateId(room.getCreateId());
        entity.setBase(UserConvert.userBase2UserBaseVo(room.getBase()));
        entity.setPassword(room.getPassword());
        entity.setRoomType(room.getRoomType());
        entity.setLogoTime(room.getLogoTime());
        entity.setLive(room.getIsLive());
        return entity;
    }

    /**
     * A PK score broadcast applied to one side of the running PK: its total, and what the last gift
     * added (base score, ratio, added score).
     */
    public static RoomPkInfoEntity roomPkInfo2Entity(BroadcastResultHolder.PkScoreMessage message, RoomPkInfoEntity entity) {
        // Overwrites the four score fields of the side passed in and returns that same object.
        // Room, star, level and cute number stay as they were, and a null entity throws
        // NullPointerException.
        entity.setTotalScore(message.getTotalScore());
        entity.setBaseScore(message.getBaseScore());
        entity.setAddScore(message.getAddScore());
        entity.setAddRatio(message.getAddRatio());
        return entity;
    }
}
