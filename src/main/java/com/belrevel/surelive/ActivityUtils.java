package com.belrevel.surelive;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.WindowManager;

/**
 * What the app's screens set up alike.
 */
public final class ActivityUtils {
    private ActivityUtils() {
    }

    /** The screen stays upright. */
    public static void initActivity(Activity activity) {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /** A screen over everything: upright, full screen, kept on. */
    public static void setupWindow(Activity activity) {
        initActivity(activity);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
}
