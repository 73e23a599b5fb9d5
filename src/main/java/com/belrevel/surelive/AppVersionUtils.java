/*
 * Reads this app's own version from the package manager for the running package. Both getters go
 * through packageInfo, which turns a failed lookup into null, shown as "" for the name and 0 for
 * the code.
 */
package com.belrevel.surelive;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.belrevel.common.base.BaseApplication;

/**
 * This build's version, as the manifest gives it (versionName, versionCode).
 */
public final class AppVersionUtils {
    private AppVersionUtils() {
    }

    /**
     * Asks for the app's own package with flags 0, since only the version fields are read.
     */
    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static String getVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? "" : StringUtils.nullToEmpty(info.versionName);
    }

    public static String getVersionName() {
        return getVersionName(BaseApplication.getInstance());
    }

    public static String getVersion() {
        return getVersionName();
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? 0 : info.versionCode;
    }
}
