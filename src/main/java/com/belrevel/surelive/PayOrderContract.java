package com.belrevel.surelive;

import com.belrevel.surelive.mvp.model.entity.PayOrderEntity;
import com.belrevel.surelive.mvp.model.entity.param.PayOrderParam;

import io.reactivex.Observable;

public class PayOrderContract {


	/**
	 * Declares no methods. Room, channel and recharge views extend it.
	 */
	public interface PayOrderView extends BaseView {
	}

	/**
	 * The pay order view under the name the room and guard views extend; onPayResult is where a
	 * view hears an order's end.
	 */
	public interface ViewCallback extends PayOrderView {
		default void onPayResult(int orderStatus, String msg) {
		}
	}

	public interface PayOrderModel extends BaseModel2 {
		/**
		 * Emits PayOrderEntity directly, not wrapped in JsonResultModel.
		 */
		Observable<PayOrderEntity> createOrder(final PayOrderParam payParam);
	}
}
