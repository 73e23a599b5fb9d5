package com.belrevel.surelive.mvp.model.common;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.surelive.mvp.model.ServiceModel;

import io.reactivex.Observable;

/**
 * Asks the server to text a code to a phone number. The number need not belong to an account yet:
 * signing in by SMS makes one.
 */
public class SmsModel extends ServiceModel {
    public Observable<JsonResultModel<Object>> sendCode(String phoneNumber, int msgType) {
        return sendSmsCode(phoneNumber, msgType, true);
    }
}
