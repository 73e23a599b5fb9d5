/*
 * Publishes a dynamic for the publish-dynamic contract: publishDynamic passes the request straight
 * to ApiClient.publishDynamic and returns its Observable untouched, so threading, subscription and
 * error handling stay with the caller.
 */
package com.belrevel.surelive.mvp.model;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.surelive.PublishDynamicContract;
import com.belrevel.surelive.DynamicRequests;
import com.belrevel.surelive.DynamicResponses;
import com.belrevel.surelive.ApiClient;
import com.belrevel.surelive.mvp.model.base.BaseModel;

import io.reactivex.Observable;

/**
 * 发布动态模型层
 */
public class PublishDynamicModel extends BaseModel implements PublishDynamicContract.Model {

    @Override
    public Observable<JsonResultModel<DynamicResponses.PublishDynamicResponse>> publishDynamic(
            DynamicRequests.PublishDynamicRequest request) {
        return ApiClient.publishDynamic(request);
    }
}
