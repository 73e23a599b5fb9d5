package com.belrevel.surelive.mvp.model;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.surelive.GiftHistoryProto;
import com.belrevel.surelive.GoodsProto;
import com.belrevel.surelive.WebViewContract;
import com.belrevel.surelive.mvp.model.base.BaseModel;

import io.reactivex.Observable;

/**
 * The data a web page asks the app for: a user's gifts, and the gift records page by page.
 */
public class WebViewModel extends BaseModel implements WebViewContract.WebViewModelApi {

    @Override
    public Observable<JsonResultModel<GoodsProto.GoodsBag>> queryGift(int type, String starId) {
        return request(GiftHistoryProto.GoodsRequest.newBuilder().setType(type).setTargetUserId(starId).build());
    }

    @Override
    public Observable<JsonResultModel<GoodsProto.GiftSendRecordList>> loadGiftRecords(String lastId) {
        return request(GiftHistoryProto.GiftHistoryRequest.newBuilder().setLastId(lastId).build());
    }
}
