package com.belrevel.surelive;

import android.app.Activity;
import android.content.pm.ActivityInfo;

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
}
