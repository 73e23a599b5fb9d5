/*
 * Loads a user's VIP rank cards through MyCardModel and shows them in the view as the bag's
 * contents.
 */
package com.belrevel.surelive.mvp.presenter;

import com.belrevel.common.mvp.BasePresenter;
import com.belrevel.surelive.RxSchedulers;
import com.belrevel.surelive.ApiObserver;
import com.belrevel.surelive.MyCarBagContract;
import com.belrevel.surelive.mvp.model.MyCardModel;
import com.belrevel.surelive.mvp.model.entity.user.VIPRankVo;

import java.util.List;

/**
 * @Title: MyCarBagPresenter
 * @Description: 背包
 */
public class MyCarBagPresenter extends BasePresenter<MyCarBagContract.Model, MyCarBagContract.MyCarBagView> {

    public MyCarBagPresenter(MyCarBagContract.MyCarBagView view) {
        super(new MyCardModel(), view);
    }


    /**
     * The list goes to showCarBags unchanged; a view detached before the response arrives is
     * skipped.
     */
    public void loadVipRanks(String userId) {
        model.getVipCards(userId)
                .compose(RxSchedulers.ioMain())
                .subscribe(new ApiObserver<List<VIPRankVo>>() {
                    @Override
                    public void onResult(List<VIPRankVo> list) {
                        if(view == null)
                            return;
                        view.showCarBags(list);
                    }
                });
    }

}
