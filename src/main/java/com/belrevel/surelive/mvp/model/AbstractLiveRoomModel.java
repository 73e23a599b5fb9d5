/*
 * Gives the room screen one object for server calls and static tables. Server calls pass a
 * protocol message to BaseModel's request; each method builds it from its arguments except
 * setFriendFlag, which passes its argument through. verifyPassword, checkPermission, getBlockState
 * and getMicList then map that result to a Boolean or to seat entities. Table reads go to
 * ConfigRepository. Where one entry is wanted from a whole table, it is picked inside map, and a
 * miss throws NoSuchElementException, which subscribers receive as onError; getHatConfig instead
 * returns an empty hat. openStream fetches a URL with OkHttp, and checkSerious delegates to
 * SensitiveWordChecker.
 */
package com.belrevel.surelive.mvp.model;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.surelive.ChatProto;
import com.belrevel.surelive.ConfigRepository;
import com.belrevel.surelive.GuardianProto;
import com.belrevel.surelive.GuardianReqProto;
import com.belrevel.surelive.RedEnvelopeProto;
import com.belrevel.surelive.RoomActionProto;
import com.belrevel.surelive.RoomContract;
import com.belrevel.surelive.RoomProto;
import com.belrevel.surelive.RoomReqProto;
import com.belrevel.surelive.SensitiveWordChecker;
import com.belrevel.surelive.UserProto;
import com.belrevel.surelive.mvp.model.base.BaseModel;
import com.belrevel.surelive.mvp.model.entity.SeriousEntity;
import com.belrevel.surelive.mvp.model.entity.room.MicInfoEntity;
import com.belrevel.surelive.mvp.model.entity.room.RoomConvert;
import com.belrevel.surelive.mvp.model.entity.staticentity.BroadcastMessage;
import com.belrevel.surelive.mvp.model.entity.staticentity.CarList;
import com.belrevel.surelive.mvp.model.entity.staticentity.CharmLv;
import com.belrevel.surelive.mvp.model.entity.staticentity.GiftLabel;
import com.belrevel.surelive.mvp.model.entity.staticentity.GiftListEntity;
import com.belrevel.surelive.mvp.model.entity.staticentity.GrabHatConfig;
import com.belrevel.surelive.mvp.model.entity.staticentity.GuardianLevel;
import com.belrevel.surelive.mvp.model.entity.staticentity.PublicConfig;
import com.belrevel.surelive.mvp.model.entity.staticentity.RichLv;
import com.belrevel.surelive.mvp.model.entity.staticentity.RoomFriendBanner;
import com.belrevel.surelive.mvp.model.entity.staticentity.RoomFriendSmallBanner;
import com.belrevel.surelive.mvp.model.entity.staticentity.RoomType;
import com.belrevel.surelive.mvp.model.entity.staticentity.VoiceRoomBackground;

import java.io.InputStream;
import java.util.List;
import java.util.NoSuchElementException;

import io.reactivex.Observable;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * The room's calls: the room commands go to the server (RoomReqProto, RoomActionProto and the user and guardian
 * requests); levels, configs, gifts, hats, cars, banners and backgrounds are read from the static tables.
 */
public class AbstractLiveRoomModel extends BaseModel implements RoomContract.RoomModel2 {

    @Override
    public Observable<JsonResultModel<Object>> setFriendFlag(ChatProto.FriendFlagMessage flagMessage) {
        // The caller builds the message; it is passed on unchanged.
        return request(flagMessage);
    }

    @Override
    public Observable<JsonResultModel<Object>> exitRoom(String roomId) {
        return request(RoomReqProto.ExitRoomRequest.newBuilder().setRoomId(roomId).build());
    }

    @Override
    public Observable<JsonResultModel<RoomProto.RoomInfo>> loadRoomInfo(String roomId, String password) {
        // Entering a room sends EnterRoomRequest with the password, unlike getRoomInfo, which
        // sends GetRoomInfoReq.
        return request(RoomReqProto.EnterRoomRequest.newBuilder().setRoomId(roomId).setPassword(password).build());
    }

    @Override
    public Observable<JsonResultModel<RoomProto.RoomInfo>> getRoomInfo(String roomId) {
        // Also the source for getBlockState and getMicList, which map its result.
        return request(RoomActionProto.GetRoomInfoReq.newBuilder().setRoomId(roomId).build());
    }

    @Override
    public Observable<JsonResultModel<RedEnvelopeProto.RedEnvelopeInfo>> getRoomStatus(String roomType, String roomId) {
        return request(RoomReqProto.RoomStatusRequest.newBuilder().setRoomType(roomType).setRoomId(roomId).build());
    }

    @Override
    public Observable<JsonResultModel<UserProto.UserListResponse>> getUserList(String userId) {
        // Wraps the single id in the same request that getUsers sends with many ids.
        return request(ChatProto.RoomUsersRequest.newBuilder().addUserIds(userId).build());
    }

    @Override
    public Observable<JsonResultModel<UserProto.UserListResponse>> getUsers(List<String> userIds, long mask) {
        // mask is sent as the request's type field.
        return request(ChatProto.RoomUsersRequest.newBuilder().addAllUserIds(userIds).setType(mask).build());
    }

    @Override
    public Observable<JsonResultModel<RoomProto.RoomMemberListResponse>> getMembers(String roomId, int start, int end) {
        // start and end are passed to the server unchanged.
        return request(RoomReqProto.RoomMembersRequest.newBuilder().setRoomId(roomId).setStart(start).setEnd(end).build());
    }

    /**
     * Asks for a seat: the seat action 1 (up) for the user.
     */
    @Override
    public Observable<JsonResultModel<Object>> requestMic(String roomId, String userId, int position) {
        // Position and user go into a MicActionRequest of type 1 with empty content.
        return micAction(roomId, 1, userId, position, "");
    }

    @Override
    public Observable<JsonResultModel<Object>> micAction(String roomId, int type, String userId, int position, String content) {
        return request(RoomReqProto.MicActionRequest.newBuilder().setRoomId(roomId).setType(type)
                .setUserId(userId).setPosition(position).setContent(content).build());
    }

    @Override
    public Observable<JsonResultModel<Object>> updateRoom(String roomId, String type, String value) {
        // The caller's type string becomes the request's key.
        return request(RoomReqProto.UpdateRoomRequest.newBuilder().setRoomId(roomId).setKey(type).setValue(value).build());
    }

    /**
     * The user is still in the room the user is in (the server knows which).
     */
    @Override
    public Observable<JsonResultModel<Object>> ping() {
        // The message carries no fields.
        return request(RoomReqProto.RoomPingRequest.newBuilder().build());
    }

    @Override
    public Observable<JsonResultModel<Object>> getDatas(String userId, int type) {
        return request(RoomReqProto.DatasRequest.newBuilder().setUserId(userId).setType(type).build());
    }

    @Override
    public Observable<JsonResultModel<Object>> startRecreation(String roomId, String recreationId) {
        return request(RoomReqProto.RecreationRequest.newBuilder().setRoomId(roomId).setRecreationId(recreationId).build());
    }

    @Override
    public Observable<JsonResultModel<RoomProto.RoomListResponse>> getDivisions(String roomId) {
        return request(RoomReqProto.DivisionsRequest.newBuilder().setRoomId(roomId).build());
    }

    @Override
    public Observable<JsonResultModel<Object>> sendGift(String roomId, String giftId, List<String> toUserIds, int giftNum, int groupNum) {
        return request(RoomReqProto.SendGiftRequest.newBuilder().setRoomId(roomId).setGiftId(giftId)
                .addAllToUserIds(toUserIds).setGiftNum(giftNum).setGroupNum(groupNum).build());
    }

    @Override
    public Observable<JsonResultModel<GuardianProto.GuardianInfo>> getGuardianInfo(String userId) {
        return request(GuardianReqProto.UserGuardianRequest.newBuilder().setTargetId(userId).build());
    }

    @Override
    public Observable<JsonResultModel<RedEnvelopeProto.BackgroundIds>> getMyBackgroundIds() {
        return request(RoomReqProto.BackgroundIdsRequest.newBuilder().build());
    }

    @Override
    public Observable<JsonResultModel<RedEnvelopeProto.RelationInfo>> getRelation(String userId, String targetId) {
        return request(RoomReqProto.RelationRequest.newBuilder().setUserId(userId).setTargetId(targetId).build());
    }

    @Override
    public Observable<Boolean> verifyPassword(String password) {
        // The explicit Object type argument fixes request's result type; only isSuccess is read
        // and the data is dropped.
        return this.<Object>request(RoomReqProto.VerifyPasswordRequest.newBuilder().setPassword(password).build())
                .map(JsonResultModel::isSuccess);
    }

    @Override
    public Observable<Boolean> checkPermission(String roomId) {
        // Same pattern as verifyPassword: true exactly when the server reports success.
        return this.<Object>request(RoomReqProto.PermissionRequest.newBuilder().setRoomId(roomId).build())
                .map(JsonResultModel::isSuccess);
    }

    /**
     * Whether the room is locked with a password.
     */
    @Override
    public Observable<Boolean> getBlockState(String roomId) {
        // Null data gives false; otherwise the result is the room's needPassword flag.
        return getRoomInfo(roomId).map(result -> result.getData() != null && result.getData().getNeedPassword());
    }

    @Override
    public Observable<GuardianLevel> getGuardianLevel(int level) {
        return ConfigRepository.getGuardianLevel(level);
    }

    @Override
    public Observable<CharmLv> getCharmLv(int level) {
        // Linear scan of the charm level table; a level missing from the table makes the stream
        // fail with NoSuchElementException instead of emitting.
        return ConfigRepository.getCharmLevels().map(levels -> {
            for (CharmLv charmLv : levels) {
                if (charmLv.getLevel() == level) {
                    return charmLv;
                }
            }
            throw new NoSuchElementException("charmlv has no " + level);
        });
    }

    @Override
    public Observable<RichLv> getRichLv(int level) {
        return ConfigRepository.getRichLevel(level);
    }

    @Override
    public Observable<PublicConfig> getPublicConfig(int id) {
        return ConfigRepository.getPublicConfig(id);
    }

    @Override
    public Observable<RoomType> getRoomType(int id) {
        // Same scan-or-fail pattern as getCharmLv, keyed by room type id.
        return ConfigRepository.getRoomTypes().map(types -> {
            for (RoomType type : types) {
                if (type.getId() == id) {
                    return type;
                }
            }
            throw new NoSuchElementException("roomtype has no " + id);
        });
    }

    @Override
    public Observable<VoiceRoomBackground> getBackground(String id) {
        return getBackgrounds().map(backgrounds -> {
            for (VoiceRoomBackground background : backgrounds) {
                // The match is made by calling equals on the requested id against each background
                // id.
                if (id.equals(background.getBackgroundid())) {
                    return background;
                }
            }
            throw new NoSuchElementException("voiceroombackground has no " + id);
        });
    }

    @Override
    public Observable<List<VoiceRoomBackground>> getBackgrounds() {
        return ConfigRepository.getRoomBackgrounds();
    }

    /**
     * The room's seats as the server has them now.
     */
    @Override
    public Observable<List<MicInfoEntity>> getMicList(String roomId, int micCount) {
        // Seats come from RoomConvert.roomData2Entity applied to getRoomInfo's data.
        return getRoomInfo(roomId).map(result -> RoomConvert.roomData2Entity(result.getData()).getInfos());
    }

    @Override
    public Observable<List<RoomFriendBanner>> getBanners() {
        return ConfigRepository.getRoomFriendBanners();
    }

    @Override
    public Observable<List<RoomFriendSmallBanner>> getSmallBanners() {
        return ConfigRepository.getRoomFriendSmallBanners();
    }

    @Override
    public Observable<GrabHatConfig> getHatConfig(String hatId) {
        // an unknown id (the presenter asks for "" when there is no couple hat) is an empty hat, as in MainModel
        return ConfigRepository.getGrabHatConfigs().map(hats -> {
            GrabHatConfig hat = hats.get(hatId);
            return hat == null ? new GrabHatConfig() : hat;
        });
    }

    @Override
    public Observable<List<CarList>> getCarList() {
        return ConfigRepository.getCarList();
    }

    @Override
    public Observable<BroadcastMessage> getBroadcastMessage(String id) {
        return ConfigRepository.loadBroadcastMessage(id);
    }

    @Override
    public Observable<InputStream> openStream(String url) {
        // fromCallable delays the request until subscription and runs it on the subscribing
        // thread, because execute blocks. A new OkHttpClient is made for each call. An HTTP error
        // status still yields its body stream; only an IOException from execute ends in onError.
        // The returned stream belongs to the caller to close.
        return Observable.fromCallable(() -> new OkHttpClient().newCall(new Request.Builder().url(url).build())
                .execute().body().byteStream());
    }

    @Override
    public Observable<SeriousEntity> checkSerious(String content, boolean isRoom) {
        // The screening logic lives entirely in SensitiveWordChecker.check.
        return SensitiveWordChecker.check(content, isRoom);
    }

    @Override
    public Observable<GiftListEntity> getGift(String giftId) {
        return ConfigRepository.getGiftMap().map(gifts -> {
            // Looked up by key in the gift map; an unknown id fails the stream with
            // NoSuchElementException, unlike getHatConfig, which falls back to an empty hat.
            GiftListEntity gift = gifts.get(giftId);
            if (gift == null) {
                throw new NoSuchElementException("gift has no " + giftId);
            }
            return gift;
        });
    }

    @Override
    public Observable<List<GiftLabel>> getGiftLabels() {
        return ConfigRepository.getGiftLabels();
    }
}
