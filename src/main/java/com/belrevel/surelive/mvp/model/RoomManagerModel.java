package com.belrevel.surelive.mvp.model;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.surelive.RoomManagerContract;
import com.belrevel.surelive.RoomProto;
import com.belrevel.surelive.RoomReqProto;
import com.belrevel.surelive.mvp.model.base.BaseModel;

import io.reactivex.Observable;

/**
 * A room's managers: the list from the server, and the job given or taken as the room's seat actions 59 and 60.
 */
public class RoomManagerModel extends BaseModel implements RoomManagerContract.RoomManagerModel2 {

    @Override
    public Observable<JsonResultModel<RoomProto.RoomManagerListResponse>> getManagers(String roomId) {
        return request(RoomReqProto.ManagersRequest.newBuilder().setRoomId(roomId).build());
    }

    @Override
    public Observable<JsonResultModel<Object>> setManager(String roomId, String userId, int jobId) {
        return request(RoomReqProto.MicActionRequest.newBuilder().setRoomId(roomId).setUserId(userId)
                .setType(jobId == -1 ? 60 : 59).build());
    }
}
