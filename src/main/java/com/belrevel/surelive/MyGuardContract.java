package com.belrevel.surelive;

import com.belrevel.common.http.JsonResultModel;

import io.reactivex.Observable;

/**
 * The guards the user keeps, and entering the room of one of them.
 */
public class MyGuardContract {

    public interface Model extends BaseModel2 {
        Observable<JsonResultModel<GuardianProtos.GuardianList>> getMyGuardians();

        Observable<JsonResultModel<RoomProto.RoomInfo>> enterRoom(String userId, String coverUrl);
    }
}
