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
}
