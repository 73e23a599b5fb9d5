/*
 * Sends the wallet's two requests through BaseModel's request: the coin balance of the user named
 * in the caller's request, and the record count.
 */
package com.belrevel.surelive.mvp.model;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.surelive.GiftHistoryProto;
import com.belrevel.surelive.GoodsProto;
import com.belrevel.surelive.RechargeContract2;
import com.belrevel.surelive.RecordResponseProto;
import com.belrevel.surelive.mvp.model.base.BaseModel;

import io.reactivex.Observable;

/**
 * The wallet: the user's coin balance and the recharge channels on offer.
 */
public class MyWalletModel extends BaseModel implements RechargeContract2.RechargeModel {

    @Override
    public Observable<JsonResultModel<GoodsProto.CoinBalance>> fetchCoinBalance(GiftHistoryProto.UserInfoRequest request) {
        return request(request);
    }

    @Override
    public Observable<JsonResultModel<RecordResponseProto.RecordCountResponse>> fetchRecordCount() {
        // The record count request carries no fields, so a default-built message is enough.
        return request(RecordResponseProto.RecordRequest.newBuilder().build());
    }
}
