package com.belrevel.surelive;

import com.belrevel.common.http.JsonResultModel;

import io.reactivex.Observable;

/**
 * The wallet's record queries and the moment publish, sent to the server like every other request.
 */
public final class ApiClient {
    private ApiClient() {
    }

    public static Observable<JsonResultModel<RechargeHistoryProto2.RechargeHistoryResponse>> getRechargeRecords(
            RechargeQueryProto.RechargeRecordsRequest request) {
        return RequestHelper.request(request);
    }

    public static Observable<JsonResultModel<IncomeDetailProto.IncomeDetailResponse>> getRechargeHistory(
            RechargeHistoryProto.RechargeHistoryRequest request) {
        return RequestHelper.request(request);
    }

    public static Observable<JsonResultModel<DynamicResponses.PublishDynamicResponse>> publishDynamic(
            DynamicRequests.PublishDynamicRequest request) {
        return RequestHelper.request(request);
    }
}
