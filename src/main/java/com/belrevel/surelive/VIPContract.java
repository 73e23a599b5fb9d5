package com.belrevel.surelive;

import com.belrevel.common.http.JsonResultModel;

import io.reactivex.Observable;

import java.util.List;

/**
 * The VIP cards shown on a user's page.
 */
public class VIPContract {

    public interface View2 extends BaseView {
        void showVipCards(List<VipCardProto.CardItem> vipCards);
    }

    /** The model. */
    public interface Presenter extends BaseModel2 {
        Observable<JsonResultModel<VipCardProto.CardListResponse>> getVipInfo(String userId);
    }
}
