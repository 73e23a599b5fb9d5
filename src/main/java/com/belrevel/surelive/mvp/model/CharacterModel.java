/*
 * Serves the character screen contract by forwarding to four owned sub-models. These are common
 * user info, center, my model and room entry. onDestroy releases each in turn before the base
 * cleanup.
 */
package com.belrevel.surelive.mvp.model;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.surelive.CharacterContract;
import com.belrevel.surelive.RedPacketCenterProto;
import com.belrevel.surelive.RoomResult;
import com.belrevel.surelive.UserInfoProto;
import com.belrevel.surelive.mvp.model.base.BaseModel;
import com.belrevel.surelive.mvp.model.common.CommonUserInfoModel;
import com.belrevel.surelive.mvp.model.common.EnterRoomModel;

import io.reactivex.Observable;

public class CharacterModel extends BaseModel implements CharacterContract.Model {

    /**
     * Each delegate is created with this instance. onDestroy destroys and nulls all four, so later
     * calls throw NullPointerException.
     */
    private CommonUserInfoModel commonUserInfoModel = new CommonUserInfoModel();
    private CenterModel centerModel = new CenterModel();
    private MyModel myModel = new MyModel();
    private EnterRoomModel enterRoomModel = new EnterRoomModel();

    /**
     * The sub-models are torn down in declaration order, before the base class.
     */
    @Override
    public void onDestroy() {
        if(commonUserInfoModel!=null){
            commonUserInfoModel.onDestroy();
            commonUserInfoModel = null;
        }
        if(centerModel!=null){
            centerModel.onDestroy();
            centerModel = null;
        }
        if(myModel!=null){
            myModel.onDestroy();
            myModel = null;
        }
        if(enterRoomModel!=null){
            enterRoomModel.onDestroy();
            enterRoomModel = null;
        }
        super.onDestroy();
    }

    @Override
    public Observable<JsonResultModel<UserInfoProto.UserDetail>> getUserInfo(String userId) {
        // The contract's getUserInfo maps to the common model's getUserDetail with the same user
        // id.
        return commonUserInfoModel.getUserDetail(userId);
    }

    @Override
    public Observable<JsonResultModel<RedPacketCenterProto.UserProfileResult>> getUserProfile() {
        return centerModel.getUserProfile();
    }

    @Override
    public Observable<JsonResultModel<Object>> getMyDetail(String userId) {
        // The detail and wallet results are typed as Object, so callers must handle the payload
        // shape themselves.
        return myModel.getMyDetail(userId);
    }

    @Override
    public Observable<JsonResultModel<Object>> getMyWallet() {
        return myModel.getMyWallet();
    }

    @Override
    public Observable<JsonResultModel<RoomResult.EnterRoomResult>> enterRoom(String fromUserId, String roomId) {
        // Both ids are passed unchanged to the room entry model.
        return enterRoomModel.enterRoom(fromUserId, roomId);
    }
}
