package com.belrevel.surelive.mvp.model;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.surelive.SetAndChangePwdContract;

import io.reactivex.Observable;

/**
 * A first password is set, a set one changed, through the password requests of UpdatePasswordModel.
 */
public class SetAndChangePwdModel extends UpdatePasswordModel implements SetAndChangePwdContract.Model {

    @Override
    public Observable<JsonResultModel<Object>> checkPassword(String password) {
        return setPassword(password);
    }

    @Override
    public Observable<JsonResultModel<Object>> changePassword(String oldPassword, String newPassword) {
        return updatePassword(oldPassword, newPassword);
    }
}
