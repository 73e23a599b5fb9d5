package com.belrevel.surelive.mvp.model;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.surelive.UserReqProto;
import com.belrevel.surelive.mvp.model.base.BaseModel;

import io.reactivex.Observable;

/**
 * The moment screens' user actions: putting a user on the blacklist and taking them off it.
 */
public class DynamicModel extends BaseModel {

    public Observable<JsonResultModel<Object>> blockUser(String userId) {
        return request(UserReqProto.PullBlackRequest.newBuilder().setUserId(userId).setBlack(true).build());
    }

    public Observable<JsonResultModel<Object>> unblockUser(String userId) {
        return request(UserReqProto.PullBlackRequest.newBuilder().setUserId(userId).setBlack(false).build());
    }
}
