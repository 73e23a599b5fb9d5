/*
 * Model for the guild signing screen that implements the contract's Presenter interface. It
 * forwards each call to an owned LiveRoomModel: sign info, a paged anchor list and a user status
 * change. onDestroy releases that child before base cleanup.
 */
package com.belrevel.surelive.mvp.model;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.surelive.GiftMessageProto;
import com.belrevel.surelive.SignGuildContract;
import com.belrevel.surelive.mvp.model.base.BaseModel;

import io.reactivex.Observable;

public class SignGuildModel extends BaseModel implements SignGuildContract.Presenter {

  private LiveRoomModel liveRoomModel = new LiveRoomModel();

  @Override
  public void onDestroy() {
    if (liveRoomModel != null) {
      liveRoomModel.onDestroy();
      liveRoomModel = null;
    }

    super.onDestroy();
  }

  @Override
  public Observable<JsonResultModel<GiftMessageProto.GuildSignInfo>> getGuildSignInfo() {
    // Sign info is read from LiveRoomModel.getRoomSettings, whose Observable carries
    // GuildSignInfo.
    return liveRoomModel.getRoomSettings();
  }

  @Override
  public Observable<JsonResultModel<GiftMessageProto.AnchorListInfo>> getAnchorList(int page) {
    // The page number goes to getRechargeList, which returns AnchorListInfo.
    return liveRoomModel.getRechargeList(page);
  }

  @Override
  public Observable<JsonResultModel<Object>> setUserStatus(String userId, int state) {
    return liveRoomModel.setUserStatus(userId, state);
  }
}
