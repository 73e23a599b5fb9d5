/*
 * Implements the gift contract's model by handing each typed protobuf request to the inherited
 * request method and returning its Observable of a JsonResultModel unchanged. Two methods,
 * fetchRewardList and loadGiftListRecord, take plain strings and build their request first; every
 * other method passes the caller's request through, so the caller fills every field. The class has
 * no fields, so calls may come in any order.
 */
package com.belrevel.surelive.mvp.model;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.surelive.AnchorProto;
import com.belrevel.surelive.CertificationProto;
import com.belrevel.surelive.ChatProto;
import com.belrevel.surelive.CmdResultProto;
import com.belrevel.surelive.GiftContract;
import com.belrevel.surelive.GiftHistoryProto;
import com.belrevel.surelive.GoodsProto;
import com.belrevel.surelive.HistoryRequestProto;
import com.belrevel.surelive.RecordProto;
import com.belrevel.surelive.RecordRequestProto;
import com.belrevel.surelive.RecordResponseProto;
import com.belrevel.surelive.RedEnvelopeProto;
import com.belrevel.surelive.UserProto;
import com.belrevel.surelive.mvp.model.base.BaseModel;

import io.reactivex.Observable;

/**
 * The gift and anchor history queries: each sends the request it is given (or builds it from its
 * arguments) and answers the server's reply.
 */
public class GiftHistoryModel extends BaseModel implements GiftContract.GiftModel {

    @Override
    public Observable<JsonResultModel<GoodsProto.GiftSendRecordList>> fetchGiftHistory(GiftHistoryProto.GiftHistoryRequest request) {
        return request(request);
    }

    @Override
    public Observable<JsonResultModel<UserProto.UserListResponse>> fetchRoomUsers(ChatProto.RoomUsersRequest request) {
        return request(request);
    }

    @Override
    public Observable<JsonResultModel<AnchorProto.AnchorPageResponse>> fetchHistoryPage(HistoryRequestProto.HistoryPageRequest request) {
        return request(request);
    }

    @Override
    public Observable<JsonResultModel<RedEnvelopeProto.RedEnvelopeResponse>> fetchHistorySummary(HistoryRequestProto.HistorySummaryRequest request) {
        return request(request);
    }

    @Override
    public Observable<JsonResultModel<RecordResponseProto.RecordResponse>> fetchGiftRecords(RecordRequestProto.RecordRequest request) {
        return request(request);
    }

    @Override
    public Observable<JsonResultModel<AnchorProto.AnchorRecordResponse>> fetchRewardRecords(HistoryRequestProto.RewardRecordRequest request) {
        return request(request);
    }

    @Override
    public Observable<JsonResultModel<AnchorProto.AnchorDetailResponse>> fetchRewardList(String startDate, String endDate, String lastId) {
        // Builds a RewardListRequest from the date range and lastId as given, with no checks.
        // Protobuf string setters reject null, so a null argument throws NullPointerException
        // here, before request is reached.
        return request(HistoryRequestProto.RewardListRequest.newBuilder().setStartDate(startDate).setEndDate(endDate).setLastId(lastId).build());
    }

    @Override
    public Observable<JsonResultModel<CmdResultProto.CmdResultProto2>> loadCmdResult(CertificationProto.CmdRequestProto request) {
        return request(request);
    }

    @Override
    public Observable<JsonResultModel<AnchorProto.AnchorMessage>> loadAnchorMessage(CertificationProto.AnchorInfoRequestProto request) {
        return request(request);
    }

    @Override
    public Observable<JsonResultModel<AnchorProto.AnchorInfoListResponse>> loadGiftListRecord(String type, String imuid, String birthdate) {
        // Same pattern for the anchor info list: type, imuid and birthdate go into
        // AnchorInfoListRequest as they are, with no trimming or validation. A null value fails in
        // the builder, not in the request.
        return request(HistoryRequestProto.AnchorInfoListRequest.newBuilder().setType(type).setImuid(imuid).setBirthdate(birthdate).build());
    }

    @Override
    public Observable<JsonResultModel<AnchorProto.AnchorStatusResponse>> loadAnchorStatus(CertificationProto.AnchorRequestProto request) {
        return request(request);
    }

    @Override
    public Observable<JsonResultModel<RecordProto.RecordDetail>> loadRecordDetail(RecordRequestProto.RecordDetailRequest request) {
        return request(request);
    }
}
