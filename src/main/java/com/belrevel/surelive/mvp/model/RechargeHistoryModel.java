/*
 * Supplies recharge data for the recharge-history contract by passing each request to ApiClient
 * and returning its Observable unchanged, with no scheduling or mapping. getRechargeRecords takes
 * a recharge-records request and yields a RechargeHistoryProto2 history response, while
 * getRechargeHistory takes a history request and yields an income-detail response, so the method
 * name alone does not tell which payload comes back.
 */
package com.belrevel.surelive.mvp.model;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.surelive.RechargeHistoryContract;
import com.belrevel.surelive.RechargeHistoryProto;
import com.belrevel.surelive.RechargeQueryProto;
import com.belrevel.surelive.IncomeDetailProto;
import com.belrevel.surelive.RechargeHistoryProto2;
import com.belrevel.surelive.ApiClient;
import com.belrevel.surelive.mvp.model.base.BaseModel;

import io.reactivex.Observable;

/**
 * 充值记录数据模型层
 */
public class RechargeHistoryModel extends BaseModel implements RechargeHistoryContract.Model {

    @Override
    public Observable<JsonResultModel<RechargeHistoryProto2.RechargeHistoryResponse>> getRechargeRecords(
            RechargeQueryProto.RechargeRecordsRequest request) {
        return ApiClient.getRechargeRecords(request);
    }

    @Override
    public Observable<JsonResultModel<IncomeDetailProto.IncomeDetailResponse>> getRechargeHistory(
            RechargeHistoryProto.RechargeHistoryRequest request) {
        return ApiClient.getRechargeHistory(request);
    }
}
