package com.belrevel.surelive.mvp.model;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.surelive.RedEnvelopeProto;
import com.belrevel.surelive.RedEnvelopeProto2;
import com.belrevel.surelive.RedPacketCenterContract;
import com.belrevel.surelive.RedPacketContract;
import com.belrevel.surelive.RedPacketRecordContract;
import com.belrevel.surelive.UserSession;
import com.belrevel.surelive.mvp.model.base.BaseModel;

import io.reactivex.Observable;

/**
 * 红包：the user's red packets, their money and records.
 */
public class RedEnvelopeModel extends BaseModel implements RedPacketCenterContract.RedPacketCenterModel,
        RedPacketContract.RedPacketModel, RedPacketRecordContract.RedPacketRecordModel {

    @Override
    public Observable<JsonResultModel<RedEnvelopeProto.PullBlackResponse>> getRedPackets() {
        return getRedPackets(UserSession.getUserId(), "");
    }

    @Override
    public Observable<JsonResultModel<RedEnvelopeProto.PullBlackResponse>> getRedPackets(String userId, String type) {
        return request(RedEnvelopeProto2.RedPacketCountRequest.newBuilder()
                .setUserId(userId)
                .setType(type)
                .build());
    }

    @Override
    public Observable<JsonResultModel<RedEnvelopeProto2.RedPacketInfoResponse>> getRedPacketInfo() {
        return request(RedEnvelopeProto2.RedPacketInfoRequest.newBuilder()
                .setUserId(UserSession.getUserId())
                .build());
    }

    /**
     * @param page the page, from 1
     */
    @Override
    public Observable<JsonResultModel<RedEnvelopeProto2.RedEnvelopesResponse>> getRedEnvelopeRecords(String userId, String type, String page) {
        return request(RedEnvelopeProto2.RedEnvelopesRequest.newBuilder()
                .setUserId(userId)
                .setType(type)
                .setPage(Integer.parseInt(page))
                .build());
    }

    /**
     * The seconds until the room red packet can be taken: 0 now, -1 none.
     */
    public Observable<JsonResultModel<RedEnvelopeProto.PullBlackResponse>> getRedPacketRemainTime() {
        return request(RedEnvelopeProto2.LiveRedPacketTimeRequest.newBuilder()
                .setUserId(UserSession.getUserId())
                .build());
    }

    public Observable<JsonResultModel<RedEnvelopeProto2.RedPacketData>> receiveRedPacket() {
        return request(RedEnvelopeProto2.LiveRedPacketRequest.newBuilder()
                .setUserId(UserSession.getUserId())
                .build());
    }

    public Observable<JsonResultModel<RedEnvelopeProto2.RedPacketData>> openRedEnvelope() {
        return request(RedEnvelopeProto2.OpenRedPacketRequest.newBuilder()
                .setUserId(UserSession.getUserId())
                .build());
    }

    public Observable<JsonResultModel<RedEnvelopeProto2.RedEnvelopeResultProto>> submitRedEnvelope(String envelopeId, String code) {
        return request(RedEnvelopeProto2.SubmitRedEnvelopeRequest.newBuilder()
                .setEnvelopeId(envelopeId)
                .setCode(code)
                .build());
    }
}
