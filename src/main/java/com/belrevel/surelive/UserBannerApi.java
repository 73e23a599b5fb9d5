package com.belrevel.surelive;

import com.belrevel.surelive.mvp.model.entity.SquareBanner;
import com.belrevel.surelive.mvp.model.entity.staticentity.CommonBanner;

import java.util.List;

import io.reactivex.Observable;

import retrofit2.http.GET;

/**
 * The Retrofit API of the user banner host (RetrofitFactory gives it that base URL): the modules'
 * banners and the square's banners, as lists.
 */
public interface UserBannerApi {

    @GET("banner/common")
    Observable<List<CommonBanner>> getCommonBanners();

    @GET("banner/square")
    Observable<List<SquareBanner>> getSquareBanners();
}
