/*
 * Serves VIP info by delegating to a CardModel it owns, and releases that CardModel together with
 * itself.
 */
package com.belrevel.surelive.mvp.model;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.surelive.VIPContract;
import com.belrevel.surelive.VipCardProto;
import com.belrevel.surelive.mvp.model.base.BaseModel;

import io.reactivex.Observable;

public class VIPModel extends BaseModel implements VIPContract.Presenter {
    private CardModel cardModel = new CardModel();

    /**
     * Nulls cardModel after releasing it so a second release() skips it; getVipInfo must not be
     * called afterwards, as it would dereference the null field.
     */
    @Override
    public void release() {
        if (cardModel != null) {
            cardModel.release();
            cardModel = null;
        }
        super.release();
    }

    @Override
    public Observable<JsonResultModel<VipCardProto.CardListResponse>> getVipInfo(String ued) {
        return cardModel.getUserCards(ued);
    }


}
