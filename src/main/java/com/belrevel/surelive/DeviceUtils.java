package com.belrevel.surelive;

/**
 * What the device knows of the user: the location kept in the settings, and the coins the task
 * center last showed.
 */
public class DeviceUtils {
    public static String getLocation() {
        return AppSettings.getLocation();
    }

    /** The user's wealth (rich, contribution) level, as the login stored it. */
    public static int getWealthLevel() {
        return AppSettings.getContributeLv();
    }

    /** The location a moment is published with. */
    public static String getDeviceInfo() {
        return getLocation();
    }

    public static void setGoldShell(int goldShell) {
        UserSession.put("gold_shell", goldShell);
    }

    public static void setRabbitCoin(int rabbitCoin) {
        UserSession.put("rabbit_coin", rabbitCoin);
    }
}
