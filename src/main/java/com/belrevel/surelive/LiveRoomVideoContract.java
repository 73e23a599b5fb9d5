package com.belrevel.surelive;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.surelive.mvp.model.entity.staticentity.GiftListEntity;
import com.belrevel.surelive.mvp.model.entity.staticentity.PublicConfig;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.util.List;

/**
 * The video room (LiveRoomVideoModel): certification, the room's page of users, contacts and its
 * chat group, configs and the rose gift, invitations, the room's status, strangers, gifts and users.
 */
public class LiveRoomVideoContract {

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
    }
}
