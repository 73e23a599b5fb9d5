/*
 * Builds requests for a live video room screen and returns each as an RxJava Observable. Most
 * methods fill a protobuf request from their arguments plus a few fixed values and pass it to the
 * inherited sendRequest. The public config and the gift lookup go to ApiService static endpoints
 * instead, and user info goes to a held CommonUserInfoModel. That child model is the class's only
 * state: onDestroy tears it down and nulls it, so getUserInfo must not be called after onDestroy.
 */
package com.belrevel.surelive.mvp.model;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.surelive.ApiService;
import com.belrevel.surelive.ContactProto;
import com.belrevel.surelive.GiftSendProto;
import com.belrevel.surelive.LiveRoomVideoContract;
import com.belrevel.surelive.ProfileProto;
import com.belrevel.surelive.RedPacketProto;
import com.belrevel.surelive.ReportProtos;
import com.belrevel.surelive.RoomActionProto;
import com.belrevel.surelive.RoomManageProto;
import com.belrevel.surelive.RoomReqProto;
import com.belrevel.surelive.RoomResult;
import com.belrevel.surelive.SensitiveCheckProtos;
import com.belrevel.surelive.StringUtils;
import com.belrevel.surelive.UserReqProto;
import com.belrevel.surelive.UserInfoProto;
import com.belrevel.surelive.mvp.model.base.BaseModel;
import com.belrevel.surelive.mvp.model.common.CommonUserInfoModel;
import com.belrevel.surelive.mvp.model.entity.staticentity.GiftListEntity;
import com.belrevel.surelive.mvp.model.entity.staticentity.PublicConfig;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.Collections;
import java.util.List;

public class LiveRoomVideoModel extends BaseModel implements LiveRoomVideoContract.Model {

  /**
   * Held for the model's lifetime only to serve getUserInfo, and released in onDestroy.
   */
  private CommonUserInfoModel userInfoModel = new CommonUserInfoModel();

  @Override
  public void onDestroy() {
    // The null check makes a second onDestroy call skip the child. The child is destroyed before
    // the base class cleans up.
    if (userInfoModel != null) {
      userInfoModel.onDestroy();
      userInfoModel = null;
    }

    super.onDestroy();
  }

  @Override
  public Observable<JsonResultModel<RedPacketProto.CertificationResult>> getCertification() {
    return sendRequest(ProfileProto.CertificationQueryRequest.newBuilder().build());
  }

  @Override
  public Observable<JsonResultModel<RoomResult.RoomPageResult>> getRoomPage(String roomId, String userId) {
    RoomActionProto.RoomPageRequest.Builder request = RoomActionProto.RoomPageRequest.newBuilder();
    request.setRoomId(roomId);
    request.setUserId(userId);
    // Fixed page size of 10 rows per room page request.
    request.setRow(10);
    return sendRequest(request.build());
  }

  @Override
  public Observable<JsonResultModel<ContactProto.ContactPage>> getContacts(String userId) {
    RoomManageProto.UserRangeRequest.Builder request = RoomManageProto.UserRangeRequest.newBuilder();
    request.setUserId(userId);
    // Requests the fixed contact window from 0 to 200, so callers cannot page past it through this
    // method.
    request.setStart(0);
    request.setEnd(200);
    return sendRequest(request.build());
  }

  @Override
  public Observable<JsonResultModel<Object>> addGroupMember(String groupId, String member) {
    RoomManageProto.AddGroupMembersRequest.Builder request = RoomManageProto.AddGroupMembersRequest.newBuilder();
    request.setGroupId(groupId);
    // Only one member is added per call, although the request field is a repeated list.
    request.addMembers(member);
    return sendRequest(request.build());
  }

  @Override
  public Observable<PublicConfig> getPublicConfig(int id) {
    return ApiService.getPublicConfig(id);
  }

  /** Emits the first gift whose name contains "玫瑰", or completes without emitting if none matches. */
  @Override
  public Observable<GiftListEntity> getRoseGift() {
    // flatMap turns the whole gift list into zero or one emission. The loop returns on the first
    // match, so a later match is never reached. Null entries and entries with empty names are
    // skipped before contains is called, so they cannot throw. Example: for four entries where
    // entry 0 is null, entry 1 has an empty name and entries 2 and 3 both match, entry 2 is
    // emitted and entry 3 is never checked.
    return ApiService.getGiftList().flatMap(new Function<List<GiftListEntity>, ObservableSource<GiftListEntity>>() {
      @Override
      public ObservableSource<GiftListEntity> apply(List<GiftListEntity> giftListEntities) throws Exception {
        for (int i = 0; i < giftListEntities.size(); i++) {
          if (giftListEntities.get(i) != null && StringUtils.isNotEmpty(giftListEntities.get(i).getGiftname())) {
            if (giftListEntities.get(i).getGiftname().contains("玫瑰")) {
              GiftListEntity giftListEntity = giftListEntities.get(i);
              return Observable.just(giftListEntity);
            }
          }
        }
        // This returns empty rather than an error, so subscribers see onComplete with no onNext
        // when no gift matches.
        return  Observable.empty();
      }
    });
  }

  @Override
  public Observable<JsonResultModel<Object>> setRoomGroup(String roomId, String groupId) {
    RoomManageProto.RoomGroupRequest.Builder request = RoomManageProto.RoomGroupRequest.newBuilder();
    request.setRoomId(roomId);
    request.setGroupId(groupId);
    return sendRequest(request.build());
  }

  @Override
  public Observable<JsonResultModel<Object>> replyInvite(String roomId, String inviter, boolean flag) {
    RoomActionProto.InviteRequest.Builder request = RoomActionProto.InviteRequest.newBuilder();
    request.setInviter(inviter);
    request.setRoomId(roomId);
    request.setFlag(flag);
    return sendRequest(request.build());
  }

  @Override
  public Observable<JsonResultModel<Object>> setRoomStatus(String roomId, int status) {
    RoomActionProto.RoomStatusRequest.Builder request = RoomActionProto.RoomStatusRequest.newBuilder();
    request.setRoomId(roomId);
    request.setStatus(status);
    return sendRequest(request.build());
  }

  @Override
  public Observable<JsonResultModel<Object>> addStranger(String userId, String strangerId) {
    ReportProtos.StrangerRequest.Builder request = ReportProtos.StrangerRequest.newBuilder();
    request.setUserId(userId);
    request.setStrangerId(strangerId);
    return sendRequest(request.build());
  }

  @Override
  public Observable<JsonResultModel<Object>> sendGift(String roomId, String giftId, List<String> onMic,int giftNum, int groupNum) {
    // All on-mic user ids go into one request, so a single call covers every receiver, and the
    // lover flag is always false here.
    return sendRequest(GiftSendProto.SendGiftRequest
      .newBuilder()
      .addAllUserId(onMic)
      .setRoomId(roomId)
      .setGiftId(giftId)
      .setGiftNum(giftNum)
      .setGroupNum(groupNum)
      .setAddLover(false)
      .build());
  }

  @Override
  public ObservableSource<JsonResultModel<UserInfoProto.UserListResult>> getUserInfo(String userId) {
    // Wraps the single id in an immutable one-element list for the batch lookup. This throws
    // NullPointerException after onDestroy, because userInfoModel is nulled there.
    return userInfoModel.getUserList(Collections.singletonList(userId));
  }

  @Override
  public Observable<JsonResultModel<Object>> sendBeckoning(String userId, String targetId) {
    return sendRequest(UserReqProto.BeckoningRequest.newBuilder().setUserId(userId).setTargetId(targetId).build());
  }

  @Override
  public Observable<JsonResultModel<RoomResult.RoomInfo>> getRoomInfo(String roomId, String roomModel) {
    return sendRequest(RoomReqProto.RoomModelInfoRequest.newBuilder()
      .setRoomId(roomId)
      .setRoomModel(StringUtils.nullToEmpty(roomModel))
      .build());
  }

  @Override
  public Observable<JsonResultModel<ContactProto.GroupDetail>> getGroupDetail(String groupId) {
    return sendRequest(RoomManageProto.GroupDetailReq.newBuilder().setGroupId(groupId).build());
  }

  @Override
  public Observable<JsonResultModel<Object>> joinGroup(String groupId, String roomId) {
    return sendRequest(RoomManageProto.JoinGroupReq.newBuilder().setGroupId(groupId).setRoomId(roomId).build());
  }

  @Override
  public Observable<JsonResultModel<UserInfoProto.UserBaseList>> getUserBase(String userId) {
    // The single id is added to a repeated field, so the reply is a one-entry list.
    return sendRequest(UserReqProto.UserBaseListRequest.newBuilder().addUserIds(userId).build());
  }

  /** One of the room's on/off settings, sent as "true" or "false". */
  @Override
  public Observable<JsonResultModel<Object>> updateRoomSetting(String roomId, String field, boolean value) {
    return sendRequest(RoomReqProto.UpdateRoomRequest.newBuilder()
      .setRoomId(roomId)
      .setKey(field)
      .setValue(String.valueOf(value))
      .build());
  }

  @Override
  public Observable<JsonResultModel<Object>> uploadSecurityResult(String url, int result) {
    return sendRequest(SensitiveCheckProtos.SecurityResultRequest.newBuilder().setUrl(url).setResult(result).build());
  }
}
