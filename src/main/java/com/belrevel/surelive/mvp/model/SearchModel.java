/*
 * Searches users and rooms. User searches go to the server unchanged. Room searches are delegated
 * to an owned RoomModel, which is released together with this model.
 */
package com.belrevel.surelive.mvp.model;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.surelive.SearchContract;
import com.belrevel.surelive.SensitiveCheckProtos;
import com.belrevel.surelive.StringUtils;
import com.belrevel.surelive.UserProto;
import com.belrevel.surelive.mvp.model.base.BaseModel;
import com.belrevel.surelive.mvp.model.entity.room.RoomInfoEntity;

import io.reactivex.Observable;

import java.util.List;

/**
 * 搜索：用户、房间
 */
public class SearchModel extends BaseModel implements SearchContract.Model {
    private RoomModel roomModel = new RoomModel();

    @Override
    public void release() {
        if (roomModel != null) {
            roomModel.release();
            roomModel = null;
        }
        super.release();
    }

    @Override
    public Observable<JsonResultModel<UserProto.SearchUserResponse>> searchUsers(SensitiveCheckProtos.SearchRequest request) {
        return request(request);
    }

    @Override
    public Observable<List<RoomInfoEntity>> searchRooms(String key, String typeId, int category) {
        // An empty typeId means 0, all room types. A non-numeric typeId makes parseInt throw
        // NumberFormatException before any request is made.
        int type = StringUtils.isEmpty(typeId) ? 0 : Integer.parseInt(typeId);
        // category is passed in the offset position of RoomModel.searchRooms.
        return roomModel.searchRooms(key, type, category);
    }
}
