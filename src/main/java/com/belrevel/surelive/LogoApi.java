package com.belrevel.surelive;

/**
 * The Retrofit API of the logo host (RetrofitFactory gives it that base URL).
 */
public interface LogoApi {
}
