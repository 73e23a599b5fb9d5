package com.belrevel.surelive;

import android.content.Context;
import android.os.Build;

import com.belrevel.common.base.BaseApplication;

/**
 * This app's name and package as orders and reports name it, and the device traits the audio
 * set-up depends on.
 */
public final class AppInfo {
    private AppInfo() {
    }

    public static String getAppName() {
        Context app = BaseApplication.getInstance();
        return String.valueOf(app.getApplicationInfo().loadLabel(app.getPackageManager()));
    }

    public static String getPackageName() {
        return BaseApplication.getInstance().getPackageName();
    }

    public static String getAppPackage() {
        return getPackageName();
    }

    /**
     * OPPO devices, whose audio needs its automatic gain control off.
     */
    public static boolean isSpecialDevice(Context context) {
        return "OPPO".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
