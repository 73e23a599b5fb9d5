package com.belrevel.surelive;

import com.belrevel.surelive.mvp.model.entity.ResultStatusEntity;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Url;

/**
 * Downloads one static table from the CDN address StaticDataLoader builds.
 */
public interface StaticDataApi {

    @GET
    Observable<ResultStatusEntity> download(@Url String url);
}
