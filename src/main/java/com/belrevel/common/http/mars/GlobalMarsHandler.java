package com.belrevel.common.http.mars;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.surelive.BroadcastMessage2;

import io.reactivex.Observable;

/**
 * Hooks of RequestUtils around a Mars request: before it is sent, and on its result.
 */
public interface GlobalMarsHandler {
    Observable<BroadcastMessage2> onRequestBefore(BroadcastMessage2 request) throws Exception;

    <T> Observable<JsonResultModel<T>> onResultResponse(JsonResultModel<T> result, BroadcastMessage2 request) throws Exception;
}
