/*
 * Forwards the profile lookup to an owned CenterModel and room entry to an owned EnterRoomModel.
 * onDestroy releases both, in that order, before base cleanup.
 */
package com.belrevel.surelive.mvp.model;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.surelive.RedPacketCenterProto;
import com.belrevel.surelive.RedPacketContract;
import com.belrevel.surelive.RoomResult;
import com.belrevel.surelive.mvp.model.base.BaseModel;
import com.belrevel.surelive.mvp.model.common.EnterRoomModel;

import io.reactivex.Observable;

public class RedPacketModel extends BaseModel implements RedPacketContract.Model {

  private CenterModel centerModel = new CenterModel();
  private EnterRoomModel enterRoomModel = new EnterRoomModel();

  @Override
  public void onDestroy() {
    if (centerModel != null) {
      centerModel.onDestroy();
      centerModel = null;
    }

    if (enterRoomModel != null) {
      enterRoomModel.onDestroy();
      enterRoomModel = null;
    }

    super.onDestroy();
  }

  @Override
  public Observable<JsonResultModel<RedPacketCenterProto.UserProfileResult>> getUserProfile() {
    return centerModel.getUserProfile();
  }

  @Override
  public Observable<JsonResultModel<RoomResult.EnterRoomResult>> enterRoom(String userId, String roomId) {

    // Arguments are forwarded unchanged and in the order received.
    return enterRoomModel.enterRoom(userId, roomId);
  }

}
