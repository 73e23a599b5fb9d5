package com.belrevel.surelive;

import com.belrevel.surelive.mvp.model.entity.IpInfo;
import com.belrevel.surelive.mvp.model.entity.WeChatInfoEntity;
import com.belrevel.surelive.mvp.model.entity.WeChatTokenEntity;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Url;

/**
 * Outside lookups made at full URLs: where this device's address is, and WeChat's sign-in token and
 * profile.
 */
public interface IpInfoApi {
    @GET
    Observable<IpInfo> getIpInfo(@Url String url);

    @GET
    Observable<WeChatTokenEntity> getAccessToken(@Url String url);

    @GET
    Observable<WeChatInfoEntity> getUserInfo(@Url String url);
}
