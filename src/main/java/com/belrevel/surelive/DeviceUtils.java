package com.belrevel.surelive;

/**
 * What the device knows of the user's place: the location kept in the settings.
 */
public class DeviceUtils {
    public static String getLocation() {
        return AppSettings.getLocation();
    }

    /** The location a moment is published with. */
    public static String getDeviceInfo() {
        return getLocation();
    }
}
