/*
 * Serves the recharge and conversion screens for two contracts at once. It delegates to three
 * owned child models, and filters the static recharge list from ApiService before handing it on.
 * getBalance reduces the balance reply to a bare long, giving 0 when the reply carries no data.
 * release frees and nulls all three children, so the delegating methods cannot be used after it.
 */
package com.belrevel.surelive.mvp.model;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.surelive.RedPacketCenterProto;
import com.belrevel.surelive.GiftMessageProto;
import com.belrevel.surelive.UserInfoProto;
import com.belrevel.surelive.ConvertContract;
import com.belrevel.surelive.ApiService;
import com.belrevel.surelive.mvp.model.base.BaseModel;
import com.belrevel.surelive.mvp.model.entity.staticentity.Recharge;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class ConvertModel extends BaseModel implements ConvertContract.Model, com.belrevel.surelive.RechargeContract.RechargeModel {


    private LiveRoomModel liveRoomModel = new LiveRoomModel();
    private MyModel myModel = new MyModel();
    private RedEnvelopeModel redEnvelopeModel = new RedEnvelopeModel();

    @Override
    public void release() {
        if (liveRoomModel != null) {
            liveRoomModel.release();
            liveRoomModel = null;
        }
        if (myModel != null) {
            myModel.release();
            myModel = null;
        }
        if (redEnvelopeModel != null) {
            redEnvelopeModel.release();
            redEnvelopeModel = null;
        }
        super.release();
    }

    @Override
    public Observable<Long> getBalance() {
        // Unwraps the reply so callers get a plain number; missing data gives 0L rather than an
        // error or an empty stream.
        return requestBalance().map(result -> {
            GiftMessageProto.EarningsInfo accountInfo = result.getData();
            if (accountInfo != null) {
                return accountInfo.getBalance();
            }
            return 0L;
        });
    }

    @Override
    public Observable<JsonResultModel<UserInfoProto.UserInfoList>> getUserInfo(String userId) {
        return myModel.getUserInfo(userId);
    }

    @Override
    public Observable<JsonResultModel<GiftMessageProto.GuildSignInfo>> getRoomSettings() {
        return liveRoomModel.getRoomSettings();
    }

    /**
     * 获取充值项列表
     */
    @Override
    public Observable<List<Recharge>> getRecharges() {
        return ApiService.getRecharges()
                .map(new Function<List<Recharge>, List<Recharge>>() {
                    @Override
                    public List<Recharge> apply(List<Recharge> recharges) throws Exception {
                        // Runs on each emitted list and returns a new list. The list from
                        // ApiService is only read, never changed.
                        return getReallyRecharges(recharges);
                    }
                });
    }

    @Override
    public Observable<JsonResultModel<RedPacketCenterProto.WalletInfo>> getWalletInfo() {
        return redEnvelopeModel.getWalletInfo();
    }

    /**
     * 只保留 os 为 "1" 的充值项
     */
    private List<Recharge> getReallyRecharges(List<Recharge> recharges) {
        // Keeps source order and skips null entries. For example, [os "1", os "2", null, os "1"]
        // gives the first and last items, and an empty input gives an empty list.
        List<Recharge> reallyRecharges = new ArrayList<>();
        int count = recharges.size();
        for (int i = 0; i < count; i++) {

            Recharge recharge = recharges.get(i);
            if (recharge != null && "1".equals(recharge.getOs())) {
                reallyRecharges.add(recharge);
            }
        }
        return reallyRecharges;
    }

    private Observable<JsonResultModel<GiftMessageProto.EarningsInfo>> requestBalance() {
        // The balance comes from LiveRoomModel's GetBalanceReq; getBalance is the only caller in
        // this class.
        return liveRoomModel.getBalanceData();
    }

}
