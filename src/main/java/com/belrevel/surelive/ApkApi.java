/*
 * Holds endpoint paths for a Retrofit service; only the download-URL path is bound to a call, a
 * form-encoded POST that sends the device type and channel id as fields.
 */
package com.belrevel.surelive;

import com.belrevel.surelive.mvp.model.entity.ApkBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ApkApi {
    String APP_INIT = "/Api/AppInit.do";
    String PAY_ORDER = "/Api/PayOrder.do";
    String APP_LOG = "/applog/appLogData.do";
    String DOWNLOAD_URL="/Api/GetDownloadUrl.do";
    @POST(DOWNLOAD_URL)
    @FormUrlEncoded
    Observable<ApkBean> getDownloadUrl(@Field("deviceType") String deviceType, @Field("channelId") String channelId);
}
