package com.belrevel.surelive;

import android.util.Log;

/**
 * Where failures that are otherwise handled end up: the log.
 */
public class ErrorReporter {
    private static final String TAG = "ErrorReporter";

    public static void report(Throwable e) {
        Log.w(TAG, String.valueOf(e), e);
    }

    /** A failure known by its code alone (the room's offline-mode removal reports 289). */
    public static void report(int code) {
        Log.w(TAG, "error code " + code);
    }
}
