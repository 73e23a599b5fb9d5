package com.belrevel.surelive;

import com.belrevel.common.http.JsonResultModel;

import io.reactivex.Observable;

/**
 * The older voice room (LiveRoomBaseVoiceModel): the room as the server holds it.
 */
public class VoiceRoomContract {

    public interface Model extends BaseModel2 {
        Observable<JsonResultModel<RoomProto.RoomInfo>> getRoomInfo(String roomId);
    }
}
