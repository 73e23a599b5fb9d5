/*
 * Holds no child models. Each of its two calls builds one protobuf request and sends it straight
 * through BaseModel.request: one for room info, one for cross-room PK data.
 */
package com.belrevel.surelive.mvp.model;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.surelive.RoomActionProto;
import com.belrevel.surelive.RoomProto;
import com.belrevel.surelive.RoomReqProto;
import com.belrevel.surelive.RoomResult;
import com.belrevel.surelive.VoiceRoomContract;
import com.belrevel.surelive.mvp.model.base.BaseModel;

import io.reactivex.Observable;

public class LiveRoomBaseVoiceModel extends BaseModel implements VoiceRoomContract.Model {
    @Override
    public Observable<JsonResultModel<RoomProto.RoomInfo>> getRoomInfo(String userId) {
        RoomActionProto.GetRoomInfoReq.Builder builder = RoomActionProto.GetRoomInfoReq.newBuilder();
        // The userId argument is written into the request's roomId field.
        builder.setRoomId(userId);
        return request(builder.build());
    }

    @Override
    public Observable<JsonResultModel<RoomResult.Data>> fetchPkInfo(String roomId) {
        return request(RoomReqProto.CrossRoomPkRequest.newBuilder().setRoomId(roomId).build());
    }
}
