/*
 * Declares the contract between the dress-up screen and its presenter: the view shows car and
 * avatar-frame lists, effect animations, owned goods and the outcome of dressing, and the model
 * exposes the server calls as Observables. The view also inherits the pay-order view's callbacks,
 * so the same screen handles buying.
 */
package com.belrevel.surelive;

import android.support.rastermill.WebpSequenceDrawable;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.surelive.mvp.model.entity.staticentity.AvatarBox;
import com.belrevel.surelive.mvp.model.entity.staticentity.CarList;

import io.reactivex.Observable;

import java.io.InputStream;
import java.util.List;

/**
 * The dress-up screen and its tabs (cars, avatar frames): lists, what the user owns and wears,
 * putting items on and off, buying.
 */
public class DressContract {

    public interface DressView extends PayOrderContract.PayOrderView {
        void onDressFinished();

        void showEffectDrawable(WebpSequenceDrawable webpSequenceDrawable);

        void showEffect(String effectKey);

        void showCarList(List<CarList> carList);

        void showAvatarBoxes(List<AvatarBox> avatarBoxesList);

        void onDressResult(String id, boolean isCancelDress);

        /** The goods the user owns of a tab's type, with the one in use. */
        void updateOwnedGoods(String usedId, List<GoodsProto.GoodsItem> goodsItems);

        /**
         * The four default methods do nothing, so a view implements only the ones its tab needs.
         */
        default void refreshItems() {
        }

        default void showItemEnabled(String itemId, boolean enable) {
        }

        default void showItemUsed(String itemId) {
        }

        default void showAvatar(WebpSequenceDrawable drawable) {
        }
    }

    /**
     * Each call except downloadAvatar answers with a JsonResultModel; downloadAvatar yields a raw
     * InputStream, so decoding it into a drawable falls to the caller.
     */
    public interface DressModel extends BaseModel2 {
        Observable<JsonResultModel<Object>> equipItem(String id, int type);

        Observable<JsonResultModel<Object>> unequipItem(String goodsId, int type);

        /**
         * Takes both the item to wear and the one it replaces in a single call.
         */
        Observable<JsonResultModel<Object>> switchItem(String newId, String oldId);

        Observable<JsonResultModel<Object>> setItemEnabled(String itemId, boolean enable);

        Observable<JsonResultModel<Object>> setItemUsed(String itemId, boolean used);

        Observable<JsonResultModel<GoodsProto.GoodsBag>> loadDressInfo(int type);

        Observable<InputStream> downloadAvatar(String url);
    }
}
