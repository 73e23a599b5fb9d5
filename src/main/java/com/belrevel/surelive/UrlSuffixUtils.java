package com.belrevel.surelive;

/**
 * The query suffixes of the image server's URLs: processing parameters (size, quality, format) and the
 * update-time parameter that makes a changed picture a new URL.
 */
public class UrlSuffixUtils {

    public static String getTimeSuffix(long updateTime) {
        return "?v=" + updateTime;
    }

    public static String getVersionSuffix() {
        return "?imageView2/auto-orient/format/jpg";
    }

    public static String getSizeSuffix(int size, long updateTime) {
        return "?imageView2/1/w/" + size + "/h/" + size + "&v=" + updateTime;
    }

    public static String getResizeSuffix(int quality, int width, int height, int mode) {
        return "?imageView2/" + mode + "/w/" + width + "/h/" + height + "/q/" + quality;
    }

    public static String getQualitySuffix(int quality) {
        return "?imageView2/0/q/" + quality;
    }
}
