/*
 * Receives a String-typed JSON result, an exception, or progress against a total.
 */
package com.belrevel.surelive;

import com.belrevel.common.http.JsonResultModel;

public interface ResultCallback {

    void onSuccess(JsonResultModel<String> result);

    void onError(Exception e);

    void onProgress(Integer progress, long total);
}
