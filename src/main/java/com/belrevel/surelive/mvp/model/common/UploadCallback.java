package com.belrevel.surelive.mvp.model.common;

import com.belrevel.common.http.JsonResultModel;

/**
 * How an upload of several files goes: each file done (progress of total), a failure, the end.
 */
public interface UploadCallback {
    void onUploadError(Exception e);

    void onUploadProgress(Integer progress, long total);

    void onUploadComplete(JsonResultModel<String> jsonResultModel);
}
