package com.belrevel.surelive;

import com.belrevel.common.http.JsonResultModel;

import io.reactivex.Observable;

/**
 * Holds the view and model interfaces for the room info screen.
 */
public class RoomInfoContract {

    public interface RoomInfoView extends  BaseView {

        void showRoomInfo(RoomProto.RoomInfo roomInfo);

        void showUserList(UserProto.UserListResponse userList);

        void showInputDialog(String roomId);
    }

    public interface RoomInfoModel extends BaseModel2{

        /**
         * The three loads take different request protos. A view showing members usually needs the
         * user IDs from this call before it can call getUserInfos.
         */
        Observable<JsonResultModel<RoomProto.RoomUserIdsResponse>> getRoomUserIds(LiveProto.RoomInfoRequest request);

        Observable<JsonResultModel<UserProto.UserListResponse>> getUserInfos(ChatProto.RoomUsersRequest request);

        Observable<JsonResultModel<UserProto.FriendIdsResponse>> getFriendIds(ChatProto.MessageRequest request);

    }
}
