package com.belrevel.surelive;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.surelive.mvp.model.entity.room.RoomInfoEntity;
import com.belrevel.surelive.mvp.model.entity.staticentity.RoomType;

import io.reactivex.Observable;

import java.util.List;

/**
 * The search screen: users and rooms by keyword, the room types to search in, entering a room
 * found.
 */
public class SearchContract {

    public interface View extends BaseView {
        void showRoomTypes(List<RoomType> types);

        void showSearchUsers(UserProto.SearchUserResponse response);

        void showRooms(List<RoomInfoEntity> rooms);

        void onEnterRoomSuccess(RoomProto.RoomInfo roomInfo);

        /**
         * The room asks for a password.
         */
        void onEnterRoomRejected(String roomId);
    }

    public interface Model extends BaseModel2 {
        Observable<JsonResultModel<UserProto.SearchUserResponse>> searchUsers(SensitiveCheckProtos.SearchRequest request);

        /**
         * @param typeId   the room type to search in ("" or "0": all)
         * @param category the offset of the page
         */
        Observable<List<RoomInfoEntity>> searchRooms(String key, String typeId, int category);
    }
}
