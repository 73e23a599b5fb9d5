package com.belrevel.surelive;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;

/**
 * Guards for user actions: whether the screen an action would show on is gone (finishing or destroyed), and
 * whether a tap comes too soon after the last one.
 */
public class ActionGuard {
    private static final long MIN_TAP_INTERVAL = 500;
    private static long lastTap;

    public static boolean isActivityFinished(Context context) {
        if (!(context instanceof Activity)) {
            return context == null;
        }
        Activity activity = (Activity) context;
        return activity.isFinishing() || activity.isDestroyed();
    }

    public static boolean isActivityDestroyed(Context context) {
        return isActivityFinished(context);
    }

    /** The screen is gone, so nothing is to be shown on it. */
    public static boolean shouldSkip(Context context) {
        return isActivityFinished(context);
    }

    public static boolean isAllowed(Context context) {
        return isActivityFinished(context);
    }

    /** A second tap within half a second of the last one is ignored. */
    public static boolean isBlocked(Context context) {
        long now = SystemClock.elapsedRealtime();
        if (now - lastTap < MIN_TAP_INTERVAL) {
            return true;
        }
        lastTap = now;
        return false;
    }
}
