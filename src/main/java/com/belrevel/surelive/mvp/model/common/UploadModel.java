/*
 * Keeps one UploadApi for the model's lifetime. uploadFile returns a single file's raw response
 * body as an Observable. upload gives the whole list to UploadApi.uploadAll and relays each
 * ResultCallback event to the caller's UploadCallback, so the order and thread of those events are
 * the ones UploadApi uses.
 */
package com.belrevel.surelive.mvp.model.common;

import com.belrevel.common.http.JsonResultModel;
import com.belrevel.surelive.ResultCallback;
import com.belrevel.surelive.UploadApi;
import com.belrevel.surelive.mvp.model.entity.UploadEntity;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.ResponseBody;

/**
 * Files to the upload server (UploadApi): one file, or several one after another.
 */
public class UploadModel {
    private final UploadApi uploadApi = new UploadApi();

    public Observable<ResponseBody> uploadFile(UploadEntity entity) {
        return uploadApi.uploadEntity(entity);
    }

    public void upload(List<UploadEntity> entities, final UploadCallback callback) {
        // The adapter only forwards: results and progress values pass through unchanged and an
        // error reaches the caller as the same Exception.
        uploadApi.uploadAll(entities, new ResultCallback() {
            @Override
            public void onSuccess(JsonResultModel<String> result) {
                callback.onUploadComplete(result);
            }

            @Override
            public void onError(Exception e) {
                callback.onUploadError(e);
            }

            @Override
            public void onProgress(Integer progress, long total) {
                callback.onUploadProgress(progress, total);
            }
        });
    }
}
