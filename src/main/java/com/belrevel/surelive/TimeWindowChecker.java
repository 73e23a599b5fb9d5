package com.belrevel.surelive;

import java.util.Calendar;

/**
 * Whether a moment lies in a daily window "HH:mm" to "HH:mm" (a window that ends before it starts
 * runs past midnight).
 */
public final class TimeWindowChecker {
    private TimeWindowChecker() {
    }

    /**
     * @param serverTime the server's time in seconds (UserSession's "server_time"); the device's time
     *                   when it is not yet known
     */
    public static boolean isInRange(String serverTime, String start, String end) {
        int from = minutes(start);
        int to = minutes(end);
        if (from < 0 || to < 0) {
            return false;
        }
        Calendar now = Calendar.getInstance();
        if (StringUtils.isNumeric(serverTime)) {
            now.setTimeInMillis(Long.parseLong(serverTime) * 1000);
        }
        int current = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
        return from <= to ? current >= from && current <= to : current >= from || current <= to;
    }

    private static int minutes(String time) {
        String[] parts = StringUtils.nullToEmpty(time).trim().split(":");
        if (parts.length < 2 || !StringUtils.isNumeric(parts[0]) || !StringUtils.isNumeric(parts[1])) {
            return -1;
        }
        return Integer.parseInt(parts[0]) * 60 + Integer.parseInt(parts[1]);
    }
}
