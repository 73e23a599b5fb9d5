package com.belrevel.surelive.mvp.model.common;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.surelive.RoomProto;
import com.belrevel.surelive.RoomReqProto;
import com.belrevel.surelive.UserSession;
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

    /** Enters the room of the user whose id is given (a room's id is its owner's user id), as a chat invitation does. */
    public Observable<JsonResultModel<RoomProto.RoomInfo>> joinRoom(String userId, boolean fromChat) {
        return enterLiveRoom(userId, "");
    }

    /**
     * Opens the user's own room and answers it; observerKey names the caller's link listener and
     * is not sent.
     */
    public Observable<JsonResultModel<RoomProto.RoomInfo>> getRoomInfo(String observerKey) {
        return enterLiveRoom(UserSession.getUserId(), "");
    }
}
