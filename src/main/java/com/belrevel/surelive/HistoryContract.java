/*
 * Declares the requests the history screen's model makes, and each one returns an RxJava
 * Observable of a JsonResultModel. The paged lists take a date, the last item's id as a cursor, a
 * page size (row) and a room id. The statistics calls take a start date and an end date.
 */
package com.belrevel.surelive;

import com.belrevel.common.http.JsonResultModel;

import io.reactivex.Observable;

import java.util.List;

/**
 * The history screen's data: the bill, expense and income pages, daily statistics, bag, red
 * envelope and recharge records, and the users they name.
 */
public interface HistoryContract {

    interface Model {
        void release();

        Observable<JsonResultModel<GiftMessageProto.BillList>> getBillListByRow(String date, String lastId, int row, String roomId);

        Observable<JsonResultModel<GiftMessageProto.ExpenseList>> getExpenseList(String date, String lastId, int row, String roomId);

        Observable<JsonResultModel<GiftMessageProto.IncomeList>> getIncomeList(String date, String lastId, int row, String roomId);

        Observable<JsonResultModel<RedPacketCenterProto.DailyStatistics>> getDailyStatistics(String startDate, String endDate);

        Observable<JsonResultModel<BagRecordProto.BagRecordList>> getBagRecords(String monthDate, String lastId, int row, String roomId);

        Observable<JsonResultModel<RedPacketCenterProto.DailyStatistics>> getRedEnvelopeStatistics(String startDate, String endDate);

        /**
         * Red envelope records page by date, detail and lastId, with no page size.
         */
        Observable<JsonResultModel<RedPacketRecordProto.RedPacketRecordList>> getRedEnvelopeRecords(String date, String detail, String lastId);

        /**
         * Recharge records take a date range and a row count, and pass attach instead of a lastId
         * cursor.
         */
        Observable<JsonResultModel<RechargeResultProto.RechargeRecordList>> getRechargeRecords(String startDate, String endDate, int row, String attach);

        Observable<JsonResultModel<UserInfoProto.UserInfoList>> getUserInfos(List<String> userIds, long needVipInfo);
    }
}
