package com.belrevel.surelive.mvp.model;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.surelive.DressContract;
import com.belrevel.surelive.GiftHistoryProto;
import com.belrevel.surelive.GoodsProto;
import com.belrevel.surelive.RetrofitFactory;
import com.belrevel.surelive.mvp.model.base.BaseModel;

import io.reactivex.Observable;

import java.io.InputStream;

import okhttp3.Request;

/**
 * The dress shop: the cars and avatar frames the user owns and which of them the user wears.
 */
public class PersonalityDressModel extends BaseModel implements DressContract.DressModel {

    private Observable<JsonResultModel<Object>> use(String goodsId, int type, boolean use, String oldGoodsId) {
        return request(GiftHistoryProto.UseGoodsRequest.newBuilder().setGoodsId(goodsId).setType(type).setUse(use)
                .setOldGoodsId(oldGoodsId).build());
    }

    @Override
    public Observable<JsonResultModel<Object>> equipItem(String id, int type) {
        return use(id, type, true, "");
    }

    @Override
    public Observable<JsonResultModel<GoodsProto.GoodsBag>> loadDressInfo(int type) {
        return request(GiftHistoryProto.GoodsRequest.newBuilder().setType(type).build());
    }

    @Override
    public Observable<JsonResultModel<Object>> setItemEnabled(String itemId, boolean enable) {
        return use(itemId, 0, enable, "");
    }

    @Override
    public Observable<JsonResultModel<Object>> unequipItem(String goodsId, int type) {
        return use(goodsId, type, false, "");
    }

    @Override
    public Observable<JsonResultModel<Object>> switchItem(String newId, String oldId) {
        return use(newId, 0, true, oldId);
    }

    @Override
    public Observable<JsonResultModel<Object>> setItemUsed(String itemId, boolean used) {
        return use(itemId, 0, used, "");
    }

    @Override
    public Observable<InputStream> downloadAvatar(final String url) {
        return Observable.fromCallable(() -> RetrofitFactory.createDefaultClient()
                .newCall(new Request.Builder().url(url).build()).execute().body().byteStream());
    }
}
