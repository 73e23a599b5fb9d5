package com.belrevel.common.http.mars;

import com.belrevel.common.http.JsonResultModel;
import com.google.protobuf.Message;

import io.reactivex.Observable;

/**
 * Hooks of RequestUtils around a Mars request: before it is sent, and on its result.
 */
public interface GlobalMarsHandler {
    Observable<Message> onRequestBefore(Message request) throws Exception;

    <T> Observable<JsonResultModel<T>> onResultResponse(JsonResultModel<T> result, Message request) throws Exception;
}
