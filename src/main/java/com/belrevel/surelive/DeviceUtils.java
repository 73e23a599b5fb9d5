package com.belrevel.surelive;

/**
 * What the device knows of the user's place: the location kept in the settings.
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
}
