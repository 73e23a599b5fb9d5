/*
 * Pairs a recharge screen, which also takes pay order callbacks, with a model that fetches a
 * record count and the coin balance. The view shows the recharge options and the wallet balance.
 */
package com.belrevel.surelive;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.surelive.mvp.model.entity.staticentity.Recharge;

import io.reactivex.Observable;

import java.util.List;

public class RechargeContract2 {


public interface RechargeView extends BaseView, PayOrderContract.PayOrderView {
	/**
	 * page arrives with each list: the number of recharge channels on offer.
	 */
	void showRecharges(int page, List<Recharge> rechargeList);

	void showWalletInfo(GoodsProto.CoinBalance balance);
}

public interface RechargeModel extends BaseModel2 {
	Observable<JsonResultModel<RecordResponseProto.RecordCountResponse>> fetchRecordCount();

	Observable<JsonResultModel<GoodsProto.CoinBalance>> fetchCoinBalance(GiftHistoryProto.UserInfoRequest request);
}
}
