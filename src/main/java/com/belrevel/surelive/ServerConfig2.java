/*
 * Builds the app's server addresses. Host parts come from UserSession config on every call, so
 * each getter follows whatever the session currently holds, and the URL getters append fixed paths
 * to those hosts. A few static fields hold a default host, ports and base URL, and getHosts falls
 * back to API_BASE_URL.
 */
package com.belrevel.surelive;

import com.belrevel.common.http.mars.NetConstants;

import java.util.ArrayList;
import java.util.List;

public class ServerConfig2 {

     /**
      * These statics are not final, so any code can change them for the whole process; getPorts
      * below reads the session instead of PORTS.
      */
     public static String SERVER_HOST = "203.0.113.10";

    public static int[] PORTS = {8081};

    public static int PORT = 8080;

    public static String API_BASE_URL = "http://api.app.example";

    private static List<String> hostList;

    /**
     * Creates the list on first use and re-adds API_BASE_URL whenever the list is empty. It
     * returns the live list, so callers' additions or removals change what later calls see.
     */
    public static List<String> getHosts() {
        if (hostList == null) {
            hostList = new ArrayList<>();
        }
        if (hostList.size() == 0) {
            hostList.add(API_BASE_URL);
        }
        return hostList;
    }

    public static String getShortLinkUrl() {
        // Also stores the value in NetConstants.shortLinkUrl on every call, as a side effect of
        // the read.
        return NetConstants.shortLinkUrl = UserSession.getConfig(AppConstants3.SHORT_LINK_URL_KEY);
    }

    public static String getImageHost() {
        return UserSession.getConfig(AppConstants3.IMAGE_HOST_KEY);
    }

    public static String getUserBannerHost() {
        return UserSession.getConfig(AppConstants3.USER_BANNER_HOST_KEY);
    }

    public static String getApiHost() {
        return UserSession.getConfig(AppConstants3.API_HOST_KEY);
    }

    public static String getScreenUrl() {
        return getApiHost() + "/app/screen/screen.png?version=" + AppVersionUtils.getVersion();
    }

    public static String getYinxiaoUrl(String code) {
        return getImageHost() + "/app/yinxiao/" + code + ".mp3";
    }

    public static String getRoomLabelUrl(int code, String version) {
        // The version follows the "?" as a bare value: code 3 and version "7" give <api
        // host>/app/logo/roomLabel/3?7.
        return getApiHost() + "/app/logo/roomLabel/" + code + "?" + version;
    }

    /**
     * Format templates: the QQ and WeChat user-info ones take the access token, then the openid;
     * the token one takes appid, secret and code, in that order.
     */
    public static final String QQ_USER_INFO_URL = "https://graph.qq.com/user/get_user_info?access_token=%s&oauth_consumer_key=12345&openid=%s";

    public static final String WECHAT_USER_INFO_URL = "https://api.weixin.qq.com/sns/userinfo?access_token=%s&openid=%s";

    public static final String WECHAT_TOKEN_URL = "https://api.weixin.qq.com/sns/oauth2/access_token?appid=%s&secret=%s&code=%s&grant_type=authorization_code";

    public static String getLogoHost() {
        return UserSession.getConfig(AppConstants3.LOGO_HOST_KEY);
    }

    public static String getUploadHost() {
        return UserSession.getConfig(AppConstants3.UPLOAD_HOST_KEY);
    }

    public static String getHeadHost() {
        return UserSession.getConfig(AppConstants3.HEAD_HOST_KEY);
    }

    public static int[] getPorts() {
        return new int[]{UserSession.getConfigInt(AppConstants3.PORTS_KEY)};
    }

    public static String getVoiceUrl() {
        // Voice files use the user banner host, not the API host.
        return getUserBannerHost() + "/app/voice/";
    }

    public static String getVideoUrl() {
        return getApiHost() + "/app/video/";
    }

    //获取相应地址
    public static String getAgreementUrl(String agreement) {
        return getApiHost() + "/app/agreement/" + agreement;
    }

    public static String getHtmlUrl(String html) {
        return getApiHost() + "/app/html/" + html;
    }

    public static String getUserHelpUrl(String userHelp) {
        return getApiHost() + "/app/html/userhelp/" + userHelp;
    }

    /** The H5 host (UrlUtils.getH5Url), without a path. */
    public static String getH5Url() {
        return UrlUtils.getH5Url("");
    }

    /** The app's download QR code on the image host. */
    public static String getQrCodeUrl() {
        return getImageHost() + "/app/qrcode/download.png";
    }
}
