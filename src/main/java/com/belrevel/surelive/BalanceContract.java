package com.belrevel.surelive;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.surelive.mvp.model.entity.user.UserBaseVo;

import io.reactivex.Observable;

public class BalanceContract {


	public interface BalanceView extends BaseView {
		void showBlackInfo(BlackBroadcastProto.BlackInfo blackInfo);

		void showUser(UserBaseVo userBase);

		void showResult(boolean success, String message);
	}

	public interface BalanceModel extends BaseModel2 {
		/**
		 * finish is an int here, while updateField and loginWithCode take it as a boolean.
		 */
		Observable<JsonResultModel<Object>> requestBalance(final int finish);
	}
}
