package com.belrevel.surelive.mvp.ui.activity;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.surelive.VerifyPayPasswordContract;
import com.belrevel.surelive.mvp.model.WalletModel;

import io.reactivex.Observable;

/**
 * The conversions the pay password confirms, each a transfer of the wallet: income and guild
 * income go to the target's recharge, red packets are withdrawn into one.
 */
public class VerifyPayPasswordModel extends WalletModel implements VerifyPayPasswordContract.Model {

    @Override
    public Observable<JsonResultModel<Object>> liveExchange(String rechargeId, String targetId, int rechargePrice, String password) {
        return transferToRecharge(targetId, rechargeId, rechargePrice, password);
    }

    @Override
    public Observable<JsonResultModel<Object>> familyExchange(String rechargeId, String targetId, int rechargePrice, String password) {
        return transferToRecharge(targetId, rechargeId, rechargePrice, password);
    }

    @Override
    public Observable<JsonResultModel<Object>> redExchangeGoldShell(String rechargeId, String targetId, int rechargePrice, String password) {
        return withdrawRecharge(rechargeId, rechargePrice, password);
    }
}
