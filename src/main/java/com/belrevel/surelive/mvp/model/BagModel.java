package com.belrevel.surelive.mvp.model;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.surelive.BagRecordProto;
import com.belrevel.surelive.HistoryRequestProto;
import com.belrevel.surelive.mvp.model.base.BaseModel;

import io.reactivex.Observable;

/**
 * The bag's records: a page (row of them after lastId) of a month's.
 */
public class BagModel extends BaseModel {

    public Observable<JsonResultModel<BagRecordProto.BagRecordList>> getBagRecords(String monthDate, String lastId, int row, String roomId) {
        return request(HistoryRequestProto.BagRecordRequest.newBuilder().setMonthDate(monthDate).setLastId(lastId).setRow(row)
                .setRoomId(roomId).build());
    }
}
