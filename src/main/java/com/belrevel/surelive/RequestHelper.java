/*
 * Sends a protobuf request through the Mars request utilities and returns the result as an
 * Observable of JsonResultModel.
 */
package com.belrevel.surelive;

import com.google.protobuf.Message;
import com.belrevel.common.http.JsonResultModel;
import com.belrevel.common.http.mars.net.RequestUtils;

import io.reactivex.Observable;

import java.net.UnknownHostException;

public class RequestHelper {

    /**
     * 过期方法
     */
    @Deprecated
    public static <T> Observable<JsonResultModel<T>> request(Message data) {
        // With no network the request is not sent, and the Observable fails at once with
        // UnknownHostException.
        if (!AppUtils.isNetworkAvailable(App.getContext()))
            return Observable.error(new UnknownHostException());
        return RequestUtils.get((data), new MarsLoginRetryHandler());
    }
}
