/*
 * Declares the phone binding and verification contract. Every ObjectResultModel call returns the
 * untyped JsonResultModel<Object> envelope, so the view's callbacks signal success by which one is
 * called. Only onPhoneChanged and onPhoneBound also receive the raw Object payload.
 */
package com.belrevel.surelive;

import com.belrevel.common.http.JsonResultModel;

import io.reactivex.Observable;

public class ObjectResultContract {

    public interface ObjectResultView extends BaseView {

        void onPhoneChanged(Object object);

        void onPhoneBound(Object object, String phone);

        void onCodeVerified();

        /**
         * onCountdown pairs an enabled flag with button text, the same shape as
         * ActivityView.setCodeButton.
         */
        void onCountdown(boolean enabled, String text);

        void onPhoneChecked();

        void onSubmitSuccess();
    }

    public interface ObjectResultModel extends BaseModel2 {

        Observable<JsonResultModel<Object>> bindPhone(ChatProto.SmsRequestProto request);

        Observable<JsonResultModel<Object>> changePhone(ChatProto.BindPhoneRequestProto request);

        Observable<JsonResultModel<Object>> verifyPhoneCode(PhoneCodeProto.PhoneCodeRequestProto request);

        Observable<JsonResultModel<Object>> checkPhone(String phone);

        Observable<JsonResultModel<Object>> sendSmsCode(String phone, int type);

        Observable<JsonResultModel<Object>> bindAccount(String phone, String code);
    }
}
