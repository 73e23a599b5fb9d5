/*
 * Declares the gift and reward records screen. GiftModel's fetch and load calls take request
 * protos or date and id strings and return Observables of JsonResultModel envelopes. GiftView's
 * show methods take the matching payloads, such as fetchHistoryPage to showHistoryPage.
 * showGiftHistory joins three sources in one call: the send record list that fetchGiftHistory
 * returns, a list of GiftListEntity, and a user list response.
 */
package com.belrevel.surelive;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.surelive.mvp.model.entity.staticentity.GiftListEntity;

import io.reactivex.Observable;

import java.util.List;

public class GiftContract {

    public interface GiftView extends BaseView {

        void showGiftHistory(GoodsProto.GiftSendRecordList data, List<GiftListEntity> result, UserProto.UserListResponse userInfo);

        void showGiftRecords(RecordResponseProto.RecordResponse records);

        void showHistoryPage(AnchorProto.AnchorPageResponse page);

        void showHistorySummary(RedEnvelopeProto.RedEnvelopeResponse summary);

        void showRewardRecords(AnchorProto.AnchorRecordResponse records);

        void showRewardList(AnchorProto.AnchorDetailResponse list);

        /** The red envelope amount (fen). */
        void showRedEnvelopeDetail(long amount);

        void showRedEnvelopeRecords(RedEnvelopeProto2.RedEnvelopeRecordResponse records);

        /**
         * showGiftCount takes a bare long, and no GiftModel call here returns a count type.
         */
        void showGiftCount(long count);

        /**
         * Takes the CmdResultProto2 payload that loadCmdResult returns.
         */
        void showCmdResult(CmdResultProto.CmdResultProto2 cmdResultProto2);

        void showAnchorMessage(AnchorProto.AnchorMessage message);

        void showAnchorInfoList(AnchorProto.AnchorInfoListResponse result);

        void showAnchorStatus(AnchorProto.AnchorStatusResponse response);

        void showRecordDetail(RecordProto.RecordDetail response);

        void showEmpty();

        /**
         * showRedEnvelopeResult and showRedEnvelopeRecords use RedEnvelopeProto2 types, while
         * showHistorySummary takes RedEnvelopeProto's response from fetchHistorySummary.
         */
        void showRedEnvelopeResult(RedEnvelopeProto2.RedEnvelopeResult response);
    }

    public interface GiftModel extends BaseModel2 {

        Observable<JsonResultModel<GoodsProto.GiftSendRecordList>> fetchGiftHistory(GiftHistoryProto.GiftHistoryRequest request);

        /**
         * Returns the UserListResponse type that showGiftHistory takes as userInfo.
         */
        Observable<JsonResultModel<UserProto.UserListResponse>> fetchRoomUsers(ChatProto.RoomUsersRequest request);

        Observable<JsonResultModel<AnchorProto.AnchorPageResponse>> fetchHistoryPage(HistoryRequestProto.HistoryPageRequest request);

        Observable<JsonResultModel<RedEnvelopeProto.RedEnvelopeResponse>> fetchHistorySummary(HistoryRequestProto.HistorySummaryRequest request);

        Observable<JsonResultModel<RecordResponseProto.RecordResponse>> fetchGiftRecords(RecordRequestProto.RecordRequest request);

        Observable<JsonResultModel<AnchorProto.AnchorRecordResponse>> fetchRewardRecords(HistoryRequestProto.RewardRecordRequest request);

        /**
         * Takes the date range and lastId as plain strings rather than a request proto, unlike
         * most GiftModel calls.
         */
        Observable<JsonResultModel<AnchorProto.AnchorDetailResponse>> fetchRewardList(String startDate, String endDate, String lastId);

        Observable<JsonResultModel<CmdResultProto.CmdResultProto2>> loadCmdResult(CertificationProto.CmdRequestProto request);

        Observable<JsonResultModel<AnchorProto.AnchorMessage>> loadAnchorMessage(CertificationProto.AnchorInfoRequestProto request);

        /**
         * Takes the same three String arguments as GiftListContract.getFlowRecords, but returns
         * an anchor info list.
         */
        Observable<JsonResultModel<AnchorProto.AnchorInfoListResponse>> loadGiftListRecord(String type, String imuid, String birthdate);

        Observable<JsonResultModel<AnchorProto.AnchorStatusResponse>> loadAnchorStatus(CertificationProto.AnchorRequestProto request);

        /**
         * Returns the RecordDetail payload that showRecordDetail takes.
         */
        Observable<JsonResultModel<RecordProto.RecordDetail>> loadRecordDetail(RecordRequestProto.RecordDetailRequest request);

    }
}
