package com.belrevel.surelive;

/**
 * The clock and the times the conversation lists show (as AppUtils.formatTime with type 2).
 */
public final class TimeUtil {
    private TimeUtil() {
    }

    public static long now() {
        return System.currentTimeMillis();
    }

    /**
     * A time given in milliseconds (inMillis) or in seconds, for a list row.
     */
    public static String formatTime(long time, boolean inMillis) {
        return AppUtils.formatTime(inMillis ? time : time * 1000L, 2);
    }

    public static String formatMessageTime(long time, boolean inMillis) {
        return formatTime(time, inMillis);
    }
}
