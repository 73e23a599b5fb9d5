/*
 * Builds Retrofit instances and OkHttp clients for the app's HTTP APIs. createRetrofit picks a
 * base URL from ServerConfig2 by API interface class. Every Retrofit built here shares the setup
 * from newRetrofitBuilder: a fresh default client, Gson conversion and RxJava2 call adapters. Each
 * call creates a new client and a new Retrofit, and nothing is cached. The default client uses
 * 30-second timeouts, a CommonInterceptor around a GlobalHttpHandler, and HTTP logging whose level
 * follows AppBuildConfig.DEBUG.
 */
package com.belrevel.surelive;

import com.belrevel.common.http.CommonInterceptor;
import com.belrevel.common.http.GlobalHttpHandler;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitFactory {
    public static Retrofit createRetrofit(Class<?> cls) {
        String baseUrl = null;
        // Classes are compared by identity, so only these exact interfaces get their own host; any
        // other class falls back to API_BASE_URL.
        if (cls == ApkApi.class) {
            baseUrl = ServerConfig2.API_BASE_URL;
        } else if (cls == StaticDataApi.class) {
            baseUrl = ServerConfig2.getApiHost();
        } else if (cls == UserBannerApi.class) {
            baseUrl = ServerConfig2.getUserBannerHost();
        } else if (cls == ShortLinkApi.class) {
            baseUrl = ServerConfig2.getShortLinkUrl();
        } else if (cls == ImageApi.class) {
            baseUrl = ServerConfig2.getImageHost();
        } else if (cls == LogoApi.class) {
            baseUrl = ServerConfig2.getLogoHost();
        }

        // A null or empty host from one of the getters also falls back to API_BASE_URL.
        if (StringUtils.isNotEmpty(baseUrl)) {
            return newRetrofitBuilder().baseUrl(baseUrl).build();
        } else {
            return newRetrofitBuilder().baseUrl(ServerConfig2.API_BASE_URL).build();
        }
    }

    public static Retrofit.Builder newRetrofitBuilder() {
        return new Retrofit.Builder()
                .client(createDefaultClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create());
    }

    /**
     * Example: createService(ImageApi.class) builds a Retrofit on getImageHost() and returns an
     * ImageApi implementation created by it.
     */
    public static <T> T createService(Class<T> apiClass) {
        return createRetrofit(apiClass).create(apiClass);
    }

    @Deprecated
    public static Retrofit createLegacyRetrofit() {
        String baseUrlSP_KEY = "base_url_save";
        String baseUrl = UserSession.getString(baseUrlSP_KEY);
        if (StringUtils.isEmpty(baseUrl)) {
            baseUrl = ServerConfig2.getApiHost();
        } else {
            baseUrl = "http://" + baseUrl;
        }
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(createDefaultClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public static OkHttpClient createDefaultClient() {
        return buildClient(null);
    }

    static OkHttpClient buildClient(GlobalHttpHandler httpHandler) {
        OkHttpClient.Builder builder = new OkHttpClient().newBuilder();
        builder.readTimeout(30L, TimeUnit.SECONDS);
        builder.connectTimeout(30L, TimeUnit.SECONDS);
        builder.writeTimeout(30L, TimeUnit.SECONDS);

        // A null handler is replaced with DefaultHttpHandler, so CommonInterceptor always receives
        // one.
        if (httpHandler == null) {
            httpHandler = new DefaultHttpHandler();
        }
        // OkHttp runs application interceptors in the order added, so CommonInterceptor sees the
        // request before the logging interceptor does.
        builder.addInterceptor(new CommonInterceptor(httpHandler));
        builder.addInterceptor(
                new HttpLoggingInterceptor()
                        .setLevel(
                                AppBuildConfig.DEBUG
                                        ? HttpLoggingInterceptor.Level.BODY
                                        : HttpLoggingInterceptor.Level.BASIC
                        )
        );
        return builder.build();
    }

    /**
     * Uses 120-second timeouts and, unlike buildClient, adds neither CommonInterceptor nor
     * logging.
     */
    public static OkHttpClient createLongTimeoutClient() {
        OkHttpClient.Builder builder = new OkHttpClient().newBuilder();
        builder.readTimeout(120, TimeUnit.SECONDS);
        builder.connectTimeout(120, TimeUnit.SECONDS);
        builder.writeTimeout(120, TimeUnit.SECONDS);
        return builder.build();
    }

}
