package com.belrevel.surelive;

/**
 * The Retrofit API of the short-link (center) host (RetrofitFactory gives it that base URL).
 */
public interface ShortLinkApi {
}
