package com.belrevel.surelive;

import com.belrevel.surelive.mvp.model.entity.room.RoomInfoEntity;

import io.reactivex.Observable;

import java.util.List;

/**
 * 交友房间列表：the recommended rooms and the pages of the others.
 */
public class DatingContract {

    public interface View extends BaseView {
        /**
         * null when the recommended rooms could not be read.
         */
        void showRecommendRooms(List<RoomInfoEntity> rooms);

        void showRooms(List<RoomInfoEntity> rooms);

        void showError();
    }

    public interface Model extends BaseModel2 {
        /**
         * One page of the rooms of a type, from offset on, as the user sees them.
         */
        Observable<List<RoomInfoEntity>> getRoomList(String userId, int roomType, int offset);
    }
}
