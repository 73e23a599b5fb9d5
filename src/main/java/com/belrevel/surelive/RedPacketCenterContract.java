/*
 * Declares the red packet center screen's view and its two model interfaces.
 * RedPacketCenterModel's two fetches take no arguments, and getRedPacketInfo's answer is the type
 * showRedPacketInfo displays. Model holds the profile, envelope info, record list, certification
 * and room-entry requests, each an Observable of a JsonResultModel.
 */
package com.belrevel.surelive;

import com.belrevel.common.http.JsonResultModel;

import io.reactivex.Observable;

/**
 * 红包中心：the user's red packets and money, the room of the red packet center, the withdraw rate.
 */
public class RedPacketCenterContract {

    public interface RedPacketCenterView extends BaseView {
        /**
         * The red packets not opened yet.
         */
        void showRedPackets(int count);

        void showRedPacketInfo(RedEnvelopeProto2.RedPacketInfoResponse info);

        void showCenterCommand(RedEnvelopeProto.CenterCmdResultProto command);

        void onRoomEntered();

        void startLiveRoom(RoomProto.RoomInfo roomInfo, boolean fromRoom);

        void showMasterCenter(AnchorCenterProto.AnchorInfoProto info);

        /**
         * Boxed Float, so the rate may arrive as null.
         */
        void showRedPacketRate(Float rate);
    }

    public interface RedPacketCenterModel extends BaseModel2 {
        /**
         * Answers with a whole PullBlackResponse, while showRedPackets takes only an int count.
         */
        Observable<JsonResultModel<RedEnvelopeProto.PullBlackResponse>> getRedPackets();

        Observable<JsonResultModel<RedEnvelopeProto2.RedPacketInfoResponse>> getRedPacketInfo();
    }

    public interface Model extends BaseModel2 {
        Observable<JsonResultModel<RedPacketCenterProto.UserProfileResult>> getUserProfile();

        Observable<JsonResultModel<RedPacketCenterProto.RedEnvelopeInfo>> getRedEnvelopeInfo();

        Observable<JsonResultModel<RedPacketRecordProto.RecordList>> getRecordList();

        Observable<JsonResultModel<RedPacketProto.CertificationResult>> getCertification();

        /**
         * Room id first, then photo id; RedPacketContract's enterRoom takes a user id first.
         */
        Observable<JsonResultModel<RoomResult.EnterRoomResult>> enterRoom(String roomId, String photoId);
    }
}
