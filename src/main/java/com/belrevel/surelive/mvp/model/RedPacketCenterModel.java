/*
 * Model for the red packet center that owns four child models and forwards each contract call to
 * one of them. The profile goes to CenterModel, packet info and records go to RedEnvelopeModel,
 * certification goes to UserCertificationModel and room entry goes to EnterRoomModel. It builds no
 * requests itself. onDestroy releases and nulls each child in declaration order and then calls the
 * base, so a getter used after destroy throws NullPointerException.
 */
package com.belrevel.surelive.mvp.model;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.surelive.RedPacketCenterContract;
import com.belrevel.surelive.RedPacketCenterProto;
import com.belrevel.surelive.RedPacketProto;
import com.belrevel.surelive.RedPacketRecordProto;
import com.belrevel.surelive.RoomResult;
import com.belrevel.surelive.mvp.model.base.BaseModel;
import com.belrevel.surelive.mvp.model.common.EnterRoomModel;

import io.reactivex.Observable;

public class RedPacketCenterModel extends BaseModel implements RedPacketCenterContract.Model {

  /**
   * Each child is created eagerly with this model and lives until onDestroy.
   */
  private CenterModel centerModel = new CenterModel();
  private RedEnvelopeModel redEnvelopeModel = new RedEnvelopeModel();
  private UserCertificationModel userCertificationModel = new UserCertificationModel();
  private EnterRoomModel enterRoomModel = new EnterRoomModel();

  @Override
  public void onDestroy() {
    // The null checks make repeated onDestroy calls skip children already released.
    if (centerModel != null) {
      centerModel.onDestroy();
      centerModel = null;
    }

    if (redEnvelopeModel != null) {
      redEnvelopeModel.onDestroy();
      redEnvelopeModel = null;
    }

    if (userCertificationModel != null) {
      userCertificationModel.onDestroy();
      userCertificationModel = null;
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
  public Observable<JsonResultModel<RedPacketCenterProto.RedEnvelopeInfo>> getRedEnvelopeInfo() {
    return redEnvelopeModel.getRedEnvelopeInfo();
  }

  @Override
  public Observable<JsonResultModel<RedPacketRecordProto.RecordList>> getRecordList() {
    return redEnvelopeModel.getRecordList();
  }

  @Override
  public Observable<JsonResultModel<RedPacketProto.CertificationResult>> getCertification() {
    return userCertificationModel.getCertification();
  }

  @Override
  public Observable<JsonResultModel<RoomResult.EnterRoomResult>> enterRoom(String roomId, String photoId) {
    // Both arguments are forwarded unchanged and in the same order.
    return enterRoomModel.enterRoom(roomId, photoId);
  }
}
