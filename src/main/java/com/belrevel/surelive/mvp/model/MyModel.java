package com.belrevel.surelive.mvp.model;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.surelive.CenterProto;
import com.belrevel.surelive.ChatProto;
import com.belrevel.surelive.GiftHistoryProto;
import com.belrevel.surelive.PasswordEncryptor;
import com.belrevel.surelive.ReportProtos;
import com.belrevel.surelive.RoomReqProto;
import com.belrevel.surelive.RoomResult;
import com.belrevel.surelive.UserInfoProto;
import com.belrevel.surelive.UserReqProto;
import com.belrevel.surelive.UserSession;
import com.belrevel.surelive.mvp.model.base.BaseModel;

import io.reactivex.Observable;

import java.util.ArrayList;

/**
 * A user's information and details by id; following and reporting a user; a new account password set with an
 * SMS code; the favourite rooms; the user's friends (queryMode as FriendListRequest's type: 1 followed, 2 fans,
 * 3 both ways) with their profiles.
 */
public class MyModel extends BaseModel {

    public Observable<JsonResultModel<UserInfoProto.UserInfoList>> getUserInfo(String userId) {
        return request(UserReqProto.UserInfoListRequest.newBuilder().addUserIds(userId).build());
    }

    public Observable<JsonResultModel<UserInfoProto.FriendListResult>> getFriendList(int queryMode) {
        return this.<UserInfoProto.FriendIdList>request(ReportProtos.FriendListRequest.newBuilder().setType(queryMode).build())
                .flatMap(ids -> {
                    if (!ids.isSuccess() || ids.getData() == null || ids.getData().getUserIdsCount() == 0) {
                        return Observable.just(JsonResultModel.getResult(ids.getState(), 0,
                                UserInfoProto.FriendListResult.getDefaultInstance()));
                    }
                    return this.<UserInfoProto.RankInfo>request(ReportProtos.UserInfoRequest.newBuilder()
                            .addAllUserIds(ids.getData().getUserIdsList()).build())
                            .map(users -> JsonResultModel.getResult(users.getState(), 0, UserInfoProto.FriendListResult.newBuilder()
                                    .addAllList(users.getData() == null ? new ArrayList<>() : users.getData().getListList()).build()));
                });
    }

    /** The users on the board of the type (the room rank codes) counted in the user's room, highest first. */
    public Observable<JsonResultModel<UserInfoProto.RankInfo>> getMyRankInfo(String userId, long type) {
        return request(CenterProto.MyRankRequest.newBuilder().setUserId(userId).setRankType(type).build());
    }

    public Observable<JsonResultModel<Object>> resetPassword(String code, String password) {
        return sendRequest(ReportProtos.ResetPasswordRequest.newBuilder().setCode(code)
                .setNewPassword(PasswordEncryptor.encrypt(password)).build());
    }

    /** The favourite rooms, lovers' rooms and halls, each with its favourType. */
    public Observable<JsonResultModel<RoomResult.RoomList>> getFavourRoomList() {
        return getCollectRoomList(false);
    }

    /** The favourite rooms; onlyLive: just the open ones. */
    public Observable<JsonResultModel<RoomResult.RoomList>> getCollectRoomList(boolean onlyLive) {
        return request(RoomReqProto.FavourRoomListRequest.newBuilder().setOnlyLive(onlyLive).build());
    }

    /** Favourites (flag) or drops a hall room. */
    public Observable<JsonResultModel<Object>> favourHall(String hallId, boolean flag) {
        return request(RoomReqProto.FavourHallRequest.newBuilder().setRoomId(hallId).setFlag(flag).build());
    }

    /** Keeps (isFabulous) or drops the user as a lover, whose room is among the favourites. */
    public Observable<JsonResultModel<Object>> addLover(String userId, boolean isFabulous) {
        return request(RoomReqProto.LoverRequest.newBuilder().setUserId(userId).setFlag(isFabulous).build());
    }

    public Observable<JsonResultModel<UserInfoProto.UserDetailInfo>> getUserDetail(String userId) {
        return request(UserReqProto.UserDetailInfoRequest.newBuilder().setUserId(userId).build());
    }

    /** Follows (true) or unfollows (false) the user. */
    public Observable<JsonResultModel<Object>> followUser(String userId, boolean follow) {
        return request(ChatProto.FriendFlagMessage.newBuilder().setFriendId(userId).setFlag(follow).build());
    }

    public Observable<JsonResultModel<Object>> reportUser(String userId, int entrance, int reason) {
        return request(ReportProtos.ReportRequest.newBuilder().setIllegalId(userId).setEntrance(entrance).setReason(reason).build());
    }

    /** The user's details (UserInfoProto.UserDetailInfo; the caller casts). */
    public Observable<JsonResultModel<Object>> getMyDetail(String userId) {
        return request(UserReqProto.UserDetailInfoRequest.newBuilder().setUserId(userId).build());
    }

    /** The session user's coin balance (GoodsProto.CoinBalance; the caller casts). */
    public Observable<JsonResultModel<Object>> getMyWallet() {
        return request(GiftHistoryProto.UserInfoRequest.newBuilder().build());
    }

    /** The user's character test result (its letter, A to D), kept by the server under "character". */
    public Observable<JsonResultModel<Object>> updateStatus(String label) {
        return request(UserReqProto.SaveDataRequest.newBuilder().setKey("character").setType(1).setValue(label).build());
    }

    /** The session user's information, asked of the server anew. */
    public Observable<JsonResultModel<UserInfoProto.UserInfoList>> refresh() {
        return getUserInfo(UserSession.getUserId());
    }

    /** The users' information; mask names the fields wanted. */
    public Observable<JsonResultModel<UserInfoProto.UserInfoList>> getUserInfos(java.util.List<String> userIds, long mask) {
        return request(UserReqProto.UserInfoListRequest.newBuilder().addAllUserIds(userIds).setMask(mask).build());
    }
}
