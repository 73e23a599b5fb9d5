package com.belrevel.surelive;

import com.belrevel.common.http.JsonResultModel;

import io.reactivex.Observable;

public class ActivityContract {

    public interface ActivityView extends BaseView {

        void showCashResult(AnchorProto.CashResultProto cashResult);

        void setCodeButton(boolean enabled, String text);

        void onCodeSent();
    }

    /**
     * Its methods use two different result shapes. submitWithdraw sends a withdraw request and gets
     * a cash result, while sendSms returns only the untyped envelope.
     */
    public interface ActivityModel extends BaseModel2 {


        Observable<JsonResultModel<AnchorProto.CashResultProto>> submitWithdraw(CertificationProto.WithdrawRequestProto request);

        Observable<JsonResultModel<Object>> sendSms(String phoneNumber);
    }
}
