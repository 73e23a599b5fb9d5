package com.belrevel.surelive;

import com.belrevel.common.http.JsonResultModel;

import io.reactivex.Observable;

import java.util.List;

/**
 * The favourite rooms: the list, dropping a hall or a lover.
 */
public class MyCollectionContract {

    /** What the presenter tells the screen. */
    public interface MyCollectionContractView extends BaseView {
        void showFavourRoomList(List<RoomResult.RoomInfo> rooms);

        void onOperationSuccess(int position);
    }

    /** The screen, under the names it implements them. */
    public interface View extends MyCollectionContractView {
        void refreshSuccess(List<RoomResult.RoomInfo> rooms);

        void removeItem(int position);

        @Override
        default void showFavourRoomList(List<RoomResult.RoomInfo> rooms) {
            refreshSuccess(rooms);
        }

        @Override
        default void onOperationSuccess(int position) {
            removeItem(position);
        }
    }

    public interface Model extends BaseModel2 {
        Observable<JsonResultModel<RoomResult.RoomList>> getFavourRoomList();

        Observable<JsonResultModel<Object>> favourHall(String hallId, boolean flag);

        Observable<JsonResultModel<Object>> addLover(String id, boolean isFabulous);
    }
}
