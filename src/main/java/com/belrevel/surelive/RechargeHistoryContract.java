/*
 * Declares what the recharge-history screen shows and what its model fetches: two requests, each
 * an Observable of a JsonResultModel whose data type matches one of the view's two show methods.
 */
package com.belrevel.surelive;

import com.belrevel.common.http.JsonResultModel;

import io.reactivex.Observable;

/**
 * The recharge records and the income details of a month, a page at a time.
 */
public class RechargeHistoryContract {

    public interface HistoryView extends BaseView {
        void showRechargeRecords(RechargeHistoryProto2.RechargeHistoryResponse response);

        void showExpenseRecords(IncomeDetailProto.IncomeDetailResponse response);
    }

    public interface Model extends BaseModel2 {
        /**
         * Takes a RechargeQueryProto request but answers with the RechargeHistoryProto2 response
         * that showRechargeRecords displays.
         */
        Observable<JsonResultModel<RechargeHistoryProto2.RechargeHistoryResponse>> getRechargeRecords(
                RechargeQueryProto.RechargeRecordsRequest request);

        /**
         * Despite its name, answers with income details, the type showExpenseRecords takes.
         */
        Observable<JsonResultModel<IncomeDetailProto.IncomeDetailResponse>> getRechargeHistory(
                RechargeHistoryProto.RechargeHistoryRequest request);
    }
}
