package com.belrevel.surelive;

import com.belrevel.common.http.JsonResultModel;

import io.reactivex.Observable;

/**
 * An opened red packet: entering the room of the red packet center from it.
 */
public class RedPacketContract {

    public interface RedPacketView extends BaseView {
        void onRoomEntered();

        void startLiveRoom(RoomProto.RoomInfo roomInfo, boolean fromRoom);

        void showCenterCommand(RedEnvelopeProto.CenterCmdResultProto command);

        /**
         * There is no red packet center room now.
         */
        void showNoCommand();
    }

    public interface RedPacketModel extends BaseModel2 {
    }

    public interface Model extends BaseModel2 {
        Observable<JsonResultModel<RedPacketCenterProto.UserProfileResult>> getUserProfile();

        Observable<JsonResultModel<RoomResult.EnterRoomResult>> enterRoom(String userId, String roomId);
    }
}
