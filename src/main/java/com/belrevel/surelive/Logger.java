/*
 * Each level goes through android.util.Log. The varargs forms pick their tag and message with
 * tag() and message(), which both ask tagged(). When the first vararg is a String, `first` is the
 * tag and that String is the format. So e("Net", "code %d", 5) logs tag "Net" with "code 5", and
 * e("code %d", 5) logs "code 5" under TAG. A single String argument also counts: e("name %s",
 * "bob") logs "bob" under the tag "name %s".
 */
package com.belrevel.surelive;

import android.util.Log;

import java.util.Arrays;

/**
 * The app's log. Each level takes either a message, or a tag or format followed by its arguments:
 * (tag, format, args...) when the second value is text, (format, args...) otherwise.
 */
public final class Logger {
    private static final String TAG = "SureLive";

    private Logger() {
    }

    public static void e(Object msg) {
        // A Throwable is passed as Log's third argument, so its stack trace is logged after an
        // empty message.
        if (msg instanceof Throwable) {
            Log.e(TAG, "", (Throwable) msg);
        } else {
            Log.e(TAG, String.valueOf(msg));
        }
    }

    public static void e(String first, Object... rest) {
        Log.e(tag(first, rest), message(first, rest));
    }

    public static void error(Object msg) {
        e(msg);
    }

    public static void error(String first, Object... rest) {
        e(first, rest);
    }

    public static void log(Object msg) {
        d(msg);
    }

    public static void log(String first, Object... rest) {
        d(first, rest);
    }

    public static void d(Object msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void d(String first, Object... rest) {
        Log.d(tag(first, rest), message(first, rest));
    }

    public static void debug(Object msg) {
        d(msg);
    }

    public static void debug(String first, Object... rest) {
        d(first, rest);
    }

    public static void verbose(String first, Object... rest) {
        Log.v(tag(first, rest), message(first, rest));
    }

    public static void i(Object msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void i(String first, Object... rest) {
        Log.i(tag(first, rest), message(first, rest));
    }

    public static void info(Object msg) {
        i(msg);
    }

    public static void info(String first, Object... rest) {
        i(first, rest);
    }

    public static void warn(Object msg) {
        Log.w(TAG, String.valueOf(msg));
    }

    private static boolean tagged(Object[] rest) {
        return rest != null && rest.length > 0 && rest[0] instanceof String;
    }

    private static String tag(String first, Object[] rest) {
        return tagged(rest) ? first : TAG;
    }

    private static String message(String first, Object[] rest) {
        if (tagged(rest)) {
            // copyOfRange drops the format from the arguments: rest ["x=%d", 3] gives the format
            // "x=%d" with args [3].
            return format((String) rest[0], Arrays.copyOfRange(rest, 1, rest.length));
        }
        return format(first, rest);
    }

    private static String format(String format, Object[] args) {
        // With no args the format is returned unformatted, so a '%' in a plain message cannot
        // throw; a null format becomes "null".
        if (args == null || args.length == 0) {
            return String.valueOf(format);
        }
        try {
            return String.format(format, args);
        } catch (RuntimeException e) {
            // A bad pattern or mismatched args falls back to the raw format plus the list: "a %d"
            // with ["b"] gives "a %d [b]".
            return format + " " + Arrays.toString(args);
        }
    }
}
