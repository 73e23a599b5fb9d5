/*
 * Declares the red packet record screen's view and its two model interfaces. RedPacketRecordModel
 * pages by a page string under a type, and its first fetch answers with the PullBlackResponse that
 * showRedPackets takes. Model instead pages within a range key.
 */
package com.belrevel.surelive;

import com.belrevel.common.http.JsonResultModel;

import io.reactivex.Observable;

import java.util.List;

/**
 * The user's red packets, page by page.
 */
public class RedPacketRecordContract {

    public interface RedPacketRecordView extends BaseView {
        void showRedPackets(RedEnvelopeProto.PullBlackResponse count);

        /**
         * null when there are none or they could not be read.
         */
        void showRecords(List<RedEnvelopeProto2.RedPacketData> records);
    }

    public interface RedPacketRecordModel extends BaseModel2 {
        Observable<JsonResultModel<RedEnvelopeProto.PullBlackResponse>> getRedPackets(String userId, String type);

        /**
         * User id, type and page are all strings, the page number included.
         */
        Observable<JsonResultModel<RedEnvelopeProto2.RedEnvelopesResponse>> getRedEnvelopeRecords(String userId, String type, String page);
    }

    public interface Model extends BaseModel2 {
        Observable<JsonResultModel<RedPacketCenterProto.RedEnvelopeInfo>> getRedEnvelopeInfo(String userId, String rangeKey);

        /**
         * Pages by the key of the last record seen, not by a page number.
         */
        Observable<JsonResultModel<RedPacketRecordProto.RecordPage>> getRecordPage(String userId, String lastKey, String rangeKey);
    }
}
