/*
 * Logs in by calling loginWithToken on a new LoginModel, with account as the user id and password
 * as the token, so the relogin flag is false.
 */
package com.belrevel.surelive.mvp.model;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.surelive.UserDetailContract;
import com.belrevel.surelive.UserProto;
import com.belrevel.surelive.mvp.model.base.BaseModel;

import io.reactivex.Observable;

public class LoaderModel extends BaseModel implements UserDetailContract.UserDetailModel {
    @Override
    public Observable<JsonResultModel<UserProto.LoginResponse2>> login(String account, String password) {
        LoginModel model = new LoginModel();
        return  model.loginWithToken(account,password);
    }
}
