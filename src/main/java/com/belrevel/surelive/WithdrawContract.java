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

    /** The red packet money's withdrawal. */
    public interface WithdrawModelApi extends BaseModel2 {
        /** amount in fen; the fee is the one shown to the user, the server reckons its own. */
        Observable<JsonResultModel<Object>> withdraw(String payeeAccount, String smsCode, String fee, int amount);
    }

    public interface WithdrawView extends BaseView {
        void onWithdrawSuccess();

        void updateCountdown(boolean enabled, String text);

        void setWithdrawFee(float fee);
    }
}
