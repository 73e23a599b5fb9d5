package com.belrevel.common.pictureselector.tools;

import android.os.SystemClock;

/** Tells a second tap that follows the first too closely, so it starts nothing twice. */
public class DoubleUtils {
    private static final long TIME = 800;
    private static long lastClickTime;

    public static boolean isFastDoubleClick() {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && now - lastClickTime < TIME) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
