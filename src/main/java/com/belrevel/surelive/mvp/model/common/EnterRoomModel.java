package com.belrevel.surelive.mvp.model.common;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.surelive.RoomActionProto;
import com.belrevel.surelive.RoomProto;
import com.belrevel.surelive.RoomReqProto;
import com.belrevel.surelive.RoomResult;
import com.belrevel.surelive.mvp.model.base.BaseModel;

import io.reactivex.Observable;

/**
 * Entering a room: the server lets the user in (a locked room needs its password) and answers the room.
 */
public class EnterRoomModel extends BaseModel {

    public Observable<JsonResultModel<RoomProto.RoomInfo>> enterLiveRoom(String roomId, String password) {
        return request(RoomReqProto.EnterRoomRequest.newBuilder().setRoomId(roomId).setPassword(password).build());
    }

    /** Leaves the room (and its seat). */
    public Observable<JsonResultModel<Object>> quitRoom(String roomId) {
        return request(RoomReqProto.ExitRoomRequest.newBuilder().setRoomId(roomId).build());
    }

    /** The room as the server holds it now (the room the user's audio is still in). */
    public Observable<JsonResultModel<RoomProto.RoomInfo>> getRoomInfo(String roomId) {
        return request(RoomActionProto.GetRoomInfoReq.newBuilder().setRoomId(roomId).build());
    }

    /** Back into the room the user was in before the link dropped; only success matters. */
    public Observable<JsonResultModel<Object>> joinRoom(String roomId, String password) {
        return request(RoomReqProto.EnterRoomRequest.newBuilder().setRoomId(roomId).setPassword(password).build());
    }

    /** The user enters the room without a password (a locked room lets in only its owner). */
    public Observable<JsonResultModel<RoomResult.EnterRoomResult>> enterRoom(String userId, String roomId) {
        return request(RoomReqProto.UserEnterRoomRequest.newBuilder().setUserId(userId).setRoomId(roomId).build());
    }

    /**
     * Into the room of the user who invited (a user's room has the user's id); with isInviteJoin the server
     * takes it as the answer to the invitation: a pending one (MainActivity's refusal) is refused, the inviter
     * is told and the answer is -19, which the presenters let be, so the user stays where it is.
     */
    public Observable<JsonResultModel<RoomProto.RoomInfo>> enterRoom(String hostId, boolean isInviteJoin) {
        return request(RoomReqProto.EnterRoomRequest.newBuilder().setRoomId(hostId).setPassword("")
                .setInviteJoin(isInviteJoin).build());
    }
}
