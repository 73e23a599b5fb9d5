package com.belrevel.surelive;

import com.belrevel.common.http.JsonResultModel;

import io.reactivex.Observable;

/**
 * The character test's data: a user's details and profile, the user's own details and wallet, and
 * entering a room from another user.
 */
public interface CharacterContract {

    interface Model {
        Observable<JsonResultModel<UserInfoProto.UserDetail>> getUserInfo(String userId);

        Observable<JsonResultModel<RedPacketCenterProto.UserProfileResult>> getUserProfile();

        Observable<JsonResultModel<Object>> getMyDetail(String userId);

        Observable<JsonResultModel<Object>> getMyWallet();

        Observable<JsonResultModel<RoomResult.EnterRoomResult>> enterRoom(String fromUserId, String roomId);

        void onDestroy();
    }
}
