/*
 * Builds two phone verification requests, one that sends an SMS code and one that checks an
 * entered code. Each returns the inherited sendRequest Observable. Builders are filled field by
 * field, so null strings are rejected by the protobuf setters.
 */
package com.belrevel.surelive.mvp.model;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.surelive.ServiceProto;
import com.belrevel.surelive.mvp.model.base.BaseModel;

import io.reactivex.Observable;

public class ServiceModel extends BaseModel {


  public Observable<JsonResultModel<Object>> sendSmsCode(String phoneNumber, int messageType,
                                                         boolean nocheck) {
    final ServiceProto.SmsCodeRequest.Builder builder = ServiceProto.SmsCodeRequest.newBuilder();
    builder.setPhoneNumber(phoneNumber);
    builder.setMsgType(messageType);
    // All three arguments are copied into the request unchanged.
    builder.setNocheck(nocheck);
    return sendRequest(builder.build());
  }

  public Observable<JsonResultModel<Object>> verifyCode(String phoneNumber, String code) {
    final ServiceProto.VerifyCodeRequest.Builder builder = ServiceProto.VerifyCodeRequest.newBuilder();
    builder.setPhoneNumber(phoneNumber);
    builder.setCode(code);

    return sendRequest(builder.build());
  }
}
