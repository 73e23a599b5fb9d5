package com.belrevel.surelive.app;

import com.belrevel.surelive.App;
import com.belrevel.surelive.R;

/**
 * The app's settings that requests are signed with.
 */
public class AppConfig {
    /** The key appended to a signed text (the app key the server shares). */
    public static String getSecretKey() {
        return App.getInstance().getString(R.string.formal_app_key);
    }
}
