package com.belrevel.surelive;

import android.content.Context;
import android.os.Vibrator;

/**
 * Small device effects the screens use.
 */
public final class ViewUtils {
    private ViewUtils() {
    }

    /**
     * Vibrates for the given milliseconds, where the device has a vibrator.
     */
    public static void vibrate(Context context, long milliseconds) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null && vibrator.hasVibrator()) {
            vibrator.vibrate(milliseconds);
        }
    }
}
