/*
 * Pairs a view that is told of love-ring match status, loaded user info and countdown ticks with a
 * model whose one request sends the user's answer to a match and emits the server's result.
 */
package com.belrevel.surelive;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.surelive.mvp.model.entity.user.UserBaseVo;

import io.reactivex.Observable;

public class BalanceContract {


	public interface BalanceView extends BaseView {
		void onLoveRingStatus(BlackBroadcastProto.LoveRingNotify blackInfo);

		void onUserInfoLoaded(UserBaseVo userBase);

		void onCountdownTick(boolean success, String message);
	}

	public interface BalanceModel extends BaseModel2 {
		/**
		 * 1 agrees to the match, 2 refuses it.
		 */
		Observable<JsonResultModel<Object>> sendLoveRingAction(final int finish);
	}
}
