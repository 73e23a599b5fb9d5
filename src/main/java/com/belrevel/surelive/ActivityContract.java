package com.belrevel.surelive;

import com.belrevel.common.http.JsonResultModel;

import io.reactivex.Observable;

public class ActivityContract {

    public interface ActivityView extends BaseView {

        void showCashResult(AnchorProto.CashResultProto cashResult);

        void showStatus(boolean success, String error);
    }

    /**
     * Its methods use two different result shapes. loadActivity sends a withdraw request and gets
     * a cash result, while submitCash returns only the untyped envelope.
     */
    public interface ActivityModel extends BaseModel2 {


        Observable<JsonResultModel<AnchorProto.CashResultProto>> loadActivity(CertificationProto.WithdrawRequestProto request);

        Observable<JsonResultModel<Object>> submitCash(String userId);
    }
}
