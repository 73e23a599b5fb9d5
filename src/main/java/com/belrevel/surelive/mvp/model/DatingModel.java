/*
 * Gets room lists by forwarding type, previousRoomCount and row unchanged to an owned RoomModel,
 * which does all the request work. release frees and nulls that child, so no call may follow it.
 */
package com.belrevel.surelive.mvp.model;

import com.belrevel.surelive.DatingContract;
import com.belrevel.surelive.mvp.model.base.BaseModel;
import com.belrevel.surelive.mvp.model.entity.room.RoomInfoEntity;

import io.reactivex.Observable;

import java.util.List;

public class DatingModel extends BaseModel implements DatingContract.Model {
    private RoomModel roomModel = new RoomModel();

    @Override
    public void release() {
        if (roomModel!=null){
            roomModel.release();
            roomModel = null;
        }
        super.release();
    }

    @Override
    public Observable<List<RoomInfoEntity>> getRoomList(String type, int previousRoomCount, int row) {
        return roomModel.getRoomList(type, previousRoomCount,row);
    }
}
