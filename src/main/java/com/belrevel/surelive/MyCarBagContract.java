package com.belrevel.surelive;

import com.belrevel.surelive.mvp.model.entity.user.VIPRankVo;

import io.reactivex.Observable;

import java.util.List;

/**
 * The card bag: a user's VIP cards, each with its room and contribution.
 */
public class MyCarBagContract {

    public interface MyCarBagView extends BaseView {
        void showCarBags(List<VIPRankVo> vipRanks);
    }

    public interface Model extends BaseModel2 {
        Observable<List<VIPRankVo>> getVipCards(String uid);
    }
}
