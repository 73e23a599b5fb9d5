package com.belrevel.surelive;

/**
 * Addresses of the app's web pages (activities, withdrawal, binding): the H5 host the app init
 * gave, or the API host until it gave one, followed by the page's path.
 */
public final class UrlUtils {
    private UrlUtils() {
    }

    public static String getH5Url(String path) {
        String host = UserSession.getString(ApiConfig.KEY_H5_SERVER);
        return (StringUtils.isEmpty(host) ? ServerConfig2.getApiHost() : host) + path;
    }

    public static String buildUrl(String path) {
        return getH5Url(path);
    }
}
