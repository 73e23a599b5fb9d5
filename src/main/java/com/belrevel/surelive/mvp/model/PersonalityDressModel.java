/*
 * Every dress change goes through one DressUpRequest built by dress(). The public methods differ
 * only in the type, use flag and old goods id they pass. The bag query and the avatar download are
 * separate calls.
 */
package com.belrevel.surelive.mvp.model;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.surelive.CachedUrlLoader;
import com.belrevel.surelive.DressContract;
import com.belrevel.surelive.GiftHistoryProto;
import com.belrevel.surelive.GoodsProto;
import com.belrevel.surelive.UserReqProto;
import com.belrevel.surelive.mvp.model.base.BaseModel;

import io.reactivex.Observable;

import java.io.InputStream;

/**
 * Dress-up on the server: the goods bag of a type (3 cars, 4 avatar frames) and putting an owned
 * item on or off.
 */
public class PersonalityDressModel extends BaseModel implements DressContract.DressModel {

    /**
     * An empty oldGoodsId means nothing is being replaced; only switchItem fills it.
     */
    private Observable<JsonResultModel<Object>> dress(String goodsId, int type, boolean use, String oldGoodsId) {
        return request(UserReqProto.DressUpRequest.newBuilder().setGoodsId(goodsId).setType(type)
                .setUse(use).setOldGoodsId(oldGoodsId).build());
    }

    @Override
    public Observable<JsonResultModel<Object>> equipItem(String id, int type) {
        // Equip and unequip keep the caller's type and differ only in the use flag.
        return dress(id, type, true, "");
    }

    @Override
    public Observable<JsonResultModel<Object>> unequipItem(String goodsId, int type) {
        return dress(goodsId, type, false, "");
    }

    @Override
    public Observable<JsonResultModel<Object>> switchItem(String newId, String oldId) {
        // A switch sends type 0 with the new id and the old id, so the server learns which item
        // the new one replaces.
        return dress(newId, 0, true, oldId);
    }

    @Override
    public Observable<JsonResultModel<Object>> setItemEnabled(String itemId, boolean enable) {
        // setItemEnabled and setItemUsed send the same request shape: type 0, no old id, and the
        // flag as use.
        return dress(itemId, 0, enable, "");
    }

    @Override
    public Observable<JsonResultModel<Object>> setItemUsed(String itemId, boolean used) {
        return dress(itemId, 0, used, "");
    }

    @Override
    public Observable<JsonResultModel<GoodsProto.GoodsBag>> loadDressInfo(int type) {
        // An empty target user id asks for the bag of the signed-in user.
        return request(GiftHistoryProto.GoodsRequest.newBuilder().setType(type).setTargetUserId("").build());
    }

    @Override
    public Observable<InputStream> downloadAvatar(String url) {
        return CachedUrlLoader.loadAndCache(url);
    }
}
