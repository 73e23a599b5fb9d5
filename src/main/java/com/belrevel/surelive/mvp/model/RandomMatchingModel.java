/*
 * Serves the random-matching contract by forwarding each request to ApiClient and returning its
 * Observable unchanged. matchRandomUser sends a random-match request and yields a match list
 * response, while cancelRandomMatch sends a cancel request whose reply carries untyped data.
 * Neither method sets schedulers or subscribes.
 */
package com.belrevel.surelive.mvp.model;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.surelive.RandomMatchingContract;
import com.belrevel.surelive.MatchingRequests;
import com.belrevel.surelive.MatchingProto;
import com.belrevel.surelive.ApiClient;
import com.belrevel.surelive.mvp.model.base.BaseModel;

import io.reactivex.Observable;

/**
 * 随机匹配模型层
 */
public class RandomMatchingModel extends BaseModel implements RandomMatchingContract.Model {

    @Override
    public Observable<JsonResultModel<MatchingProto.MatchListResponse>> matchRandomUser(
            MatchingRequests.RandomMatchRequest request) {
        return ApiClient.matchRandomUser(request);
    }

    @Override
    public Observable<JsonResultModel<Object>> cancelRandomMatch(MatchingRequests.CancelMatchRequest request) {
        return ApiClient.cancelRandomMatch(request);
    }
}
