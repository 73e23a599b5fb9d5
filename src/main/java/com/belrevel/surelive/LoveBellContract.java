package com.belrevel.surelive;

import android.support.rastermill.WebpSequenceDrawable;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.surelive.mvp.model.entity.room.LiveRankInfoEntity;
import com.belrevel.surelive.mvp.model.entity.room.RoomInfoEntity;
import com.belrevel.surelive.mvp.model.entity.staticentity.RoomBanner;
import com.belrevel.surelive.mvp.model.entity.staticentity.RoomType;

import io.reactivex.Observable;

import java.util.List;

/**
 * The view and model of the home room screen (RoomFragment and its per-type pages): room types,
 * banners, rank lists, room lists and the love bell.
 */
public class LoveBellContract {

    public interface LoveBellView extends BaseView {
        void showRoomTypes(List<RoomType> types);

        void showBanners(List<RoomBanner> banners);

        /**
         * One list per rank board, in board order.
         */
        void showRankList(List<List<LiveRankInfoEntity>> ranks);

        void showRoomList(List<RoomInfoEntity> rooms);

        void showRoomListError();

        /**
         * Rooms of several types at once; each page picks those of its own type.
         */
        void showTypeRooms(List<RoomInfoEntity> rooms);

        void showRoomUsers(UserProto.UserListResponse response);

        void onUserInfoLoaded(RoomProto.RoomUserIdsResponse response);

        void showWebpAnimation(WebpSequenceDrawable drawable);
    }

    public interface RoomModel2 extends BaseModel2 {
        Observable<List<RoomType>> getRoomTypes();

        Observable<List<RoomBanner>> getBanners();

        Observable<List<List<LiveRankInfoEntity>>> getRankList();

        Observable<List<List<LiveRankInfoEntity>>> getRankListAlt();

        /**
         * One page of the rooms of a type, from offset on, as the user sees them.
         */
        Observable<List<RoomInfoEntity>> getRoomList(String userId, int type, int offset);

        Observable<List<RoomInfoEntity>> getRecommendedRooms();

        Observable<List<RoomInfoEntity>> getRoomsByType(int type);

        Observable<List<RoomInfoEntity>> getHotRooms();

        /**
         * The users the current user follows who are in a room now.
         */
        Observable<JsonResultModel<RoomProto.RoomUserIdsResponse>> getRoomUserIds(LiveProto.RoomInfoRequest request);

        Observable<JsonResultModel<UserProto.UserListResponse>> getUserList(ChatProto.RoomUsersRequest request);

        /**
         * 3 opens, 4 closes the love bell.
         */
        Observable<JsonResultModel<Object>> sendRoomRequest(int type);
    }
}
