package com.belrevel.surelive;

import com.belrevel.common.http.JsonResultModel;

import io.reactivex.Observable;

/**
 * Withdrawing: the SMS code, a withdrawal with the pay password, a transfer to a payee.
 */
public class WithdrawContract {

    /** The model. */
    public interface WithdrawContractView extends BaseModel2 {
        Observable<JsonResultModel<Object>> submitWithdraw(String phoneNum, int smsCode, boolean smsCodeOrPassword);

        Observable<JsonResultModel<Object>> withdrawWithExpense(String userName, String account, String payPassword, boolean bankCardOrWechat);

        Observable<JsonResultModel<Object>> transferToPayee(String userName, String account, int money, String payPassword);
    }
}
