/*
 * Feeds the history-record view with monthly wallet records from an owned LiveRoomModel and the
 * room summary from an owned RoomModel, forwarding arguments unchanged. release frees and nulls
 * both children, so the two getters must not be called afterwards.
 */
package com.belrevel.surelive.mvp.model;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.surelive.GiftMessageProto;
import com.belrevel.surelive.RoomResult;
import com.belrevel.surelive.HistoryRecordView;
import com.belrevel.surelive.mvp.model.base.BaseModel;

import io.reactivex.Observable;

public class HistoryRecordModel extends BaseModel implements HistoryRecordView.Model {

    private LiveRoomModel liveRoomModel = new LiveRoomModel();
    private RoomModel roomModel = new RoomModel();

    @Override
    public void release() {
        if (liveRoomModel != null) {
            liveRoomModel.release();
            liveRoomModel = null;
        }
        if (roomModel != null) {
            roomModel.release();
            roomModel = null;
        }
        super.release();
    }

    @Override
    public Observable<JsonResultModel<GiftMessageProto.RecordListResponse>> getMonthlyRecords(String month, int dateRange, String priceRange, String date) {
        return liveRoomModel.getMonthlyRecords(month, dateRange, priceRange, date);
    }

    @Override
    public Observable<JsonResultModel<RoomResult.HallListResponse>> getRoomSummary() {
        // Takes no arguments; the hall-list reply is returned exactly as RoomModel gives it.
        return roomModel.getRoomSummary();
    }
}
