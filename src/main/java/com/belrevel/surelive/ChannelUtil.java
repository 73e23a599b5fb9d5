package com.belrevel.surelive;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.belrevel.common.base.BaseApplication;

/**
 * The distribution channel this build was made for: the manifest's meta-data "CHANNEL" (and
 * "CHANNEL_ID"), "official" when it names none. Builds for the GDT ad channel report their sign-ups to it.
 */
public final class ChannelUtil {
    private static final String DEFAULT_CHANNEL = "official";
    private static final String GDT_CHANNEL = "gdt";

    private ChannelUtil() {
    }

    private static String metaData(String name) {
        try {
            BaseApplication app = BaseApplication.getInstance();
            ApplicationInfo info = app.getPackageManager().getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA);
            Bundle data = info.metaData;
            Object value = data == null ? null : data.get(name);
            return value == null ? "" : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getChannel() {
        String channel = metaData("CHANNEL");
        return channel.isEmpty() ? DEFAULT_CHANNEL : channel;
    }

    public static String getChannelId() {
        String id = metaData("CHANNEL_ID");
        return id.isEmpty() ? getChannel() : id;
    }

    public static boolean isGuangDianTong() {
        return GDT_CHANNEL.equals(getChannel());
    }

    public static boolean shouldReportGdt() {
        return isGuangDianTong();
    }
}
