/*
 * Serves MyGuardContract.Model by delegating to two models: guardian lists come from
 * GuardianModel, and room entry comes from EnterRoomModel.
 */
package com.belrevel.surelive.mvp.presenter;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.surelive.GuardianProtos;
import com.belrevel.surelive.RoomProto;
import com.belrevel.surelive.MyGuardContract;
import com.belrevel.surelive.mvp.model.GuardianModel;
import com.belrevel.surelive.mvp.model.base.BaseModel;
import com.belrevel.surelive.mvp.model.common.EnterRoomModel;

import io.reactivex.Observable;

class MyGuardModel extends BaseModel implements MyGuardContract.Model{
    private GuardianModel guardianModel = new GuardianModel();
    private EnterRoomModel enterRoomModel = new EnterRoomModel();

    @Override
    public Observable<JsonResultModel<GuardianProtos.GuardianList>> getMyGuardians() {
        return guardianModel.getMyGuardians();
    }

    /**
     * coverUrl is not used; userId goes to enterRoom with false as the second argument.
     */
    @Override
    public Observable<JsonResultModel<RoomProto.RoomInfo>> enterRoom(String userId, String coverUrl) {
        // the user's own room (its id is the user's); entering answers the room
        return enterRoomModel.enterRoom(userId, false);
    }

    @Override
    public void release() {
        // Nulling guardianModel after releasing it makes a repeated release skip it before
        // BaseModel's own release runs.
        if (guardianModel != null) {
            guardianModel.release();
            guardianModel = null;
        }
        super.release();
    }
}
