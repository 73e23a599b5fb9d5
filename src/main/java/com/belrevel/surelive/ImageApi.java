package com.belrevel.surelive;

/**
 * The Retrofit API of the image host (RetrofitFactory gives it that base URL).
 */
public interface ImageApi {
}
