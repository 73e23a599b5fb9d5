package com.belrevel.surelive;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Screens of the system where the user grants a permission the app was refused.
 */
public class PermissionIntents {

    /** The app's own page of the system settings. */
    public static Intent appSettings() {
        return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", App.getContext().getPackageName(), null));
    }
}
