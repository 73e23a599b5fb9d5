/*
 * Pass-through GlobalHttpHandler whose two hooks return the request or response unchanged.
 * RetrofitFactory.buildClient substitutes it when no handler is given.
 */
package com.belrevel.surelive;

import com.belrevel.common.http.GlobalHttpHandler;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class DefaultHttpHandler implements GlobalHttpHandler {

    @Override
    public Request onHttpRequestBefore(Interceptor.Chain chain, Request request) {
        return request;
    }

    @Override
    public Response onHttpResultResponse(String httpResult, Interceptor.Chain chain, Response response) {
        return response;
    }

}
