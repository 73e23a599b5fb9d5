package com.belrevel.surelive;

import android.support.rastermill.WebpSequenceDrawable;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.surelive.mvp.model.entity.staticentity.AvatarBox;
import com.belrevel.surelive.mvp.model.entity.staticentity.CarList;

import io.reactivex.Observable;

import java.io.InputStream;
import java.util.List;

/**
 * The dress shop's tabs (cars, avatar frames) and what they load and send.
 */
public class DressContract {

    public interface DressView extends PayOrderContract.PayOrderView {
        void onDressFinished();

        /** The item in use and the items the user owns. */
        void updateOwnedGoods(String usedId, List<GoodsProto.GoodsItem> goodsItems);

        void showAvatarBoxes(List<AvatarBox> avatarBoxes);

        void showCarList(List<CarList> carList);

        void showEffect(String itemId);

        void showEffectDrawable(WebpSequenceDrawable drawable);

        void onDressResult(String itemId, boolean enabled);
    }

    public interface DressModel extends BaseModel2 {
        Observable<JsonResultModel<Object>> equipItem(String id, int type);

        Observable<JsonResultModel<GoodsProto.GoodsBag>> loadDressInfo(int type);

        Observable<JsonResultModel<Object>> setItemEnabled(String itemId, boolean enable);

        Observable<JsonResultModel<Object>> unequipItem(String goodsId, int type);

        Observable<JsonResultModel<Object>> switchItem(String newId, String oldId);

        Observable<JsonResultModel<Object>> setItemUsed(String itemId, boolean used);

        Observable<InputStream> downloadAvatar(String url);
    }
}
