package com.belrevel.surelive.mvp.model.common;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.surelive.RoomProto;
import com.belrevel.surelive.RoomReqProto;
import com.belrevel.surelive.mvp.model.base.BaseModel;

import io.reactivex.Observable;

/**
 * Entering a room: the server lets the user in (a locked room needs its password) and answers the room.
 */
public class EnterRoomModel extends BaseModel {

    public Observable<JsonResultModel<RoomProto.RoomInfo>> enterLiveRoom(String roomId, String password) {
        return request(RoomReqProto.EnterRoomRequest.newBuilder().setRoomId(roomId).setPassword(password).build());
    }
}
