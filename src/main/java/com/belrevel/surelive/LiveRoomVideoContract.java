package com.belrevel.surelive;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.surelive.mvp.model.entity.staticentity.GiftListEntity;
import com.belrevel.surelive.mvp.model.entity.staticentity.PublicConfig;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.util.List;

/**
 * The video room (LiveRoomVideoModel): certification, the room's page of users, contacts and its
 * chat group, configs and the rose gift, invitations, the room's status, strangers, gifts and users;
 * beckonings, joining the room's group, the room's settings and the stream's security checks.
 */
public class LiveRoomVideoContract {

    /** The video room as LiveRoomVideoPresenter drives it. */
    public interface View2 extends BaseView {
        /** The beckoning gift, for the users toUserIds at the price consume. */
        void onGiftLoaded(List<String> toUserIds, GiftListEntity gift, int consume);

        void onGiftListLoaded(GiftListEntity gift, int isShowGift, String groupId, boolean isAll);

        void onRoomInfoLoaded(RoomResult.RoomInfo roomInfo, String notes, String password);

        void onGroupDetailLoaded(ContactProto.GroupDetail groupDetail);

        void onJoinGroupResult(boolean joined);

        void onRoomInvite(RoomProto.RoomInviteNotify invite);

        void onGroupModified(RoomResult.ModifyGroupBroadcast broadcast);

        void onLiveflowYellow(RoomResult.LiveflowYellowBroadcast broadcast);

        void onGroupBreak(String groupId);

        void onFriendUpdated(String userId);

        /** The user on seat position leaves it at micOverTime (ms). */
        void onMicTimeSync(int position, long micOverTime);

        /** Time to refresh the room (the refresh window's random delay ran out). */
        void onRefreshTime();
    }

    public interface Model extends BaseModel2 {
        Observable<JsonResultModel<RedPacketProto.CertificationResult>> getCertification();

        Observable<JsonResultModel<RoomResult.RoomPageResult>> getRoomPage(String roomId, String userId);

        Observable<JsonResultModel<ContactProto.ContactPage>> getContacts(String userId);

        Observable<JsonResultModel<Object>> addGroupMember(String groupId, String member);

        Observable<PublicConfig> getPublicConfig(int id);

        Observable<GiftListEntity> getRoseGift();

        Observable<JsonResultModel<Object>> setRoomGroup(String roomId, String groupId);

        Observable<JsonResultModel<Object>> replyInvite(String roomId, String inviter, boolean flag);

        Observable<JsonResultModel<Object>> setRoomStatus(String roomId, int status);

        Observable<JsonResultModel<Object>> addStranger(String userId, String strangerId);

        Observable<JsonResultModel<Object>> sendGift(String roomId, String giftId, List<String> onMic, int giftNum, int groupNum);

        ObservableSource<JsonResultModel<UserInfoProto.UserListResult>> getUserInfo(String userId);

        Observable<JsonResultModel<Object>> sendBeckoning(String userId, String targetId);

        Observable<JsonResultModel<RoomResult.RoomInfo>> getRoomInfo(String roomId, String roomModel);

        Observable<JsonResultModel<ContactProto.GroupDetail>> getGroupDetail(String groupId);

        Observable<JsonResultModel<Object>> joinGroup(String groupId, String roomId);

        Observable<JsonResultModel<UserInfoProto.UserBaseList>> getUserBase(String userId);

        Observable<JsonResultModel<Object>> updateRoomSetting(String roomId, String field, boolean value);

        Observable<JsonResultModel<Object>> uploadSecurityResult(String url, int result);
    }
}
