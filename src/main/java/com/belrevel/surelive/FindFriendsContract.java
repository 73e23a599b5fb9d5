package com.belrevel.surelive;

import com.belrevel.common.http.JsonResultModel;

import io.reactivex.Observable;

import java.util.LinkedList;

/**
 * The find-friends list: open rooms with their owners' lines, the pinned one first; a tap checks
 * that the room can be entered now. Public configs 136 (the most rows shown, 0 all) and 137 (1: the
 * pinned room's pin is hidden) shape the list.
 */
public class FindFriendsContract {

    public interface View2 extends BaseView {
        void showRoomMoments(LinkedList<RoomMomentData> moments);

        void onRoomAvailable(int position, RoomMomentData roomMomentData);

        void onRoomUnavailable();

        void onConfig136Loaded(int value);

        void onConfig137Loaded(int value);
    }

    public interface FindFriendsContractModel extends BaseModel2 {
        Observable<JsonResultModel<MomentProtos.RoomMomentList>> getRoomMoments();

        Observable<JsonResultModel<RoomResult.RoomStatusList>> getRoomState(String id);
    }

    public interface Model extends FindFriendsContractModel {
    }
}
