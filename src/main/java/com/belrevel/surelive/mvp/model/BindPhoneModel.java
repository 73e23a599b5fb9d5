package com.belrevel.surelive.mvp.model;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.surelive.ChatProto;
import com.belrevel.surelive.ObjectResultContract;
import com.belrevel.surelive.PhoneCodeProto;
import com.belrevel.surelive.mvp.model.base.BaseModel;
import com.belrevel.surelive.mvp.model.common.SmsModel;

import io.reactivex.Observable;

/**
 * 绑定手机: binds a phone number to the signed-in account, or moves the account to a new number,
 * each confirmed by the SMS codes the server texted.
 */
public class BindPhoneModel extends BaseModel implements ObjectResultContract.ObjectResultModel {
    private final SmsModel smsModel = new SmsModel();

    @Override
    public Observable<JsonResultModel<Object>> bindPhone(ChatProto.SmsRequestProto request) {
        return sendRequest(request);
    }

    @Override
    public Observable<JsonResultModel<Object>> changePhone(ChatProto.BindPhoneRequestProto request) {
        return sendRequest(request);
    }

    @Override
    public Observable<JsonResultModel<Object>> verifyPhoneCode(PhoneCodeProto.PhoneCodeRequestProto request) {
        return sendRequest(request);
    }

    /**
     * Whether the number can be bound: the server answers for the number alone, with no code.
     */
    @Override
    public Observable<JsonResultModel<Object>> checkPhone(String phone) {
        return sendRequest(PhoneCodeProto.PhoneCodeRequestProto.newBuilder().setPhoneNumber(phone).build());
    }

    @Override
    public Observable<JsonResultModel<Object>> sendSmsCode(String phone, int type) {
        return smsModel.sendCode(phone, type);
    }

    @Override
    public Observable<JsonResultModel<Object>> bindAccount(String phone, String code) {
        return bindPhone(ChatProto.SmsRequestProto.newBuilder().setMobile(phone).setMsgCode(code).build());
    }
}
