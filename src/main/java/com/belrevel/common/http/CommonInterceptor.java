package com.belrevel.common.http;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Hands each request and its answer (with the body read as text) to the handler, which may
 * replace either.
 */
public class CommonInterceptor implements Interceptor {
    private static final long MAX_BODY = 1024 * 1024;

    private final GlobalHttpHandler handler;

    public CommonInterceptor(GlobalHttpHandler handler) {
        this.handler = handler;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(handler.onHttpRequestBefore(chain, chain.request()));
        String body = response.body() != null ? response.peekBody(MAX_BODY).string() : "";
        return handler.onHttpResultResponse(body, chain, response);
    }
}
