package com.belrevel.surelive.mvp.model;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.surelive.UserInfoProto;
import com.belrevel.surelive.UserReqProto;
import com.belrevel.surelive.mvp.model.base.BaseModel;

import io.reactivex.Observable;

/**
 * A user's information by id.
 */
public class MyModel extends BaseModel {

    public Observable<JsonResultModel<UserInfoProto.UserInfoList>> getUserInfo(String userId) {
        return request(UserReqProto.UserInfoListRequest.newBuilder().addUserIds(userId).build());
    }
}
