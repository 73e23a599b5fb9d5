package com.belrevel.surelive;

/**
 * The Retrofit API of the user banner host (RetrofitFactory gives it that base URL).
 */
public interface UserBannerApi {
}
