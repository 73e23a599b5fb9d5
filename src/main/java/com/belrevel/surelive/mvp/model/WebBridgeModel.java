/*
 * Lets the web bridge enter a live room by delegating to an EnterRoomModel it owns, and releases
 * that model along with itself.
 */
package com.belrevel.surelive.mvp.model;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.surelive.RoomProto;
import com.belrevel.surelive.WebBridgeContract;
import com.belrevel.surelive.mvp.model.base.BaseModel;
import com.belrevel.surelive.mvp.model.common.EnterRoomModel;

import io.reactivex.Observable;

/**
 * @describe：Web桥接数据层
 */

public class WebBridgeModel extends BaseModel implements WebBridgeContract.Presenter {
    private EnterRoomModel enterRoomModel = new EnterRoomModel();

    /**
     * Nulls enterRoomModel so a repeat release() skips it; enterRoom after release would
     * dereference null, so release must come last.
     */
    @Override
    public void release() {
        if (enterRoomModel != null) {
            enterRoomModel.release();
            enterRoomModel = null;
        }
        super.release();
    }

    @Override
    public Observable<JsonResultModel<RoomProto.RoomInfo>> enterRoom(String roomId, String roomPwd) {
        return enterRoomModel.enterLiveRoom(roomId,roomPwd);
    }
}
