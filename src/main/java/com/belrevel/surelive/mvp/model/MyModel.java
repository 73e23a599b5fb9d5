package com.belrevel.surelive.mvp.model;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.surelive.PasswordEncryptor;
import com.belrevel.surelive.ReportProtos;
import com.belrevel.surelive.UserInfoProto;
import com.belrevel.surelive.UserReqProto;
import com.belrevel.surelive.mvp.model.base.BaseModel;

import io.reactivex.Observable;

/**
 * A user's information by id; a new account password set with an SMS code.
 */
public class MyModel extends BaseModel {

    public Observable<JsonResultModel<UserInfoProto.UserInfoList>> getUserInfo(String userId) {
        return request(UserReqProto.UserInfoListRequest.newBuilder().addUserIds(userId).build());
    }

    public Observable<JsonResultModel<Object>> resetPassword(String code, String password) {
        return sendRequest(ReportProtos.ResetPasswordRequest.newBuilder().setCode(code)
                .setNewPassword(PasswordEncryptor.encrypt(password)).build());
    }
}
