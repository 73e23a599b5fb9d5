package com.belrevel.surelive;

import com.belrevel.common.http.JsonResultModel;

import java.util.ArrayList;

import io.reactivex.Observable;

/**
 * The monthly records of an anchor, a broker or a live room (HistoryRecordFragment).
 */
public class HistoryRecordView {

    public interface HistoryRecordCallback extends BaseView {
        /** A page of the month's records; null when the query failed. */
        void onRecordsLoaded(boolean refresh, GiftMessageProto.RecordListResponse response);

        void onLoadError(boolean refresh, String message);

        /** The live ids the user may pick: the user's own and the guild's rooms. */
        void onLiveIdsLoaded(ArrayList<String> liveIds);
    }

    public interface Model extends BaseModel2 {
        /** month "yyyy-MM"; dateRange the kind of record; lastId the cursor ("" the first page). */
        Observable<JsonResultModel<GiftMessageProto.RecordListResponse>> getMonthlyRecords(String month, int dateRange, String roomId, String lastId);

        Observable<JsonResultModel<RoomResult.HallListResponse>> getRoomSummary();
    }
}
