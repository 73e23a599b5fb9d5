/*
 * Serves the follow, fans and friends' rooms screens by passing each caller-built request straight
 * to the inherited request. The answer type of each of the three calls is fixed by its declared
 * return type: room user ids, user infos or friend ids.
 */
package com.belrevel.surelive.mvp.model;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.surelive.ChatProto;
import com.belrevel.surelive.LiveProto;
import com.belrevel.surelive.RoomInfoContract;
import com.belrevel.surelive.RoomProto;
import com.belrevel.surelive.UserProto;
import com.belrevel.surelive.mvp.model.base.BaseModel;

import io.reactivex.Observable;

/**
 * 关注、粉丝、关注的人所在的房间
 */
public class FollowModel extends BaseModel implements RoomInfoContract.RoomInfoModel {

    @Override
    public Observable<JsonResultModel<RoomProto.RoomUserIdsResponse>> getRoomUserIds(LiveProto.RoomInfoRequest request) {
        // The room info request yields the ids of the users in that room.
        return request(request);
    }

    @Override
    public Observable<JsonResultModel<UserProto.UserListResponse>> getUserInfos(ChatProto.RoomUsersRequest request) {
        // The room-users request is read as a list of user infos.
        return request(request);
    }

    @Override
    public Observable<JsonResultModel<UserProto.FriendIdsResponse>> getFriendIds(ChatProto.MessageRequest request) {
        // A message request is read here as the user's friend ids.
        return request(request);
    }
}
