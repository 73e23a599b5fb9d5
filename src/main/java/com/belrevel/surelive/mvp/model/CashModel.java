package com.belrevel.surelive.mvp.model;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.surelive.ActivityContract;
import com.belrevel.surelive.AnchorProto;
import com.belrevel.surelive.CertificationProto;
import com.belrevel.surelive.mvp.model.common.SmsModel;

import io.reactivex.Observable;

/**
 * 提现: the withdrawal of the anchor's income to a payee account, confirmed by an SMS code texted
 * to the user's own phone.
 */
public class CashModel extends SmsModel implements ActivityContract.ActivityModel {
    /** The kind of SMS code that confirms a withdrawal. */
    private static final int SMS_TYPE_WITHDRAW = 5;

    @Override
    public Observable<JsonResultModel<AnchorProto.CashResultProto>> submitWithdraw(CertificationProto.WithdrawRequestProto request) {
        return request(request);
    }

    @Override
    public Observable<JsonResultModel<Object>> sendSms(String phoneNumber) {
        return sendSmsCode(phoneNumber, SMS_TYPE_WITHDRAW, false);
    }
}
