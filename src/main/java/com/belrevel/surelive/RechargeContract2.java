package com.belrevel.surelive;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.surelive.mvp.model.entity.staticentity.Recharge;

import io.reactivex.Observable;

import java.util.List;

public class RechargeContract2 {


public interface RechargeView extends BaseView, PayOrderContract.PayOrderView {
	/**
	 * page arrives with each list, though getRechargeList itself takes no page argument.
	 */
	void showRechargeList(int page, List<Recharge> rechargeList);

	void showCoinBalance(GoodsProto.CoinBalance balance);
}

public interface RechargeModel extends BaseModel2 {
	Observable<JsonResultModel<RecordResponseProto.RecordList>> getRechargeList();

	/**
	 * Same signature as MainModel2.getCoinBalance.
	 */
	Observable<JsonResultModel<GoodsProto.CoinBalance>> getCoinBalance(GiftHistoryProto.UserInfoRequest request);
}
}
