package com.belrevel.surelive;

import com.belrevel.surelive.mvp.model.entity.room.RankRoomInfoEntity;

import java.util.List;

/**
 * The rooms' hourly board around a room (this hour or the last one).
 */
public class RoomHourRankContract {
    public interface View extends BaseView {
        /**
         * The room's neighbours on the board, the room itself first; hasMore: the board goes on past them.
         */
        void showRank(List<RankRoomInfoEntity> rooms, boolean hasMore);
    }

    public interface Model extends BaseModel2 {
    }
}
