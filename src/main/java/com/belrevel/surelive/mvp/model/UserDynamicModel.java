/*
 * Passes caller-built dynamic list and detail requests unchanged to the inherited request() method
 * and returns its Observable; no fields are read or added here.
 */
package com.belrevel.surelive.mvp.model;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.surelive.UserDynamicContract;
import com.belrevel.surelive.UserDynamicProto;
import com.belrevel.surelive.mvp.model.base.BaseModel;

import io.reactivex.Observable;

public class UserDynamicModel extends BaseModel implements UserDynamicContract.DynamicContractView {
    /**
     * Every field the request needs must already be set by the caller, since nothing is added
     * before it is forwarded.
     */
    @Override
    public Observable<JsonResultModel<Object>> loadDynamicList(UserDynamicProto.DynamicListRequest dynamicListRequest) {
        return request(dynamicListRequest);
    }

    @Override
    public Observable<JsonResultModel<Object>> loadDynamicDetail(UserDynamicProto.DynamicDetailRequest loadDynamicDetail) {
        return request(loadDynamicDetail);
    }
}
