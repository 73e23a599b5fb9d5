package com.belrevel.surelive;

/**
 * The text shown for an HTTP status that a request failed with.
 */
public class DensityUtil {
    public static String getHttpErrorMsg(int code) {
        switch (code) {
            case 401:
            case 403:
                return "没有访问权限";
            case 404:
                return "请求的资源不存在";
            case 408:
            case 504:
                return "服务器响应超时，请稍后重试";
            case 500:
            case 502:
            case 503:
                return "服务器繁忙，请稍后重试";
            default:
                return "网络错误(" + code + ")";
        }
    }
}
