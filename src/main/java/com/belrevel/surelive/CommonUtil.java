package com.belrevel.surelive;

import java.util.Locale;

/**
 * Small text helpers of the room dialogs.
 */
public class CommonUtil {

    public static String format(String format, Object... args) {
        return String.format(Locale.getDefault(), format, args);
    }

    /** The text to show for a value that may be missing: "" for null. */
    public static String toDisplayText(String text) {
        return text == null ? "" : text;
    }

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }
}
