/*
 * Both calls send the same request type and differ only in the open flag. The password is hashed
 * with Md5Util before it is put into the request, so the plain text never goes into it.
 */
package com.belrevel.surelive.mvp.model;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.surelive.Md5Util;
import com.belrevel.surelive.TeenagerContract;
import com.belrevel.surelive.UserReqProto;
import com.belrevel.surelive.mvp.model.base.BaseModel;

import io.reactivex.Observable;

/**
 * Turns teenager mode on or off; the password travels as its md5.
 */
public class TeenagerModel extends BaseModel implements TeenagerContract.Model {

    @Override
    public Observable<JsonResultModel<Object>> openTeenagerMode(String password) {
        return request(UserReqProto.TeenagerModeRequest.newBuilder().setOpen(true).setPassword(Md5Util.md5(password)).build());
    }

    @Override
    public Observable<JsonResultModel<Object>> closeTeenagerMode(String password) {
        // Closing sends the md5 of the given password in the same field that opening uses.
        return request(UserReqProto.TeenagerModeRequest.newBuilder().setOpen(false).setPassword(Md5Util.md5(password)).build());
    }
}
