package com.belrevel.surelive.mvp.model;

import com.belrevel.surelive.HistoryRequestProto;
import com.belrevel.surelive.WalletResultProto;
import com.belrevel.surelive.RedPacketCenterProto;
import com.belrevel.common.http.JsonResultModel;
import com.belrevel.surelive.ImageUploadContract;
import com.belrevel.surelive.RedEnvelopeProto;
import com.belrevel.surelive.RedEnvelopeProto2;
import com.belrevel.surelive.RedPacketCenterContract;
import com.belrevel.surelive.RedPacketContract;
import com.belrevel.surelive.RedPacketRecordContract;
import com.belrevel.surelive.RedPacketRecordProto;
import com.belrevel.surelive.UserReqProto;
import com.belrevel.surelive.UserSession;
import com.belrevel.surelive.WithdrawContract;
import com.belrevel.surelive.mvp.model.base.BaseModel;

import io.reactivex.Observable;

/**
 * 红包：the user's red packets, their money and records.
 */
public class RedEnvelopeModel extends BaseModel implements RedPacketCenterContract.RedPacketCenterModel,
        RedPacketContract.RedPacketModel, RedPacketRecordContract.RedPacketRecordModel, ImageUploadContract.ImageUploadModel,
        WithdrawContract.WithdrawModelApi {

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

    /** The money of the user's opened red packets and the count of the others. */
    public Observable<JsonResultModel<RedPacketCenterProto.RedEnvelopeInfo>> getRedEnvelopeInfo() {
        return getRedEnvelopeInfoInRange(UserSession.getUserId(), "");
    }

    /** As getRedEnvelopeInfo, of the packets of a kind (rangeKey, as getRedPackets' type; "": all). */
    public Observable<JsonResultModel<RedPacketCenterProto.RedEnvelopeInfo>> getRedEnvelopeInfoInRange(String userId, String rangeKey) {
        return request(RedEnvelopeProto2.RedEnvelopeInfoRequest.newBuilder()
                .setUserId(userId)
                .setRangeKey(rangeKey)
                .build());
    }

    /** All the user's red packets, newest first. */
    public Observable<JsonResultModel<RedPacketRecordProto.RecordList>> getRecordList() {
        return request(RedEnvelopeProto2.RecordListRequest.newBuilder()
                .setUserId(UserSession.getUserId())
                .build());
    }

    /**
     * @param lastKey the last_key of the page before ("": the newest page)
     */
    public Observable<JsonResultModel<RedPacketRecordProto.RecordPage>> getRecordPage(String userId, String lastKey, String rangeKey) {
        return request(RedEnvelopeProto2.RecordPageRequest.newBuilder()
                .setUserId(userId)
                .setLastKey(lastKey)
                .setRangeKey(rangeKey)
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

    /** The friends the user invited and the state of each invitation (the invite red packets). */
    public Observable<JsonResultModel<RedPacketRecordProto.InviteInfo>> getInviteInfo() {
        return request(UserReqProto.InviteInfoRequest.getDefaultInstance());
    }

    /** Binds the user to the inviter whose invite code was entered. */
    public Observable<JsonResultModel<Object>> bindInviteCode(String inviteCode) {
        return request(UserReqProto.BindInviteCodeRequest.newBuilder().setInviteCode(inviteCode).build());
    }

    /** InviteCodePresenter submits the invite code here. */
    @Override
    public Observable<JsonResultModel<Object>> uploadImage(String inviteCode) {
        return bindInviteCode(inviteCode);
    }

    /** The red packet balance. */
    public Observable<JsonResultModel<RedPacketCenterProto.WalletInfo>> getWalletInfo() {
        return request(WalletResultProto.GetWalletInfoReq.newBuilder().build());
    }

    /** Withdraws red packet money to the payee account, confirmed by the SMS code. */
    @Override
    public Observable<JsonResultModel<Object>> withdraw(String payeeAccount, String smsCode, String fee, int amount) {
        return request(WalletResultProto.WithdrawReq.newBuilder()
                .setPayeeAccount(payeeAccount)
                .setSmsCode(smsCode)
                .setAmount(amount)
                .build());
    }

    /** The red envelopes of each day in the range. */
    public Observable<JsonResultModel<RedPacketCenterProto.DailyStatistics>> getStatistics(String startDate, String endDate) {
        return request(HistoryRequestProto.RedEnvelopeStatisticsRequest.newBuilder().setStartDate(startDate).setEndDate(endDate).build());
    }

    /** The red envelope records of a day after lastId. */
    public Observable<JsonResultModel<RedPacketRecordProto.RedPacketRecordList>> getRecords(String date, String detail, String lastId) {
        return request(HistoryRequestProto.RedEnvelopeRecordsRequest.newBuilder().setDate(date).setDetail(detail).setLastId(lastId).build());
    }

    /** The red envelope amount of the range. */
    public Observable<JsonResultModel<RedEnvelopeProto.RedEnvelopeResponse>> fetchRedEnvelopeDetail(String startDate, String endDate) {
        return request(HistoryRequestProto.RedEnvelopeDetailRequest.newBuilder().setStartDate(startDate).setEndDate(endDate).build());
    }

    /** The red envelope flow of the range into the wallet. */
    public Observable<JsonResultModel<RedEnvelopeProto2.RedEnvelopeRecordResponse>> fetchRedEnvelopeRecords(String startDate, String endDate, String wallet) {
        return request(HistoryRequestProto.RedEnvelopeFlowRequest.newBuilder().setStartDate(startDate).setEndDate(endDate).setWallet(wallet).build());
    }
}
