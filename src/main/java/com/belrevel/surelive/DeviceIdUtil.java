/*
 * Returns a per-install id. The first call makes a random UUID without hyphens (32 hex characters)
 * and saves it in private preferences, and later calls read it back.
 */
package com.belrevel.surelive;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * This installation's device id: made once, then kept in the app's preferences.
 */
public class DeviceIdUtil {
    private static final String PREFS = "device_id";
    private static final String KEY = "id";

    /**
     * synchronized, so two first calls can't each make and save a different id; apply updates the
     * in-memory preferences at once.
     */
    public static synchronized String getDeviceId() {
        SharedPreferences prefs = App.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString(KEY, null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(KEY, id).apply();
        }
        return id;
    }

    public static String getInstance() {
        return getDeviceId();
    }
}
